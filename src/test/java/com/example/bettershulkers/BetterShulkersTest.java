/*
 * Drives the mod through the stub game and checks it by comparing strings. The client and its
 * player are one static instance, and config() returns the shared config. So startFromDefaults
 * first copies a fresh BetterShulkersConfig's public field values back, releases held keys and
 * empties all 36 inventory slots. Each test then opens a box, presses keys or clicks, draws a
 * tooltip, or starts the client again. It flattens the outcome with box, buttons or tooltip into
 * one string.
 */
package com.example.bettershulkers;

import static net.minecraft.class_1802.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.bettershulkers.client.BetterShulkersClient;
import com.example.bettershulkers.config.BetterShulkersConfig;
import com.example.bettershulkers.network.ShulkerSortPayload;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.Knot;
import net.minecraft.class_1703;
import net.minecraft.class_1733;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_495;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

// The mod's features as the player meets them, in the stand-in game that KnotSessionListener starts.
class BetterShulkersTest {
    private final class_310 client = class_310.method_1551();
    /**
     * The player's live 36-slot list: setting its entries changes what the mod can insert into.
     */
    private final List<class_1799> inventory = client.player.method_31548().field_7547;

    private static BetterShulkersConfig config() {
        return AutoConfig.getConfigHolder(BetterShulkersConfig.class).getConfig();
    }

    private static class_1799 stack(class_1792 item, int count) {
        return new class_1799(item, count);
    }

    private static String box(class_1703 handler) {
        // Non-empty stacks in slot order, so empty slots vanish, e.g. "[10 minecraft:diamond]".
        return handler.field_7761.stream().map(slot -> slot.method_7677()).filter(stack -> !stack.method_7960()).toList().toString();
    }

    private static String buttons(class_465<?> screen) {
        // Casts every child to a button, so any other kind of child throws ClassCastException;
        // entries read label, x,y and width, e.g. "Empty 219,41 36".
        return screen.children.stream().map(child -> (class_4185) child)
                .map(button -> button.message.getString() + " " + button.x + "," + button.y + " " + button.width).toList().toString();
    }

    // The tooltip's lines but for its slots' fills.
    private static String tooltip(class_1792 boxItem, class_1799... contents) {
        class_1799 box = stack(boxItem, 1);
        box.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(contents)));
        class_332 context = new class_332();
        context.drawItemTooltip(new class_327(), box);
        return context.lines.stream().filter(line -> !line.endsWith("000000") && !line.endsWith("FFFFFF")).toList().toString();
    }

    @BeforeEach
    void startFromDefaults() throws IllegalAccessException {
        // Only public fields are reset, each from a fresh instance, which undoes settings an
        // earlier test changed.
        for (Field field : BetterShulkersConfig.class.getFields()) {
            field.set(config(), field.get(new BetterShulkersConfig()));
        }
        client.method_22683().keysDown.clear();
        Collections.fill(inventory, class_1799.field_8037);
    }

    @Test
    void startUpAppliesTheMixins() {
        assertEquals("[Empty 219,41 36, Sort 259,41 36]", buttons(client.openShulkerBox(List.of())));
        class_465<class_1733> otherScreen = new class_465<>(new class_1733(List.of())) {};
        otherScreen.method_25423(client, 427, 240);
        assertEquals("[]", buttons(otherScreen));
    }

    @Test
    void emptyKeyMovesTheBoxIntoTheInventoryAsFarAsItFits() {
        Collections.fill(inventory, stack(IRON_HELMET, 1));
        inventory.set(0, stack(COBBLESTONE, 60));
        inventory.set(35, class_1799.field_8037);
        class_495 screen = client.openShulkerBox(List.of(stack(COBBLESTONE, 20), stack(DIAMOND, 10)));

        assertFalse(screen.method_25404(GLFW.GLFW_KEY_E, 0, 0));
        assertTrue(screen.method_25404(GLFW.GLFW_KEY_D, 0, 0));

        // Of the 20 cobblestone, 4 top slot 0 up from 60 to 64 and 16 fill slot 35, the only empty
        // one; the 10 diamonds find neither a matching stack nor a free slot among the unstackable
        // helmets, so they stay in the box.
        assertEquals("[10 minecraft:diamond]", box(screen.method_17577()));
        assertEquals("[64 minecraft:cobblestone, 16 minecraft:cobblestone]", List.of(inventory.get(0), inventory.get(35)).toString());
    }

    @Test
    void sortKeyMergesPartialStacksAndPutsWeaponsAndArmourFirst() {
        class_495 screen = client.openShulkerBox(List.of(stack(COBBLESTONE, 20), stack(DIAMOND, 5), class_1799.field_8037,
                stack(IRON_HELMET, 1), stack(COBBLESTONE, 50), stack(DIAMOND_SWORD, 1)));

        assertTrue(screen.method_25404(GLFW.GLFW_KEY_S, 0, 0));

        // 20 + 50 = 70 cobblestone splits at max count 64 into 64 and 6, the empty slot closes up,
        // and the sword and helmet move ahead of the stackable items.
        assertEquals("[1 minecraft:diamond_sword, 1 minecraft:iron_helmet, 64 minecraft:cobblestone, 6 minecraft:cobblestone, 5 minecraft:diamond]",
                box(screen.method_17577()));
    }

    @Test
    void serverRefusesAListThatIsNotARearrangementOfTheBox() {
        List<class_1799> box = List.of(stack(COBBLESTONE, 20), stack(COBBLESTONE, 50), stack(DIAMOND, 5));
        List<class_1799> added = new ArrayList<>(box);
        added.add(stack(DIAMOND_SWORD, 1));
        List<class_1799> tooMany = new ArrayList<>(Collections.nCopies(25, class_1799.field_8037));
        tooMany.addAll(box);
        // Refused in turn: the box plus a sword, the box without its diamonds, the right totals
        // but with 70 cobblestone in one stack over max count 64, and 28 entries for 27 slots; the
        // server handler in field_7512 must keep the original layout.
        for (List<class_1799> items : List.of(added, box.subList(0, 2), List.of(stack(COBBLESTONE, 70), stack(DIAMOND, 5)), tooMany)) {
            client.openShulkerBox(box);
            ClientPlayNetworking.send(new ShulkerSortPayload(items));
            assertEquals(box.toString(), box(client.player.field_7512));
        }
    }

    @Test
    void buttonsFollowTheConfigAndAClickOnThemLeavesNoFocus() {
        List<class_1799> box = List.of(stack(DIAMOND, 5), stack(COBBLESTONE, 20));
        config().buttonWidth = 50;
        config().showSortButton = false;
        class_495 screen = client.openShulkerBox(box);
        // Empty keeps its place beside Sort: both layouts end at 295 (259 + 36 by default, 245 +
        // 50 below) with a 4-pixel gap, so width 50 puts Empty at 295 - 50 - 4 - 50 = 191.
        assertEquals("[Empty 191,41 50]", buttons(screen));
        assertFalse(screen.method_25404(GLFW.GLFW_KEY_S, 0, 0));
        assertEquals(box.toString(), box(client.player.field_7512));
        // 192,42 lies inside Empty, which starts at 191,41 and is 50 wide, so the click empties
        // the box and must leave no child focused.
        screen.method_25402(192, 42, 0);
        assertNull(screen.method_25399());
        assertEquals("[]", box(client.player.field_7512));

        config().showSortButton = true;
        config().showEmptyButton = false;
        screen = client.openShulkerBox(box);
        assertEquals("[Sort 245,41 50]", buttons(screen));
        assertFalse(screen.method_25404(GLFW.GLFW_KEY_D, 0, 0));
    }

    @Test
    void mixedBoxShowsTheGridInItsColour() {
        // The border fill is the red dye colour 0x993333 with each channel halved (0x99 to 0x4C,
        // 0x33 to 0x19), the inner fill is the colour itself, and the second item sits 18 pixels
        // right of the first.
        assertEquals("[tooltip Red shulker box, 168x60, fill 0,0 to 168,60 FF4C1919, fill 1,1 to 167,59 FF993333, item 20 minecraft:cobblestone at 4,4, count 20 at 4,4, "
                + "item 5 minecraft:diamond at 22,4, count 5 at 22,4]", tooltip(RED_SHULKER_BOX, stack(COBBLESTONE, 20), stack(DIAMOND, 5)));
    }

    @Test
    void oneStackableKindShowsTheCompactView() {
        config().compactModeTextScalePercent = 50;
        // Counts of 20 and 50 across the gap show as one item labelled 70, at scale 0.5 from 50
        // percent; the width of 180 is the 30-character hint at the stub text renderer's 6 pixels
        // per character.
        assertEquals("[tooltip Shulker box, 180x38, fill 0,0 to 24,24 FF444444, fill 1,1 to 23,23 FF888888, item 20 minecraft:cobblestone at 4,4, "
                + "text \"70\" at 14,16 scale 0.5, text \"Press [LEFT SHIFT] for details\" at 0,28 scale 1.0]",
                tooltip(SHULKER_BOX, stack(COBBLESTONE, 20), class_1799.field_8037, stack(COBBLESTONE, 50)));
    }

    @Test
    void unstackableItemsAnEmptyBoxCompactModeOffAndTheExpandKeyShowTheGrid() {
        String grid = "[tooltip Shulker box, 168x60";
        assertTrue(tooltip(SHULKER_BOX, stack(DIAMOND_SWORD, 1), stack(DIAMOND_SWORD, 1)).startsWith(grid));
        assertTrue(tooltip(SHULKER_BOX).startsWith(grid));
        config().enableCompactMode = false;
        assertTrue(tooltip(SHULKER_BOX, stack(COBBLESTONE, 20)).startsWith(grid));
        config().enableCompactMode = true;
        client.method_22683().keysDown.add(GLFW.GLFW_KEY_LEFT_SHIFT);
        assertTrue(tooltip(SHULKER_BOX, stack(COBBLESTONE, 20)).startsWith(grid));
    }

    @Test
    void tooltipsOffLeaveTheGamesOwnTooltip() {
        config().enableTooltips = false;
        assertEquals("[tooltip Shulker box]", tooltip(SHULKER_BOX, stack(COBBLESTONE, 20)));
    }

    @Test
    void clientStartWritesTheDefaultsAndReadsChangesBack() throws Exception {
        Path file = Path.of("config", "bettershulkers.json");
        // Files.delete throws when the file is absent, so an earlier client start must have
        // written it.
        Files.delete(file);
        new BetterShulkersClient().onInitializeClient();
        String defaults = Files.readString(file);
        // Key codes are stored after "field_1668:"; 68 is GLFW_KEY_D, the default empty key.
        assertTrue(defaults.contains("\"buttonWidth\": 36,") && defaults.contains("\"emptyKey\": \"field_1668:68\""), defaults);

        Files.writeString(file, defaults.replace("36,", "50,").replace("field_1668:68", "field_1668:71"));
        new BetterShulkersClient().onInitializeClient();
        assertEquals(50, config().buttonWidth);
        assertEquals(71, config().emptyKey.getKeyCode().method_1444());
    }

    @SuppressWarnings("unchecked")
    @Test
    void configScreenShowsLabelledEntriesAndSavesThemToTheConfigAndTheFile() throws Exception {
        config().buttonWidth = 50;
        ClothConfigScreen screen = (ClothConfigScreen) ((ModMenuApi) Knot.MOD_MENU.get(0)).getModConfigScreenFactory().create(null);
        assertEquals("BetterShulkers [Tooltip, Buttons, Sorting, Hotkeys]", screen.title.getString() + " " + screen.categories.keySet());
        List<AbstractConfigListEntry<?>> entries = screen.categories.values().stream().flatMap(List::stream).toList();
        assertEquals(11, entries.size());
        assertTrue(entries.stream().noneMatch(entry -> entry.fieldName.getString().startsWith("text.")));
        // Index 5 is buttonWidth; index 2 is the text scale slider and index 4 is showSortButton,
        // as the assertions after save() show.
        assertEquals(50, entries.get(5).getValue());

        ((AbstractConfigListEntry<Integer>) entries.get(2)).setValue(500);
        ((AbstractConfigListEntry<Boolean>) entries.get(4)).setValue(false);
        // The slider clamps 500 to its maximum of 150, and save() writes both the config object
        // and the JSON file.
        screen.save();

        assertEquals(150, config().compactModeTextScalePercent);
        assertFalse(config().showSortButton);
        assertTrue(Files.readString(Path.of("config", "bettershulkers.json")).contains("\"compactModeTextScalePercent\": 150,"));
    }
}
