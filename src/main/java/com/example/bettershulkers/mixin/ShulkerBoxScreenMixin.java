/*
 * Adds Empty and Sort controls to the shulker box screen on the client. The mixin is applied to
 * the general handled-screen class, so each injection first checks that the instance is a
 * class_495. After init it places two buttons near the top-right of the panel, matching key
 * presses trigger the same actions, and clicks inside the button strip clear focus. Empty sends
 * slot -1 with action 0 through BetterShulkersClient.sendAction, while Sort builds a merged,
 * ordered copy of the 27 box stacks and sends it as a ShulkerSortPayload for the server to check
 * and apply.
 */
package com.example.bettershulkers.mixin;

import com.example.bettershulkers.client.BetterShulkersClient;
import com.example.bettershulkers.config.BetterShulkersConfig;
import com.example.bettershulkers.network.ShulkerSortPayload;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_495;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_465.class)
public abstract class ShulkerBoxScreenMixin extends class_437 {

    /**
     * The code uses these shadowed fields as the panel's left edge, top edge and width when
     * placing the buttons.
     */
    @Shadow protected int field_2776;
    @Shadow protected int field_2800;
    @Shadow protected int field_2792;

    /**
     * Exists only so the class compiles against the superclass constructor; Mixin does not apply a
     * mixin's constructor to the target.
     */
    protected ShulkerBoxScreenMixin() {
        super(null);
    }

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void bettershulkers$onInit(CallbackInfo ci) {
        // The mixin targets every handled screen; only shulker box screens get the buttons
        if ((Object) this instanceof class_495) {
            // tempConfig is reassigned in the catch, so it is copied below into a final local that
            // the Sort button's lambda can capture.
            BetterShulkersConfig tempConfig;
            try {
                tempConfig = AutoConfig.getConfigHolder(BetterShulkersConfig.class).getConfig();
            } catch (Throwable t) {
                tempConfig = new BetterShulkersConfig();
            }
            final BetterShulkersConfig config = tempConfig;

            int buttonWidth = config.buttonWidth;
            int buttonHeight = 12;

            // Sort ends 6 px inside the right edge and Empty sits 4 px to its left, e.g. left 100,
            // width 176, button 36 gives sortX = 100 + 176 - 36 - 6 = 234 and emptyX = 234 - 36 -
            // 4 = 194.
            int sortX = this.field_2776 + this.field_2792 - buttonWidth - 6;
            int emptyX = sortX - buttonWidth - 4;
            int buttonY = this.field_2800 + 4;

            if (config.showEmptyButton) {
                // Slot -1 with action 0 is what the server handler treats as emptying the whole
                // box.
                this.method_37063(class_4185.method_46430(class_2561.method_43470("Empty"), b -> BetterShulkersClient.sendAction(-1, 0)).method_46434(emptyX, buttonY, buttonWidth, buttonHeight).method_46431());
            }

            if (config.showSortButton) {
                this.method_37063(class_4185.method_46430(class_2561.method_43470("Sort"), b -> bettershulkers$performSort(config)).method_46434(sortX, buttonY, buttonWidth, buttonHeight).method_46431());
            }
        }
    }

    /**
     * Runs before the screen's own key handling; setting a return value on this cancellable
     * callback skips the rest of it, so a matched key is not also handled by the screen.
     */
    @Inject(method = "method_25404", at = @At("HEAD"), cancellable = true)
    private void bettershulkers$onKeyPressed(int keyCode, int scanCode, int modifiers, CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof class_495) {
            BetterShulkersConfig config;
            try {
                config = AutoConfig.getConfigHolder(BetterShulkersConfig.class).getConfig();
            } catch (Throwable t) {
                config = new BetterShulkersConfig();
            }

            // Empty is checked first, so if both keys match the same press only Empty runs, and a
            // key does nothing while its button is hidden.
            if (config.showEmptyButton && config.emptyKey.matchesKey(keyCode, scanCode)) {
                BetterShulkersClient.sendAction(-1, 0);
                cir.setReturnValue(true);
            } else if (config.showSortButton && config.sortKey.matchesKey(keyCode, scanCode)) {
                bettershulkers$performSort(config);
                cir.setReturnValue(true);
            }
        }
    }

    /**
     * Reads the first 27 slots of the screen handler, merges and sorts copies of their stacks,
     * then sends the whole list to the server, which only applies it if it holds the same items.
     */
    private void bettershulkers$performSort(BetterShulkersConfig config) {
        class_1703 screenHandler = ((class_465)(Object)this).method_17577();

        List<class_1799> stackedItems = new ArrayList<>();

        // 1. Smart Merge logic
        for (int i = 0; i < 27; i++) {
            class_1799 stack = screenHandler.method_7611(i).method_7677();
            if (!stack.method_7960()) {
                if (config.sortMergeStacks) {
                    for (class_1799 existing : stackedItems) {
                        if (class_1799.method_31577(existing, stack)) {
                            if (existing.method_7947() < existing.method_7914()) {
                                int space = existing.method_7914() - existing.method_7947();
                                int toMove = Math.min(space, stack.method_7947());
                                existing.method_7933(toMove);
                                stack.method_7934(toMove);
                            }
                        }
                    }
                }

                if (stack.method_7947() > 0) {
                    stackedItems.add(stack.method_7972());
                }
            }
        }

        // 2. Sort logic with Armor/Weapon prioritization
        stackedItems.sort((s1, s2) -> {
           if (config.sortPrioritizeArmorWeapons) {
               int w1 = bettershulkers$getSortWeight(s1.method_7909());
               int w2 = bettershulkers$getSortWeight(s2.method_7909());
               if (w1 != w2) {
                   return Integer.compare(w1, w2); // Lower weight sorts first
               }
           }

           if (class_1799.method_31577(s1, s2)) {
               return Integer.compare(s2.method_7947(), s1.method_7947());
           }
           return s1.method_7964().getString().compareTo(s2.method_7964().getString());
        });

        // 3. Send packet
        ClientPlayNetworking.send(new ShulkerSortPayload(stackedItems));
    }

    /**
     * Runs after the click has been handled, so a click on either button does not leave it
     * focused.
     */
    @Inject(method = "method_25402", at = @At("RETURN"))
    private void bettershulkers$clearButtonFocus(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof class_495) {
            BetterShulkersConfig config;
            try {
                config = AutoConfig.getConfigHolder(BetterShulkersConfig.class).getConfig();
            } catch (Throwable t) {
                config = new BetterShulkersConfig();
            }
            int buttonWidth = config.buttonWidth;
            int buttonHeight = 12;
            // These bounds repeat the layout from bettershulkers$onInit and must change with it;
            // the hit test spans from Empty's left edge to Sort's right edge, including the 4 px
            // gap.
            int sortX = this.field_2776 + this.field_2792 - buttonWidth - 6;
            int emptyX = sortX - buttonWidth - 4;
            int buttonY = this.field_2800 + 4;

            if (mouseX >= emptyX && mouseX <= sortX + buttonWidth && mouseY >= buttonY && mouseY <= buttonY + buttonHeight) {
                this.method_25395(null);
            }
        }
    }

    /**
     * Weights come from substrings of the item's toString: tools 1000 to 5000, armor 11000 to
     * 14000, plus a material offset of 1 to 9, or 20 when none matches; anything else returns
     * 100000 and sorts last, e.g. diamond_pickaxe gives 2002 and netherite_sword 1001.
     */
    private int bettershulkers$getSortWeight(class_1792 item) {
        String path = item.toString();
        int w = 100000;

        if (path.contains("sword")) w = 1000;
        else if (path.contains("pickaxe")) w = 2000;
        else if (path.contains("axe") && !path.contains("pickaxe")) w = 3000;
        else if (path.contains("shovel")) w = 4000;
        else if (path.contains("hoe")) w = 5000;
        else if (path.contains("helmet")) w = 11000;
        else if (path.contains("chestplate")) w = 12000;
        else if (path.contains("leggings")) w = 13000;
        else if (path.contains("boots")) w = 14000;
        else return w;

        if (path.contains("netherite")) w += 1;
        else if (path.contains("diamond")) w += 2;
        else if (path.contains("golden") || path.contains("gold")) w += 3;
        else if (path.contains("iron")) w += 4;
        else if (path.contains("chainmail")) w += 5;
        else if (path.contains("copper")) w += 6;
        else if (path.contains("stone")) w += 7;
        else if (path.contains("leather")) w += 8;
        else if (path.contains("wooden") || path.contains("wood")) w += 9;
        else w += 20; // Unknown materials sort after the known tiers

        return w;
    }
}
