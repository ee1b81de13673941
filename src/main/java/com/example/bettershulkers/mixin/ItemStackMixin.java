/*
 * When a class_1799 holds a class_1747 whose block is a class_2480 and tooltips are enabled, this
 * mixin makes method_32347 return a ShulkerTooltipData built from a 27-slot copy of the stack's
 * container contents plus the box's color, and skips the rest of that method. Any other stack, or
 * disabled tooltips, falls through to the method's own logic.
 */
package com.example.bettershulkers.mixin;

import com.example.bettershulkers.client.ShulkerTooltipData;
import com.example.bettershulkers.config.BetterShulkersConfig;

import java.util.Optional;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2480;
import net.minecraft.class_5632;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemStackMixin {

    /**
     * cancellable = true lets setReturnValue end the method at HEAD, before its own body runs.
     */
    @Inject(method = "method_32347", at = @At("HEAD"), cancellable = true)
    private void bettershulkers$injectShulkerTooltip(CallbackInfoReturnable<Optional<class_5632>> cir) {
        class_1799 stack = (class_1799) (Object) this;
        if (stack.method_7909() instanceof class_1747 blockItem && blockItem.method_7711() instanceof class_2480 shulkerBox) {
            BetterShulkersConfig config;
            // If the config holder cannot be read, a default BetterShulkersConfig is used instead,
            // so the enableTooltips check below still has a value.
            try {
                config = AutoConfig.getConfigHolder(BetterShulkersConfig.class).getConfig();
            } catch (Throwable t) {
                config = new BetterShulkersConfig();
            }
            if (!config.enableTooltips) {
                // Returning without setting a value leaves the method's normal result in place.
                return;
            }

            class_9288 container = stack.method_57824(class_9334.field_49622);
            class_1767 color = shulkerBox.method_10528();

            // Reconstruct the 27-slot list from container data
            class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);

            // Fill the inventory with items from the container
            if (container != null) {
                // With a null container every slot stays field_8037, so an empty grid is still
                // shown.
                container.method_57492(inventory);
            }

            cir.setReturnValue(Optional.of(new ShulkerTooltipData(inventory, color)));
        }
    }
}
