// Stand-in for Minecraft's Items.
package net.minecraft;

public class class_1802 {
    /**
     * Only six items exist here, and declaration order gives the codec's registry indices.
     */
    public static final class_1792 COBBLESTONE = new class_1792("minecraft:cobblestone", 64);
    public static final class_1792 DIAMOND = new class_1792("minecraft:diamond", 64);
    public static final class_1792 DIAMOND_SWORD = new class_1792("minecraft:diamond_sword", 1);
    public static final class_1792 IRON_HELMET = new class_1792("minecraft:iron_helmet", 1);
    public static final class_1792 SHULKER_BOX = new class_1747("minecraft:shulker_box", new class_2480(null));
    public static final class_1792 RED_SHULKER_BOX = new class_1747("minecraft:red_shulker_box", new class_2480(class_1767.RED));
}
