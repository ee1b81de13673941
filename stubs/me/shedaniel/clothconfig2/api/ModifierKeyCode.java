// Stand-in for Cloth Config's ModifierKeyCode: a key without modifiers.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;
import net.minecraft.class_3675;

public interface ModifierKeyCode {
    class_3675.class_306 getKeyCode();

    static ModifierKeyCode of(class_3675.class_306 keyCode, Modifier modifier) {
        // The modifier is dropped here, while Cloth Config keeps it with the key.
        return () -> keyCode;
    }

    default class_2561 getLocalizedName() {
        return getKeyCode().method_27445();
    }

    default boolean matchesKey(int keyCode, int scanCode) {
        return getKeyCode().method_1442() == class_3675.class_307.field_1668 && getKeyCode().method_1444() == keyCode;
    }
}
