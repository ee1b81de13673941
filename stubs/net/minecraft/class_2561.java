// Stand-in for Minecraft's Text: translatable keys resolve from the loaded en_us.json.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_2561 extends class_5348 {
    Map<String, String> LANG = new HashMap<>();

    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(LANG.getOrDefault(key, key));
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }
}
