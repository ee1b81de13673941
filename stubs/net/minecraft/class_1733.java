// Stand-in for Minecraft's ShulkerBoxScreenHandler.
package net.minecraft;

import java.util.List;

public class class_1733 extends class_1703 {
    public class_1733(List<class_1799> stacks) {
        class_2371<class_1799> box = class_2371.method_10213(27, class_1799.field_8037);
        field_7761 = class_2371.method_10213(27, null);
        for (int i = 0; i < 27; i++) {
            if (i < stacks.size()) {
                box.set(i, stacks.get(i).method_7972());
            }
            field_7761.set(i, new class_1735(box, i));
        }
    }
}
