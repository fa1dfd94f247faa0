/*
 * Checks the mod end to end through the simulated hosts in ExampleHost. Before each test, the
 * example datapack is loaded onto both levels, the client level is made Minecraft's current one,
 * and a KubeJS listener collects attribute-applied events into posted. The cases cover serializer
 * registration, the server-to-client recipe copy, codec errors and defaults, and repeated crafting
 * up to each max. They also cover rejection of wrong item sets, the three export commands, the JEI
 * layout with its ctrl-scroll paging, the crafted event, and the KubeJS schema.
 */
package com.renlalio.attrcraft;

import static com.renlalio.attrcraft.ExampleHost.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.renlalio.attrcraft.integration.kubejs.AttrcraftEvents;
import com.renlalio.attrcraft.integration.kubejs.AttributeAppliedKubeEvent;

import dev.latvian.mods.kubejs.event.KubeEvent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AttrcraftTest {
    static final ResourceLocation SAMPLE = ResourceLocation.parse("attrcraft_example:sharpen_sword");
    /**
     * Slots 1, 3 and 4 hold redstone, the iron sword target and a diamond; grid pads the rest to
     * nine, and the crafting test writes each result back into slot 3.
     */
    final List<ItemStack> grid = grid(3, ItemStack.EMPTY, stack("redstone"), ItemStack.EMPTY, stack("iron_sword"), stack("diamond"));
    final List<KubeEvent> posted = new ArrayList<>();

    @BeforeEach
    void startWithTheSamplePack() throws Exception {
        start();
        loadRecipes(Path.of("example"));
        AttrcraftEvents.ATTRIBUTE_APPLIED.listen(posted::add);
        // Reset on each test because the export failure test sets the level to null, and JEI and
        // the export commands read it.
        Minecraft.getInstance().level = CLIENT;
    }

    /**
     * Takes the first crafting recipe, which the cast assumes is the example pack's
     * AddAttributeRecipe.
     */
    static AddAttributeRecipe sample(Level level) {
        return (AddAttributeRecipe) level.getRecipeManager().getAllRecipesFor(RecipeType.CRAFTING).get(0).value();
    }

    /**
     * Amounts in the order the component lists its modifiers.
     */
    static List<Double> amounts(ItemStack stack) {
        return stack.get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers().stream().map(entry -> entry.modifier().amount()).toList();
    }

    @Test
    void modStartRegistersTheSerializer() {
        assertSame(BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse("attrcraft:add_attribute")), ModRecipes.ADD_ATTRIBUTE_SERIALIZER.get());
    }

    @Test
    void datapackRecipesReachTheClientUnchanged() {
        AddAttributeRecipe server = sample(SERVER), client = sample(CLIENT);
        // The client copy came through the stream codec, so it is a separate object whose parts
        // must still be equal.
        assertNotSame(server, client);
        assertEquals(List.of(server.getTarget(), server.getModifier(), server.getAttributes()), List.of(client.getTarget(), client.getModifier(), client.getAttributes()));
    }

    @Test
    void invalidRecipesAreRejectedWithTheCodecsMessageAndDefaultsFillTheRest() {
        String one = "[{\"item\": \"minecraft:diamond\"}]";
        String amount = "\"amount\": 1";
        // Triples of modifier JSON, attribute body (null means an empty attributes object) and the
        // expected attributes text or error. The first triple succeeds and shows the defaults max
        // 1000, ADD_VALUE and HAND. The third joins nine diamond ingredients into one array, one
        // past the limit of eight.
        String[] cases = {one, amount, "{minecraft:generic.armor=AttributeEntry[amount=1.0, max=1000.0, operation=ADD_VALUE, equipmentSlotGroup=HAND]}",
            "[]", amount, "No modifier ingredients", one.repeat(9).replace("][", ","), amount, "Too many modifier ingredients", "[[]]", amount, "Empty ingredient",
            one, null, "attributes cannot be empty", one, "\"max\": 3", "Missing field amount", one, amount + ", \"operation\": \"multiply\"",
            "Unknown name: multiply", one, amount + ", \"equipment_slot_group\": \"tail\"", "Unknown name: tail"};
        for (int i = 0; i < cases.length; i += 3) {
            // For i = 0 the decoded JSON is {"target": [diamond], "modifier": [diamond],
            // "attributes": {"minecraft:generic.armor": {"amount": 1}}}; the target is always the
            // one-diamond list.
            var result = ModRecipes.ADD_ATTRIBUTE_SERIALIZER.get().codec().decode(JsonParser.parseString("{\"target\": " + one + ", \"modifier\": " + cases[i]
                + ", \"attributes\": {" + (cases[i + 1] == null ? "" : "\"minecraft:generic.armor\": {" + cases[i + 1] + "}") + "}}").getAsJsonObject());
            // A success is compared by the attributes map's toString, a failure by the codec's
            // message.
            assertEquals(cases[i + 2], result.error() == null ? result.value().getAttributes().toString() : result.error().get());
        }
    }

    @Test
    void craftingGrowsEachModifierToItsMaxKeepingTheDefaultsThenStopsMatching() {
        // Attack damage grows by 2 per craft up to its max of 5, giving 2, 4 and 5. The fourth
        // amount follows ceil(damage / 2) / 4, i.e. 0.25, 0.5 and 0.75, while the first two
        // amounts stay as they were.
        for (double damage : new double[] {2, 4, 5}) {
            grid.set(3, craft(PLAYER, grid));
            assertEquals(List.of(5.0, -2.4, damage, Math.ceil(damage / 2) / 4), amounts(grid.get(3)));
            var modifiers = grid.get(3).get(DataComponents.ATTRIBUTE_MODIFIERS);
            // The tooltip flag is true only in the first round: the next step clears it on the
            // sword, and later crafts keep the input's flag. The third modifier's id is derived
            // from its attribute id.
            assertEquals((damage == 2) + " attrcraft:recipe/minecraft/generic.attack_damage", modifiers.showInTooltip() + " " + modifiers.modifiers().get(2).modifier().id());
            grid.get(3).set(DataComponents.ATTRIBUTE_MODIFIERS, new ItemAttributeModifiers(modifiers.modifiers(), false));
        }
        // With attack damage at its max, the recipe no longer matches and the craft gives EMPTY.
        assertTrue(craft(PLAYER, grid).isEmpty());
    }

    @Test
    void aWrongExtraOrMissingItemMatchesNothing() {
        // In a 2x2 grid each word either adds a fourth item to sword, diamond and redstone, or
        // takes the redstone's place; every case must match nothing.
        for (String other : new String[] {"emerald", "diamond", "iron_sword"}) {
            assertTrue(craft(PLAYER, grid(2, stack("iron_sword"), stack("diamond"), stack("redstone"), stack(other))).isEmpty());
            assertTrue(craft(PLAYER, grid(2, stack("iron_sword"), stack("diamond"), stack(other))).isEmpty());
        }
    }

    @Test
    void exportCommandsWriteEveryAttributeSortedById(@TempDir Path game) throws Exception {
        FMLPaths.GAMEDIR.set(game);
        // Each attribute's text as the registry prints it, sorted, to compare against where it
        // first appears in the file.
        List<String> ids = BuiltInRegistries.ATTRIBUTE.holders().map(Object::toString).sorted().toList();
        for (String format : List.of("json", "md", "tsv")) {
            Path file = game.resolve("attrcraft_exports/attrcraft-attributes." + format);
            // The reply is the command result 5, then the message with the file path relative to
            // the game folder's parent; the markdown command writes the md extension.
            assertEquals("5 Generated 5 attributes " + game.getParent().relativize(file), run("attrcraft " + format.replace("md", "markdown")));
            String content = Files.readString(file);
            // Sorting ids by their first index in the file reproduces the sorted list only if the
            // file writes them in id order.
            assertEquals(ids, ids.stream().sorted(Comparator.comparing(content::indexOf)).toList());
            // The armor id must appear twice before the attribute's translation key.
            assertTrue(content.matches("(?s).*minecraft:generic.armor.*minecraft:generic.armor.*attribute.name.generic.armor.*"));
        }
    }

    @Test
    void exportCommandsFailOutsideAWorldAndWhenTheFileCannotBeWritten(@TempDir Path game) throws Exception {
        // A plain file named attrcraft_exports sits where the export folder would go, so writing
        // fails with result 0.
        FMLPaths.GAMEDIR.set(Files.createFile(game.resolve("attrcraft_exports")).getParent());
        assertEquals("0 Failed to write attribute file.", run("attrcraft tsv"));
        // Checked last, since it leaves the level null for the rest of this test; the next setup
        // restores it.
        Minecraft.getInstance().level = null;
        assertEquals("0 You must be in a world.", run("attrcraft json"));
    }

    @Test
    void jeiShowsEachRecipeWithItsOutputAndFirstPageInEnglish() throws Exception {
        List<IRecipeSlotBuilder> outputs = jei(new ArrayList<>());
        // The example pack yields one JEI recipe and so one output slot, whose tooltip shows page
        // 1 of the recipe's two attributes.
        assertEquals("1 [1 minecraft:iron_sword] 96,19", outputs.size() + " " + outputs.get(0).stacks() + " " + outputs.get(0).x() + "," + outputs.get(0).y());
        assertEquals(List.of("Attribute recipe", "Page 1/2", "Attribute: minecraft:generic.attack_damage", "Amount per craft: 2.0", "Max: 5.0",
            "Operation: add_value", "Slot group: hand", "Ctrl + scroll: next attribute"), tooltip(outputs.get(0)));
    }

    @Test
    void ctrlScrollOverTheOutputFlipsPagesBothWaysAndOneAttributeHasNoHandler() throws Exception {
        List<IRecipeExtrasBuilder> extras = new ArrayList<>();
        IRecipeSlotBuilder output = jei(extras).get(0);
        List<String> pages = new ArrayList<>();
        // Scroll 0 stands for a downward scroll without ctrl, which must be ignored. The
        // ctrl-scrolls down, down and up then wrap between the two pages both ways. The second
        // call each round scrolls at 20,20, away from the output, and must report unhandled.
        for (double scroll : new double[] {0, -1, -1, 1}) {
            Screen.setControlDown(scroll != 0);
            pages.add(extras.get(0).handleMouseScrolled(100, 25, scroll == 0 ? -1 : scroll) + " " + extras.get(0).handleMouseScrolled(20, 20, -1) + " " + tooltip(output).get(1));
        }
        assertEquals(List.of("false false Page 1/2", "true false Page 2/2", "true false Page 1/2", "true false Page 2/2"), pages);
        // Rebuilds the sample on the client with armor as its only attribute, reusing the
        // attack-damage entry; with one page, JEI gets no scroll handler.
        CLIENT.getRecipeManager().replaceRecipes(List.of(new RecipeHolder<>(SAMPLE, new AddAttributeRecipe(CraftingBookCategory.MISC, sample(CLIENT).getTarget(),
            sample(CLIENT).getModifier(), Map.of("minecraft:generic.armor", sample(CLIENT).getAttributes().get("minecraft:generic.attack_damage"))))));
        // Emptied so that index 0 is the rebuilt recipe's builder.
        extras.clear();
        jei(extras);
        assertEquals(List.of(), extras.get(0).inputHandlers);
    }

    @Test
    void eachServerCraftPostsAttributeAppliedWithCopiesAndNothingElseDoes() {
        // A client-side craft must post nothing, and so must crafted events for a non-crafting
        // container or for a grid no recipe matches.
        craft(new Player("Client", CLIENT), grid);
        NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(PLAYER, stack("emerald"), new Container() { }));
        NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(PLAYER, stack("emerald"), new CraftingContainer(1, 1, List.of(stack("emerald")))));
        // Only this server craft posts, so posted holds one event.
        ItemStack result = craft(PLAYER, grid);
        AttributeAppliedKubeEvent event = (AttributeAppliedKubeEvent) posted.get(0);
        assertEquals(List.of(1, PLAYER, SAMPLE, sample(SERVER).getAttributes(), amounts(result)), List.of(posted.size(), event.getPlayer(), event.getRecipeId(), event.getAttributes(), amounts(event.getResult())));
        // Target and result are copies: new objects, the target carrying the sword's item.
        assertTrue(event.getTarget() != grid.get(3) && event.getTarget().getItem() == grid.get(3).getItem() && event.getResult() != result);
        // The attribute map handed to scripts is read-only.
        assertThrows(UnsupportedOperationException.class, () -> event.getAttributes().clear());
    }

    @Test
    void theKubeJsSchemaHasItsKeysRolesAndBounds() {
        // Target must be an INPUT ingredient and modifier an INPUT of 1 to 8 entries. Attributes
        // is an OTHER map whose entries need amount as a double and take three optional fields.
        String schema = List.of(RECIPE_SCHEMAS.schemas.get(ResourceLocation.parse("attrcraft:add_attribute")).keys()).toString();
        assertTrue(schema.matches(".*=ingredient, name=target, role=INPUT.*min=1, max=8]], name=modifier, role=INPUT.*amount, component=double, optional=false"
            + "(.*optional=true){3}]]]], name=attributes, role=OTHER]]"), schema);
    }
}
