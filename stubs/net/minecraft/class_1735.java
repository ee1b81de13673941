// Stand-in for Minecraft's Slot.
package net.minecraft;

import java.util.List;

public class class_1735 {
    private final List<class_1799> inventory;
    private final int index;

    public class_1735(List<class_1799> inventory, int index) {
        this.inventory = inventory;
        this.index = index;
    }

    public class_1799 method_7677() {
        return inventory.get(index);
    }

    public void method_53512(class_1799 stack) {
        inventory.set(index, stack);
    }
}
