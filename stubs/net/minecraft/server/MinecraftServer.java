// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

public abstract class MinecraftServer {
    /**
     * Always runs at once here; Minecraft queues calls from other threads.
     */
    public void execute(Runnable task) {
        task.run();
    }
}
