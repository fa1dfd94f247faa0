/*
 * Runs the mod outside a game by playing FML, KubeJS, the server, the client and JEI. start loads
 * the mod and the KubeJS plugins once. loadRecipes decodes a datapack for both levels, craft and
 * jei exercise the recipes, and run dispatches client commands. main chains these into a printed
 * walkthrough, and AttrcraftTest calls the same helpers. The shared state is the static SERVER and
 * CLIENT levels, PLAYER on the server, and the KubeJS registries that start fills. start must come
 * first, and jei and the export commands read Minecraft.getInstance().level, so callers set it to
 * CLIENT.
 */
package com.renlalio.attrcraft;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.renlalio.attrcraft.integration.kubejs.AttrcraftEvents;
import com.renlalio.attrcraft.integration.kubejs.AttributeAppliedKubeEvent;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/** The start: plays each host's part around the mod; arguments are a datapack folder and a 3x3 grid's item ids. */
public final class ExampleHost {
    /**
     * Gets the codec-decoded recipes from loadRecipes; PLAYER crafts here.
     */
    static final Level SERVER = new Level(false);
    /**
     * Gets the recipes after a stream-codec round trip, as a synced client would.
     */
    static final Level CLIENT = new Level(true);
    static final Player PLAYER = new Player("Dev", SERVER);
    /**
     * Both registries are filled by the KubeJS plugins in start and read by main and the schema
     * test.
     */
    static final EventGroupRegistry EVENT_GROUPS = new EventGroupRegistry();
    static final RecipeSchemaRegistry RECIPE_SCHEMAS = new RecipeSchemaRegistry();
    /**
     * Set before the work in start, so a start that throws partway is not retried.
     */
    private static boolean started;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("FML: recipe serializers " + BuiltInRegistries.RECIPE_SERIALIZER.holders().toList());
        EVENT_GROUPS.groups.forEach(group -> System.out.println("KubeJS: events " + group.handlers()));
        RECIPE_SCHEMAS.schemas.forEach((id, schema) -> System.out.println("KubeJS: schema " + id + " " + List.of(schema.keys())));
        AttrcraftEvents.ATTRIBUTE_APPLIED.listen(event -> {
            AttributeAppliedKubeEvent applied = (AttributeAppliedKubeEvent) event;
            System.out.println("  [server script] attributeApplied: " + applied.getPlayer().name() + ", " + describe(applied.getTarget()) + " -> "
                + describe(applied.getResult()) + ", " + applied.getAttributes() + ", " + applied.getRecipeId());
        });
        System.out.println("Server: " + loadRecipes(Path.of(args[0])));

        // Slots follow argument order from the second argument on; fewer than nine ids leave the
        // rest EMPTY.
        List<ItemStack> grid = grid(3, Stream.of(args).skip(1).map(ExampleHost::stack).toArray(ItemStack[]::new));
        // At most ten rounds, so a recipe that never stops matching still ends.
        for (int round = 1; round <= 10; round++) {
            ItemStack result = craft(PLAYER, grid);
            System.out.println("Craft " + round + ": " + describe(result));
            if (result.isEmpty()) {
                break;
            }
            // The player puts the crafted item back where the target lay.
            grid.replaceAll(stack -> stack.getItem() == result.getItem() ? result : stack);
        }

        Minecraft.getInstance().level = CLIENT;
        List<IRecipeExtrasBuilder> extras = new ArrayList<>();
        List<IRecipeSlotBuilder> outputs = jei(extras);
        // Ctrl is held so scrolling over the output turns pages instead of being ignored.
        Screen.setControlDown(true);
        // outputs and extras are paired by index, which holds while each recipe has exactly one
        // output slot.
        for (int recipe = 0; recipe < outputs.size(); recipe++) {
            // One scroll down over the output per page, until the first page is back.
            List<String> first = tooltip(outputs.get(recipe));
            // Stops when no handler takes the scroll, as with one attribute, or when paging wraps
            // to the first page; with two pages it prints page 1, then page 2.
            do {
                System.out.println("  output tooltip " + tooltip(outputs.get(recipe)));
            } while (extras.get(recipe).handleMouseScrolled(100, 25, -1) && !tooltip(outputs.get(recipe)).equals(first));
        }

        // Exports land under target/run, used as the game folder.
        FMLPaths.GAMEDIR.set(Path.of("target", "run").toAbsolutePath());
        // The first json run has no level and gets the world error; the loop then sets CLIENT, so
        // the second json, markdown and tsv runs write files.
        Minecraft.getInstance().level = null;
        for (String format : List.of("json", "json", "markdown", "tsv")) {
            System.out.println("/attrcraft " + format + " -> " + run("attrcraft " + format));
            Minecraft.getInstance().level = CLIENT;
        }
    }

    /** Once per JVM: FML starts the mod as it finds it, then KubeJS loads its plugins. */
    static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        // Takes the first modId value in the mods.toml.
        String modId = resource("/META-INF/neoforge.mods.toml").replaceAll("(?s).*?modId\\s*=\\s*\"([^\"]+)\".*", "$1");
        I18n.load(modId);
        // A fresh mod bus that only the @Mod constructor receives, so the mod's registration
        // listeners must be added there.
        IEventBus modBus = BusBuilder.builder().build();
        for (Class<?> type : modClasses()) {
            // Only the @Mod class whose value equals this modId is built, and it needs a
            // constructor taking the bus and a container.
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
            }
            // Subscriber classes go on the game bus, which craft and run post to.
            if (type.isAnnotationPresent(EventBusSubscriber.class)) {
                NeoForge.EVENT_BUS.register(type);
            }
        }
        // Posted after every constructor has run, so listeners they added to modBus see it; the
        // serializer registry check depends on this.
        modBus.post(new RegisterEvent());
        // The resource lists plugin class names separated by whitespace; each needs a public
        // no-arg constructor and gets init, then its events, then its schemas.
        for (String name : resource("/kubejs.plugins.txt").split("\\s+")) {
            KubeJSPlugin plugin = (KubeJSPlugin) Class.forName(name).getConstructor().newInstance();
            plugin.init();
            plugin.registerEvents(EVENT_GROUPS);
            plugin.registerRecipeSchemas(RECIPE_SCHEMAS);
        }
    }

    /** The server loads data/<ns>/recipe/<path>.json and syncs each to the client; returns each id with "loaded" or its rejection. */
    static Map<ResourceLocation, String> loadRecipes(Path pack) throws Exception {
        Map<ResourceLocation, String> status = new LinkedHashMap<>();
        List<RecipeHolder<?>> server = new ArrayList<>();
        List<RecipeHolder<?>> client = new ArrayList<>();
        // Files are taken in sorted path order, so recipe order, and the sample being first,
        // follows file names.
        try (Stream<Path> files = Files.walk(pack.resolve("data"))) {
            for (Path file : files.filter(file -> file.toString().endsWith(".json")).sorted().toList()) {
                // Splits into namespace, folder and rest.
                // data/attrcraft_example/recipe/sharpen_sword.json gives
                // attrcraft_example:sharpen_sword, and the middle folder is not checked.
                String[] path = pack.resolve("data").relativize(file).toString().replace('\\', '/').split("/", 3);
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(path[0], path[2].replaceAll("\\.json$", ""));
                var json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                // The type field picks the serializer; a file without it throws here, outside the
                // try, and ends the whole load.
                RecipeSerializer<Recipe<?>> serializer = (RecipeSerializer<Recipe<?>>) BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
                try {
                    // A codec error becomes an IllegalStateException carrying its message, caught
                    // below.
                    Recipe<?> recipe = serializer.codec().decode(json).getOrThrow();
                    RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
                    // Encoding then decoding mirrors the server-to-client sync, so the client
                    // holds a separate recipe object.
                    serializer.streamCodec().encode(buffer, recipe);
                    server.add(new RecipeHolder<>(id, recipe));
                    client.add(new RecipeHolder<>(id, serializer.streamCodec().decode(buffer)));
                    status.put(id, "loaded");
                } catch (IllegalStateException exception) {
                    // A rejected file goes into neither level, only into status with its message.
                    status.put(id, exception.getMessage());
                }
            }
        }
        // Both levels get their lists only after every file is read.
        SERVER.getRecipeManager().replaceRecipes(server);
        CLIENT.getRecipeManager().replaceRecipes(client);
        return status;
    }

    /** Crafts a square grid as the game does, posting ItemCraftedEvent; EMPTY when nothing matches. */
    static ItemStack craft(Player player, List<ItemStack> items) {
        // Side length from the slot count: 9 gives 3, 4 gives 2.
        int size = (int) Math.sqrt(items.size());
        CraftingContainer grid = new CraftingContainer(size, size, items);
        // The player's level decides which recipes apply, so a client player matches against
        // CLIENT's.
        return player.level().getRecipeManager().getRecipeFor(RecipeType.CRAFTING, grid.asCraftInput(), player.level()).map(holder -> {
            ItemStack result = holder.value().assemble(grid.asCraftInput(), player.level().registryAccess());
            // Posted only on a match. Ingredients are never removed, so the same grid can be
            // crafted again.
            NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, result, grid));
            return result;
        }).orElse(ItemStack.EMPTY);
    }

    static ItemStack stack(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)));
    }

    static List<ItemStack> grid(int size, ItemStack... stacks) {
        // A mutable list, so callers can overwrite slots; stacks beyond size * size are kept.
        List<ItemStack> grid = new ArrayList<>(List.of(stacks));
        while (grid.size() < size * size) {
            grid.add(ItemStack.EMPTY);
        }
        return grid;
    }

    private static String describe(ItemStack stack) {
        var modifiers = stack.get(DataComponents.ATTRIBUTE_MODIFIERS);
        // The component is read before the empty check; an empty stack prints the no-match text.
        return stack.isEmpty() ? "no recipe matches" : stack + (modifiers == null ? "" : " " + modifiers.modifiers().stream().map(entry -> entry.attribute() + " " + entry.modifier().amount()).toList());
    }

    /** JEI registers the @JeiPlugin classes and lays out each recipe; returns the output slots, adding each recipe's extras. */
    static List<IRecipeSlotBuilder> jei(List<IRecipeExtrasBuilder> extras) throws Exception {
        // Fresh registrations on every call, so the result follows the client's current recipes.
        IRecipeCategoryRegistration categories = new IRecipeCategoryRegistration();
        IRecipeRegistration recipes = new IRecipeRegistration();
        for (Class<?> type : modClasses()) {
            if (type.isAnnotationPresent(JeiPlugin.class)) {
                // Each plugin needs a public no-arg constructor; its categories are registered
                // before its recipes.
                IModPlugin plugin = (IModPlugin) type.getConstructor().newInstance();
                plugin.registerCategories(categories);
                plugin.registerRecipes(recipes);
            }
        }
        List<IRecipeSlotBuilder> outputs = new ArrayList<>();
        for (AbstractRecipeCategory<?> shown : categories.categories) {
            AbstractRecipeCategory<Object> category = (AbstractRecipeCategory<Object>) shown;
            for (Object recipe : recipes.getRecipes(category.getRecipeType())) {
                IRecipeLayoutBuilder layout = new IRecipeLayoutBuilder();
                // One extras builder per recipe, appended in layout order, so extras and recipes
                // share indices.
                extras.add(new IRecipeExtrasBuilder());
                // Both calls get a null focus.
                category.setRecipe(layout, recipe, null);
                category.createRecipeExtras(extras.get(extras.size() - 1), recipe, null);
                System.out.println("JEI " + category.getTitle().getString() + ": " + category.getRegistryName(recipe) + (layout.shapeless ? ", shapeless " : " ")
                    + layout.slots.stream().map(slot -> slot.x() + "," + slot.y() + " " + slot.stacks()).toList());
                // Only output slots are returned; input slots appear only in the printed line.
                outputs.addAll(layout.slots.stream().filter(IRecipeSlotBuilder::output).toList());
            }
        }
        return outputs;
    }

    static List<String> tooltip(IRecipeSlotBuilder slot) {
        return slot.getTooltip().stream().map(line -> line.getString()).toList();
    }

    /** Runs a client command as typed in chat; returns its result and first chat line. */
    static String run(String command) {
        // A new dispatcher per call, so the commands are registered again through the
        // client-command event each time.
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
        CommandSourceStack source = new CommandSourceStack();
        // The text is split on spaces, so "attrcraft tsv" walks to the tsv literal. The reply
        // joins the int result with the first message, as in "0 You must be in a world.".
        return dispatcher.execute(command, source) + " " + source.messages.get(0).getString();
    }

    private static List<Class<?>> modClasses() throws Exception {
        // Two levels up from META-INF/neoforge.mods.toml is the classpath root, which must be a
        // folder on disk.
        Path root = Path.of(ExampleHost.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                // For example, com/renlalio/attrcraft/ModRecipes.class becomes
                // com.renlalio.attrcraft.ModRecipes once the six characters of .class are cut.
                String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
                // Loaded without initialising, so no static initialiser runs just for the
                // annotation checks.
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, ExampleHost.class.getClassLoader()));
            }
        }
        return classes;
    }

    private static String resource(String name) throws Exception {
        // Decodes with the platform's default charset; a missing resource yields a null stream and
        // fails here.
        return new String(ExampleHost.class.getResourceAsStream(name).readAllBytes());
    }
}
