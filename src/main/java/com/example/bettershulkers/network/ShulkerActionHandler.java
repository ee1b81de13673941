/*
 * Server-side handlers for the empty and sort requests sent from the shulker screen. Both defer
 * their work to the server thread through context.server().execute and act only when the player's
 * field_7512 is a class_1733. receive moves each box stack into the player's inventory, and
 * receiveSort replaces the box contents with the client's list only after isRearrangement confirms
 * it holds exactly the items already there; each path then calls method_7623 on the handler.
 */
package com.example.bettershulkers.network;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1733;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class ShulkerActionHandler {

    public static void receive(ShulkerActionPayload payload, ServerPlayNetworking.Context context) {
        context.server().execute(() -> {
            class_3222 player = context.player();
            if (payload.slotId() == -1) { // slot id -1 addresses the whole box
                // Dump everything into player inventory
                if (player.field_7512 instanceof class_1733 shulkerHandler) {
                    // Any other action value changes nothing, though the handler is still synced
                    // below.
                    if (payload.action() == 0) { // empty all
                        for (int i = 0; i < 27; i++) {
                            class_1735 slot = shulkerHandler.method_7611(i);
                            class_1799 stack = slot.method_7677();
                            if (!stack.method_7960()) {
                                // The stack object itself goes to method_7394 and the same object
                                // is then written back to the slot, so whatever that call leaves
                                // in it stays in the box.
                                player.method_31548().method_7394(stack);
                                slot.method_53512(stack);
                            }
                        }
                    }
                    shulkerHandler.method_7623(); // sync back
                }
            }
        });
    }

    public static void receiveSort(ShulkerSortPayload payload, ServerPlayNetworking.Context context) {
        context.server().execute(() -> {
            class_3222 player = context.player();
            if (player.field_7512 instanceof class_1733 shulkerHandler) {
                // The sorted list must hold exactly the items already in the box
                if (!isRearrangement(shulkerHandler, payload.items())) {
                    shulkerHandler.method_7623(); // sync back
                    return;
                }

                // Clear slots
                for (int i = 0; i < 27; i++) {
                    shulkerHandler.method_7611(i).method_53512(class_1799.field_8037);
                }

                // Repopulate from sorted list
                for (int i = 0; i < Math.min(27, payload.items().size()); i++) {
                    shulkerHandler.method_7611(i).method_53512(payload.items().get(i));
                }

                shulkerHandler.method_7623(); // sync back
            }
        });
    }

    /**
     * Tallies the box's total count per kind, taking the first stack of each kind as its
     * representative, then subtracts each non-empty listed stack; listed stacks over their max
     * size, unknown kinds, or counts beyond what is left fail. E.g. box 40 + 30 of one kind: list
     * 64, 6 passes, list 64, 64 fails at the second.
     */
    private static boolean isRearrangement(class_1733 handler, List<class_1799> items) {
        if (items.size() > 27) {
            return false;
        }
        List<class_1799> kinds = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < 27; i++) {
            class_1799 stack = handler.method_7611(i).method_7677();
            if (stack.method_7960()) {
                continue;
            }
            int index = indexOfKind(kinds, stack);
            if (index < 0) {
                kinds.add(stack);
                counts.add(stack.method_7947());
            } else {
                counts.set(index, counts.get(index) + stack.method_7947());
            }
        }
        for (class_1799 item : items) {
            if (item.method_7960()) {
                continue;
            }
            if (item.method_7947() > item.method_7914()) {
                return false;
            }
            int index = indexOfKind(kinds, item);
            if (index < 0 || counts.get(index) < item.method_7947()) {
                return false;
            }
            counts.set(index, counts.get(index) - item.method_7947());
        }
        // A leftover count means the list dropped items, which is also rejected.
        for (int count : counts) {
            if (count != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Linear search returning the first kind that method_31577 matches, or -1 when none does.
     */
    private static int indexOfKind(List<class_1799> kinds, class_1799 stack) {
        for (int i = 0; i < kinds.size(); i++) {
            if (class_1799.method_31577(kinds.get(i), stack)) {
                return i;
            }
        }
        return -1;
    }
}
