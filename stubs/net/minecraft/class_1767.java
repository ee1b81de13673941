// Stand-in for Minecraft's DyeColor.
package net.minecraft;

public enum class_1767 {
    /**
     * One of Minecraft's sixteen colours.
     */
    RED(0x993333);

    private final class_3620 mapColor;

    class_1767(int color) {
        mapColor = new class_3620(color);
    }

    public class_3620 method_7794() {
        return mapColor;
    }
}
