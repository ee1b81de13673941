// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import java.util.function.UnaryOperator;

import net.minecraft.class_2561;

public interface ConfigEntryBuilder {
    /**
     * Returns the entry itself; Cloth Config returns a builder that needs build().
     */
    default AbstractConfigListEntry<Boolean> startBooleanToggle(class_2561 fieldName, boolean value) {
        return new AbstractConfigListEntry<>(fieldName, value, UnaryOperator.identity());
    }

    default AbstractConfigListEntry<Integer> startIntSlider(class_2561 fieldName, int value, int min, int max) {
        return new AbstractConfigListEntry<>(fieldName, value, newValue -> Math.max(min, Math.min(max, newValue)));
    }

    default AbstractConfigListEntry<ModifierKeyCode> startModifierKeyCodeField(class_2561 fieldName, ModifierKeyCode value) {
        return new AbstractConfigListEntry<>(fieldName, value, UnaryOperator.identity());
    }
}
