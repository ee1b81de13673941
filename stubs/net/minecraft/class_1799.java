// Stand-in for Minecraft's ItemStack. Its packet codec sends the item's registry index and count, no components.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

@SuppressWarnings("unchecked")
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    public static final class_9139<class_9129, List<class_1799>> field_49269 = new class_9139<>() {
        public List<class_1799> decode(class_9129 buf) {
            List<class_1799> stacks = new ArrayList<>();
            for (int size = buf.bytes.getInt(); stacks.size() < size; ) {
                int index = buf.bytes.getInt();
                int count = buf.bytes.getInt();
                stacks.add(index < 0 ? field_8037 : new class_1799(class_1792.REGISTRY.get(index), count));
            }
            return stacks;
        }

        public void encode(class_9129 buf, List<class_1799> stacks) {
            buf.bytes.putInt(stacks.size());
            for (class_1799 stack : stacks) {
                buf.bytes.putInt(stack.method_7960() ? -1 : class_1792.REGISTRY.indexOf(stack.item));
                buf.bytes.putInt(stack.method_7947());
            }
        }
    };

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public int method_7914() {
        return item.method_7882();
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public class_1792 method_7909() {
        return item;
    }

    public class_2561 method_7964() {
        // Builds the name from the id, e.g. Red shulker box, where Minecraft translates the item's
        // name key.
        String path = item.toString().substring(item.toString().indexOf(':') + 1);
        return class_2561.method_43470(Character.toUpperCase(path.charAt(0)) + path.substring(1).replace('_', ' '));
    }

    public static boolean method_31577(class_1799 left, class_1799 right) {
        return left.item == right.item && left.components.equals(right.components);
    }

    public Optional<class_5632> method_32347() {
        // Always empty here; Minecraft asks the item, so a bundle gives its contents.
        return Optional.empty();
    }

    public <T> T method_57824(class_9331<? extends T> type) {
        // Only components set on this stack, not the item's defaults that Minecraft also reports.
        return (T) components.get(type);
    }

    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    public String toString() {
        return method_7947() + " " + item;
    }
}
