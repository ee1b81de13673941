/*
 * Draws the preview inside a shulker tooltip. It shows either a 9-by-3 grid of slots or, when
 * compact mode is enabled and every non-empty slot holds the same stackable item, one slot with
 * the combined count plus a hint naming the expand key. isCompactMode picks the layout and is
 * evaluated again in the height, width and draw methods. Each of those calls reads the current
 * config and the live state of the expand key. Config comes from AutoConfig, or from a shared
 * default instance when the holder lookup fails.
 */
package com.example.bettershulkers.client;

import com.example.bettershulkers.config.BetterShulkersConfig;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_5250;
import net.minecraft.class_5684;

import org.lwjgl.glfw.GLFW;

public class ShulkerTooltipComponent implements class_5684 {
    private final ShulkerTooltipData data;

    public ShulkerTooltipComponent(ShulkerTooltipData data) {
        this.data = data;
    }

    /**
     * Created on first failure and reused after that by every instance.
     */
    private static BetterShulkersConfig FALLBACK_CONFIG = null;

    private BetterShulkersConfig getConfig() {
        try {
            return AutoConfig.getConfigHolder(BetterShulkersConfig.class).getConfig();
        } catch (Throwable t) {
            // Any Throwable from the holder lookup switches to the fallback, so tooltips still
            // render using the defaults of a new BetterShulkersConfig.
            if (FALLBACK_CONFIG == null) {
                FALLBACK_CONFIG = new BetterShulkersConfig();
            }
            return FALLBACK_CONFIG;
        }
    }

    private boolean isCompactMode() {
        BetterShulkersConfig config = getConfig();
        if (!config.enableCompactMode) return false;
        
        // The key is polled on each call rather than tracked through events, so holding it
        // switches the layout on the next measure or draw.
        class_3675.class_306 key = config.expandKey.getKeyCode();
        boolean expand = false;
        
        long window = class_310.method_1551().method_22683().method_4490();
        // Keyboard bindings are read with method_15987 and mouse bindings through GLFW. Any other
        // key type leaves expand false.
        if (key.method_1442() == class_3675.class_307.field_1668) {
            expand = class_3675.method_15987(window, key.method_1444());
        } else if (key.method_1442() == class_3675.class_307.field_1672) {
            expand = GLFW.glfwGetMouseButton(window, key.method_1444()) == GLFW.GLFW_PRESS;
        }
        
        if (expand) {
            return false;
        }

        // Compact only when every non-empty slot holds the same stackable item
        class_1799 singleTypeStack = null;
        // Example: three stacks of one stackable item in slots 0, 5 and 26 give compact mode. A
        // single differing stack, or a first item that cannot stack, gives the grid.
        for (class_1799 stack : data.inventory()) {
            if (!stack.method_7960()) {
                if (singleTypeStack == null) {
                    if (stack.method_7914() <= 1) return false;
                    singleTypeStack = stack;
                } else {
                    // Each later stack is compared with the first one only, and the first mismatch
                    // ends the scan.
                    if (!class_1799.method_31577(singleTypeStack, stack)) {
                        return false;
                    }
                }
            }
        }
        // An empty inventory leaves singleTypeStack null, which gives the grid of 27 blank slots.
        return singleTypeStack != null;
    }

    @Override
    public int method_32661(class_327 textRenderer) {
        // 38 covers the 24-pixel box plus the hint line drawn at y + 28.
        return isCompactMode() ? 38 : 60; // Compact: one slot plus the key hint line; expanded: 3 rows of slots
    }

    @Override
    public int method_32664(class_327 textRenderer) {
        if (isCompactMode()) {
            String modKey = getConfig().expandKey.getLocalizedName().getString().toUpperCase();
            class_5250 msg = class_2561.method_43473()
                .method_10852(class_2561.method_43470("Press [").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470(modKey).method_27692(class_124.field_1065))
                .method_10852(class_2561.method_43470("] for details").method_27692(class_124.field_1080));
            // The message must match the one built in method_32666, or the hint would be wider
            // than the measured tooltip.
            return Math.max(24, textRenderer.method_27525(msg));
        }
        return 168; // 9 slots of 18 pixels plus padding
    }

    @Override
    public void method_32666(class_327 textRenderer, int x, int y, int width, int height, class_332 context) {
        // A null color gives grey 0x888888.
        int colorValue = data.color() != null ? data.color().method_7794().field_16011 : 0x888888;
        // Masking with 0xFEFEFE clears each channel's low bit, so the shift halves every channel
        // without spilling into the next. For example, 0x888888 becomes 0xFF444444.
        int borderColor = 0xFF000000 | (colorValue & 0xFEFEFE) >> 1;
        int bgColor = 0xFF000000 | colorValue;

        int slotX = x + 3;
        int slotY = y + 3;

        if (isCompactMode()) {
            int compactWidth = 24;
            int compactHeight = 24;
            
            // The compact frame is a fixed 24-by-24 box: a 1-pixel border around the tinted fill,
            // holding one 18-pixel slot at offset 3.
            context.method_25294(x, y, x + compactWidth, y + compactHeight, borderColor);
            context.method_25294(x + 1, y + 1, x + compactWidth - 1, y + compactHeight - 1, bgColor);

            // Draw Slot Box
            int currentX = slotX;
            int currentY = slotY;
            // Slot bevel: dark top and left edges, light bottom and right edges, then a dark
            // 16-by-16 interior. The grid repeats the same five calls for each slot.
            context.method_25294(currentX, currentY, currentX + 18, currentY + 1, 0x50000000);
            context.method_25294(currentX, currentY, currentX + 1, currentY + 18, 0x50000000);
            context.method_25294(currentX, currentY + 17, currentX + 18, currentY + 18, 0x50FFFFFF);
            context.method_25294(currentX + 17, currentY, currentX + 18, currentY + 18, 0x50FFFFFF);
            context.method_25294(currentX + 1, currentY + 1, currentX + 17, currentY + 17, 0x80000000);
            
            // The first non-empty stack becomes the icon, and every non-empty stack adds its
            // count; 27 stacks of 64 show 1728.
            class_1799 refStack = null;
            int total = 0;
            for (class_1799 stack : data.inventory()) {
                if (!stack.method_7960()) {
                    if (refStack == null) refStack = stack;
                    total += stack.method_7947();
                }
            }
            
            if (refStack != null) {
                context.method_51427(refStack, currentX + 1, currentY + 1);
                String countText = String.valueOf(total);
                
                context.method_51448().method_22903();
                context.method_51448().method_46416(currentX + 17, currentY + 17, 200.0f);
                // The scale is applied after the translation, so the slot corner stays put and the
                // text shrinks toward it.
                float scale = getConfig().compactModeTextScalePercent / 100.0f;
                context.method_51448().method_22905(scale, scale, 1.0f);
                
                int textWidth = textRenderer.method_1727(countText);
                // x = -textWidth right-aligns the count against the corner. Both offsets are in
                // scaled units.
                context.method_51433(textRenderer, countText, -textWidth, -8, 0xFFFFFF, true);
                
                context.method_51448().method_22909();
            }

            // Draw compact key hint below
            String modKey = getConfig().expandKey.getLocalizedName().getString().toUpperCase();
            class_5250 msg = class_2561.method_43473()
                .method_10852(class_2561.method_43470("Press [").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470(modKey).method_27692(class_124.field_1065))
                .method_10852(class_2561.method_43470("] for details").method_27692(class_124.field_1080));
            context.method_51439(textRenderer, msg, x, y + 28, 0xFFFFFF, false);

        } else {
            // The frame size comes from method_32664 and method_32661, which run isCompactMode
            // again; in this branch they give 168 by 60.
            context.method_25294(x, y, x + method_32664(textRenderer), y + method_32661(textRenderer), borderColor);
            context.method_25294(x + 1, y + 1, x + method_32664(textRenderer) - 1, y + method_32661(textRenderer) - 1, bgColor);

            for (int i = 0; i < 27; i++) {
                // Slots are laid out row by row, so slot 10 sits at column 1, row 1, 18 pixels
                // right of and below slot 0.
                int currentX = slotX + (i % 9) * 18;
                int currentY = slotY + (i / 9) * 18;

                context.method_25294(currentX, currentY, currentX + 18, currentY + 1, 0x50000000);
                context.method_25294(currentX, currentY, currentX + 1, currentY + 18, 0x50000000);
                context.method_25294(currentX, currentY + 17, currentX + 18, currentY + 18, 0x50FFFFFF);
                context.method_25294(currentX + 17, currentY, currentX + 18, currentY + 18, 0x50FFFFFF);
                context.method_25294(currentX + 1, currentY + 1, currentX + 17, currentY + 17, 0x80000000);

                // All 27 slots are drawn even when the list is shorter, and the extra slots stay
                // blank. Entries past index 26 are never shown.
                if (i < data.inventory().size()) {
                    class_1799 stack = data.inventory().get(i);
                    if (!stack.method_7960()) {
                        context.method_51427(stack, currentX + 1, currentY + 1);
                        context.method_51431(textRenderer, stack, currentX + 1, currentY + 1);
                    }
                }
            }
        }
    }
}
