// Stand-in for Minecraft's Item: an id, a max count and its registry.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1792 {
    static final List<class_1792> REGISTRY = new ArrayList<>();
    private final String id;
    private final int maxCount;

    public class_1792(String id, int maxCount) {
        this.id = id;
        this.maxCount = maxCount;
        REGISTRY.add(this);
    }

    public int method_7882() {
        return maxCount;
    }

    public String toString() {
        return id;
    }
}
