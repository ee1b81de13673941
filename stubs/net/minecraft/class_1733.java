// Stand-in for Minecraft's ShulkerBoxScreenHandler.
package net.minecraft;

import java.util.List;

public class class_1733 extends class_1703 {
    public class_1733(List<class_1799> stacks) {
        // Box slots only; Minecraft's handler adds 36 player slots.
        for (int i = 0; i < 27; i++) {
            field_7761.add(new class_1735(i < stacks.size() ? stacks.get(i).method_7972() : class_1799.field_8037));
        }
    }
}
