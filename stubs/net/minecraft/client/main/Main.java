// The stand-in game's main: one short example that acts as the game and the player once, through the mod's own code,
// and prints what it saw.
package net.minecraft.client.main;

import static net.minecraft.class_1802.*;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.fabricmc.loader.Knot;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_495;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

public class Main {
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        class_310 client = class_310.method_1551();
        List<class_1799> items = List.of(new class_1799(COBBLESTONE, 20), new class_1799(DIAMOND, 5), new class_1799(IRON_HELMET, 1),
                new class_1799(COBBLESTONE, 50), new class_1799(DIAMOND_SWORD, 1));
        class_495 screen = client.openShulkerBox(items);
        for (int i = 1; i >= 0; i--) {
            class_4185 button = (class_4185) screen.children.get(i);
            screen.method_25402(button.x, button.y, 0);
            System.out.println(button.message.getString() + " at " + button.x + "," + button.y + ": box " + screen.method_17577().field_7761.stream()
                    .map(slot -> slot.method_7677()).filter(stack -> !stack.method_7960()).toList() + ", inventory "
                    + client.player.method_31548().field_7547.stream().filter(stack -> !stack.method_7960()).toList());
        }

        for (class_1799 box : List.of(new class_1799(RED_SHULKER_BOX, 1), new class_1799(SHULKER_BOX, 1))) {
            box.method_57379(class_9334.field_49622, class_9288.method_57493(box.method_7909() == SHULKER_BOX ? items.subList(3, 4) : items));
            class_332 context = new class_332();
            context.drawItemTooltip(new class_327(), box);
            context.lines.stream().filter(line -> !line.endsWith("000000") && !line.endsWith("FFFFFF")).forEach(System.out::println);
        }

        ClothConfigScreen config = (ClothConfigScreen) ((ModMenuApi) Knot.MOD_MENU.get(0)).getModConfigScreenFactory().create(null);
        System.out.println("Config screen " + config.title.getString());
        config.categories.forEach((name, entries) -> System.out.println(name + ": " + entries.stream().map(entry -> entry.fieldName.getString()).toList()));
        ((AbstractConfigListEntry<Integer>) config.categories.get("Tooltip").get(2)).setValue(100);
        config.save();
        System.out.println("Saved:\n" + Files.readString(Path.of("config", "bettershulkers.json")));
    }
}
