/*
 * Gives Mod Menu a factory that builds a Cloth Config screen for BetterShulkersConfig. Each time
 * the screen is opened, the factory fetches the live config object from the AutoConfig holder and
 * adds entries to four categories. Each entry's save consumer writes its value straight into that
 * object's field. On save, the saving runnable then persists the object through the same holder,
 * so ShulkerTooltipComponent reads the new values on its next config lookup.
 */
package com.example.bettershulkers.client;

import com.example.bettershulkers.config.BetterShulkersConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.api.Modifier;
import me.shedaniel.clothconfig2.api.ModifierKeyCode;

import net.minecraft.class_2561;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> {
            // The config is read when the screen is built, so every entry starts from the values
            // current at that moment; reopening the screen builds a fresh set of entries.
            BetterShulkersConfig config = AutoConfig.getConfigHolder(BetterShulkersConfig.class).getConfig();
            // setParentScreen makes closing this screen return to the screen Mod Menu passed in as
            // parent.
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43471("text.autoconfig.bettershulkers.title"));

            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            // Tooltips Category
            ConfigCategory tooltipCategory = builder.getOrCreateCategory(class_2561.method_43471("text.autoconfig.bettershulkers.category.tooltip"));
            // The value passed to setDefaultValue is what the entry resets to. It is written out
            // here rather than taken from the config class, so it must be kept in step by hand.
            tooltipCategory.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.autoconfig.bettershulkers.option.enableTooltips"), config.enableTooltips)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> config.enableTooltips = newValue)
                    .build());

            // When this is off, isCompactMode returns false straight away and every tooltip shows
            // the 27-slot grid.
            tooltipCategory.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.autoconfig.bettershulkers.option.enableCompactMode"), config.enableCompactMode)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> config.enableCompactMode = newValue)
                    .build());

            // The slider range of 50 to 150 becomes a text scale of 0.5 to 1.5 for the compact
            // count; the default of 80 gives 0.8.
            tooltipCategory.addEntry(entryBuilder.startIntSlider(class_2561.method_43471("text.autoconfig.bettershulkers.option.compactModeTextScalePercent"), config.compactModeTextScalePercent, 50, 150)
                    .setDefaultValue(80)
                    .setSaveConsumer(newValue -> config.compactModeTextScalePercent = newValue)
                    .build());

            // Buttons Category
            ConfigCategory buttonsCategory = builder.getOrCreateCategory(class_2561.method_43471("text.autoconfig.bettershulkers.category.buttons"));
            // Both button toggles default to on and, like every entry here, only take effect after
            // the user saves.
            buttonsCategory.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.autoconfig.bettershulkers.option.showEmptyButton"), config.showEmptyButton)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> config.showEmptyButton = newValue)
                    .build());

            buttonsCategory.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.autoconfig.bettershulkers.option.showSortButton"), config.showSortButton)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> config.showSortButton = newValue)
                    .build());

            // The button width is limited to 10 to 100 by the slider, with 36 as its reset value.
            buttonsCategory.addEntry(entryBuilder.startIntSlider(class_2561.method_43471("text.autoconfig.bettershulkers.option.buttonWidth"), config.buttonWidth, 10, 100)
                    .setDefaultValue(36)
                    .setSaveConsumer(newValue -> config.buttonWidth = newValue)
                    .build());

            // Sorting Category
            ConfigCategory sortingCategory = builder.getOrCreateCategory(class_2561.method_43471("text.autoconfig.bettershulkers.category.sorting"));
            // The sorting flags are stored as independent booleans; the screen applies no rule
            // that links the two.
            sortingCategory.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.autoconfig.bettershulkers.option.sortMergeStacks"), config.sortMergeStacks)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> config.sortMergeStacks = newValue)
                    .build());

            sortingCategory.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.autoconfig.bettershulkers.option.sortPrioritizeArmorWeapons"), config.sortPrioritizeArmorWeapons)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> config.sortPrioritizeArmorWeapons = newValue)
                    .build());

            // Hotkeys Category
            ConfigCategory hotkeysCategory = builder.getOrCreateCategory(class_2561.method_43471("text.autoconfig.bettershulkers.category.hotkeys"));
            // ShulkerTooltipComponent polls expandKey to switch from compact to grid. It checks
            // keyboard and mouse bindings, so either kind can be bound here.
            // setModifierSaveConsumer stores the key together with its modifiers.
            hotkeysCategory.addEntry(entryBuilder.startModifierKeyCodeField(class_2561.method_43471("text.autoconfig.bettershulkers.option.expandKey"), config.expandKey)
                    .setDefaultValue(ModifierKeyCode.of(class_3675.class_307.field_1668.method_1447(GLFW.GLFW_KEY_LEFT_SHIFT), Modifier.none()))
                    .setModifierSaveConsumer(newValue -> config.expandKey = newValue)
                    .build());

            // The defaults for emptyKey and sortKey are the D and S keyboard keys with no
            // modifier. They are built the same way as the left-shift default above.
            hotkeysCategory.addEntry(entryBuilder.startModifierKeyCodeField(class_2561.method_43471("text.autoconfig.bettershulkers.option.emptyKey"), config.emptyKey)
                    .setDefaultValue(ModifierKeyCode.of(class_3675.class_307.field_1668.method_1447(GLFW.GLFW_KEY_D), Modifier.none()))
                    .setModifierSaveConsumer(newValue -> config.emptyKey = newValue)
                    .build());

            hotkeysCategory.addEntry(entryBuilder.startModifierKeyCodeField(class_2561.method_43471("text.autoconfig.bettershulkers.option.sortKey"), config.sortKey)
                    .setDefaultValue(ModifierKeyCode.of(class_3675.class_307.field_1668.method_1447(GLFW.GLFW_KEY_S), Modifier.none()))
                    .setModifierSaveConsumer(newValue -> config.sortKey = newValue)
                    .build());

            // Without this runnable, the save consumers would change the fields only in memory,
            // and the edits would not be written out.
            builder.setSavingRunnable(() -> AutoConfig.getConfigHolder(BetterShulkersConfig.class).save());

            return builder.build();
        };
    }
}
