// Stand-in for Minecraft's MinecraftClient: one player's game with its own server.
package net.minecraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final MinecraftServer server = new MinecraftServer() {};
    /**
     * This is a server player, while the game's client holds a separate client player.
     */
    public final class_3222 player = new class_3222();
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Opens a box of these stacks: as in the game, the server and the client screen each get their own copy. */
    public class_495 openShulkerBox(List<class_1799> stacks) {
        class_1733 clientHandler = new class_1733(stacks);
        player.field_7512 = new class_1733(stacks);
        player.field_7512.clientCopy = clientHandler;
        class_495 screen = new class_495(clientHandler);
        screen.method_25423(this, 427, 240);
        return screen;
    }
}
