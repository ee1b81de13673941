// Stand-in for Minecraft's InputUtil.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_3675 {
    /**
     * The window handle is ignored and the key is looked up in a stored set, whereas the game asks
     * GLFW whether the key is down.
     */
    public static boolean method_15987(long handle, int code) {
        return class_310.method_1551().method_22683().keysDown.contains(code);
    }

    public record class_306(class_307 method_1442, int method_1444) {
        public class_2561 method_27445() {
            return class_2561.method_43470(method_1444 == GLFW.GLFW_KEY_LEFT_SHIFT ? "Left Shift" : String.valueOf((char) method_1444));
        }
    }

    public enum class_307 {
        field_1668, field_1672;

        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }
}
