// Stand-in for Minecraft's DrawContext: keeps a readable line for each call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;

public class class_332 {
    public final List<String> lines = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %s to %s %08X", matrices.at(x1, y1), matrices.at(x2, y2), color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        lines.add("item " + stack + " at " + matrices.at(x, y));
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        lines.add("count " + stack.method_7947() + " at " + matrices.at(x, y));
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        lines.add("text \"" + text + "\" at " + matrices.at(x, y) + " scale " + matrices.scale());
        return x + textRenderer.method_1727(text);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public class_4587 method_51448() {
        return matrices;
    }

    /** As the game: the stack's name, then the component for its tooltip data, from Fabric's callback. */
    public void drawItemTooltip(class_327 textRenderer, class_1799 stack) {
        // The game's drawItemTooltip also takes a mouse x and y, lists every tooltip line and
        // places the component near that point, while this stub records only the stack's name and
        // draws the component at 0,0.
        lines.add("tooltip " + stack.method_7964().getString());
        stack.method_32347().map(data -> TooltipComponentCallback.EVENT.invoker().getComponent(data)).ifPresent(component -> {
            lines.add(component.method_32664(textRenderer) + "x" + component.method_32661(textRenderer));
            component.method_32666(textRenderer, 0, 0, component.method_32664(textRenderer), component.method_32661(textRenderer), this);
        });
    }
}
