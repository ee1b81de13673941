/*
 * Holds the mod's user settings for AutoConfig under the name bettershulkers, split into tooltip,
 * buttons, sorting and hotkeys categories. The shulker screen mixin reads the button, sorting and
 * key fields, and falls back to a new instance with these defaults whenever the config holder
 * cannot be fetched.
 */
package com.example.bettershulkers.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.clothconfig2.api.Modifier;
import me.shedaniel.clothconfig2.api.ModifierKeyCode;

import net.minecraft.class_3675;

@Config(name = "bettershulkers")
public class BetterShulkersConfig implements ConfigData {

    @ConfigEntry.Category("tooltip")
    public boolean enableTooltips = true;

    @ConfigEntry.Category("tooltip")
    public boolean enableCompactMode = true;

    /**
     * AutoConfig keeps this percentage within 50 to 150.
     */
    @ConfigEntry.Category("tooltip")
    @ConfigEntry.BoundedDiscrete(min = 50, max = 150)
    public int compactModeTextScalePercent = 80;
    
    @ConfigEntry.Category("buttons")
    public boolean showEmptyButton = true;

    @ConfigEntry.Category("buttons")
    public boolean showSortButton = true;

    /**
     * Pixel width of each of the two buttons; the mixin also derives both buttons' x positions
     * from it.
     */
    @ConfigEntry.Category("buttons")
    @ConfigEntry.BoundedDiscrete(min = 10, max = 100)
    public int buttonWidth = 36;

    @ConfigEntry.Category("sorting")
    public boolean sortMergeStacks = true;

    @ConfigEntry.Category("sorting")
    public boolean sortPrioritizeArmorWeapons = true;

    /**
     * Each default key is built from a GLFW key code with no modifier; the mixin compares these
     * with matchesKey on key code and scan code.
     */
    @ConfigEntry.Category("hotkeys")
    public ModifierKeyCode expandKey = ModifierKeyCode.of(class_3675.class_307.field_1668.method_1447(org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_SHIFT), Modifier.none());

    @ConfigEntry.Category("hotkeys")
    public ModifierKeyCode emptyKey = ModifierKeyCode.of(class_3675.class_307.field_1668.method_1447(org.lwjgl.glfw.GLFW.GLFW_KEY_D), Modifier.none());

    @ConfigEntry.Category("hotkeys")
    public ModifierKeyCode sortKey = ModifierKeyCode.of(class_3675.class_307.field_1668.method_1447(org.lwjgl.glfw.GLFW.GLFW_KEY_S), Modifier.none());
}
