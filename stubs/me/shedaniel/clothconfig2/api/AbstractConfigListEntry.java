// Stand-in for Cloth Config's entries and their builders.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.minecraft.class_2561;

public class AbstractConfigListEntry<T> {
    public final class_2561 fieldName;
    private final UnaryOperator<T> bounds;
    private T value;
    private Consumer<T> saveConsumer;

    AbstractConfigListEntry(class_2561 fieldName, T value, UnaryOperator<T> bounds) {
        this.fieldName = fieldName;
        this.bounds = bounds;
        setValue(value);
    }

    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) {
        // The default value is ignored here, so no entry can be reset to it, unlike Cloth Config,
        // which keeps it for the reset button.
        return this;
    }

    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> setModifierSaveConsumer(Consumer<T> saveConsumer) {
        return setSaveConsumer(saveConsumer);
    }

    public AbstractConfigListEntry<T> build() {
        return this;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = bounds.apply(value);
    }

    public void save() {
        saveConsumer.accept(value);
    }
}
