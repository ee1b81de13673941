// Stand-in for Cloth Config's screen, its own ConfigBuilder: a title and categories of entries; save() as its Save button.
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
    public final Map<String, Category> categories = new LinkedHashMap<>();
    private Runnable savingRunnable;

    public ClothConfigScreen() {
        super(null);
    }

    @Override
    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    @Override
    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    @Override
    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder() {};
    }

    @Override
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name.getString(), key -> new Category(name, new ArrayList<>()));
    }

    @Override
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    @Override
    public class_437 build() {
        return this;
    }

    public void save() {
        categories.values().forEach(category -> category.entries().forEach(AbstractConfigListEntry::save));
        savingRunnable.run();
    }

    public record Category(class_2561 name, List<AbstractConfigListEntry<?>> entries) implements ConfigCategory {
        @Override
        public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
            entries.add(entry);
            return this;
        }
    }
}
