// Stand-in for Cloth Config's config screen and its builder.
package me.shedaniel.clothconfig2.gui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 implements ConfigBuilder {
    public final Map<String, List<AbstractConfigListEntry<?>>> categories = new LinkedHashMap<>();
    private Runnable savingRunnable;

    public ClothConfigScreen() {
        super(null);
    }

    /**
     * The parent is ignored here, while Cloth Config goes back to that screen when its own screen
     * closes.
     */
    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder() {};
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        List<AbstractConfigListEntry<?>> entries = categories.computeIfAbsent(name.getString(), key -> new ArrayList<>());
        return entry -> {
            entries.add(entry);
            return getOrCreateCategory(name);
        };
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public class_437 build() {
        return this;
    }

    public void save() {
        categories.values().forEach(entries -> entries.forEach(AbstractConfigListEntry::save));
        savingRunnable.run();
    }
}
