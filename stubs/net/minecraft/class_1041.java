// Stand-in for Minecraft's Window.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    public final Set<Integer> keysDown = new HashSet<>();

    /**
     * A fixed value, not a GLFW window handle.
     */
    public long method_4490() {
        return 1L;
    }
}
