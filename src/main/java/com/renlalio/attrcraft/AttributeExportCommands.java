/*
 * Registers client-side chat commands, /attrcraft json, /attrcraft markdown and /attrcraft tsv.
 * Each lists every attribute in the current world's registry and writes the list to a file under
 * the game directory. register builds the command tree, and each leaf calls export with a Format.
 * export checks that a world is loaded, gathers attributes through collectAttributes, renders them
 * with the matching formatter and writes the file. It then reports the count with a clickable link
 * to the export folder.
 */
package com.renlalio.attrcraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.brigadier.context.CommandContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

/**
 * Subscribed on the client only, because the code uses the client Minecraft instance and
 * client-side translations.
 */
@EventBusSubscriber(modid = AttributeCrafting.MODID, value = Dist.CLIENT)
public final class AttributeExportCommands {
    /**
     * Pretty printing gives indented, multi-line JSON output.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private AttributeExportCommands() {
    }

    @SubscribeEvent
    public static void register(RegisterClientCommandsEvent event) {
        // The root literal has one child per format; no arguments are taken.
        event.getDispatcher().register(Commands.literal("attrcraft")
                .then(Commands.literal("json").executes(ctx -> export(ctx, Format.JSON)))
                .then(Commands.literal("markdown").executes(ctx -> export(ctx, Format.MARKDOWN)))
                .then(Commands.literal("tsv").executes(ctx -> export(ctx, Format.TSV))));
    }

    /**
     * Returns the number of attributes written as the command result, or 0 on any failure.
     */
    private static int export(CommandContext<CommandSourceStack> context, Format format) {
        Minecraft minecraft = Minecraft.getInstance();
        // The level is null outside a world, and collectAttributes reads its registries, so the
        // command stops here first.
        if (minecraft.level == null) {
            context.getSource().sendFailure(Component.literal("You must be in a world."));
            return 0;
        }

        List<AttributeInfo> attributes = collectAttributes();
        String content = switch (format) {
            case JSON -> toJson(attributes);
            case MARKDOWN -> toMarkdown(attributes);
            case TSV -> toTsv(attributes);
        };

        Path gameDir = FMLPaths.GAMEDIR.get();
        Path exportDir = gameDir.resolve("attrcraft_exports");
        // The file name is fixed per format, so running the same command again overwrites it, e.g.
        // markdown writes attrcraft_exports/attrcraft-attributes.md.
        Path file = exportDir.resolve("attrcraft-attributes." + format.extension);

        try {
            // Creates missing parent folders; an existing folder is not an error.
            Files.createDirectories(exportDir);
            Files.writeString(file, content, StandardCharsets.UTF_8);

            // The shown text is relative to the parent of the game directory, so it begins with
            // the game directory's own name. The click action opens the export folder, not the
            // file.
            Component message = Component.literal(
                                gameDir.getParent().relativize(file).toString())
                        .withStyle(style -> style
                                .withColor(ChatFormatting.GOLD)
                                .withClickEvent(new ClickEvent(ClickEvent.Action.OPEN_FILE, exportDir.toAbsolutePath().toString()))
                                .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("Open folder"))))
                        .withStyle(ChatFormatting.UNDERLINE);
            context.getSource().sendSuccess(() -> Component.literal("Generated " + attributes.size() + " attributes ").append(message), false);
            return attributes.size();
        } catch (IOException exception) {
            // Write failures are logged with the stack trace and reported in chat instead of
            // propagating.
            AttributeCrafting.LOGGER.error("Failed to write attribute export file", exception);
            context.getSource().sendFailure(Component.literal("Failed to write attribute file."));
            return 0;
        }
    }

    private static List<AttributeInfo> collectAttributes() {
        // Reads the world's registry access, so the list reflects the attributes registered in the
        // loaded world.
        Registry<Attribute> registry = Minecraft.getInstance().level.registryAccess().registryOrThrow(Registries.ATTRIBUTE);
        return registry.holders()
                .map(holder -> {
                    ResourceLocation id = holder.getKey().location();
                    Attribute attribute = holder.value();
                    String translationKey = attribute.getDescriptionId();
                    // I18n.get returns the key unchanged when no translation exists; in that case
                    // the display name falls back to the attribute id.
                    String name = I18n.get(translationKey);
                    if (name.equals(translationKey)) {
                        name = id.toString();
                    }
                    return new AttributeInfo(id.toString(), name, translationKey);
                })
                .sorted(Comparator.comparing(AttributeInfo::id))
                .toList();
    }

    /**
     * Each attribute becomes an object with id, name and translationKey, collected into a
     * top-level array.
     */
    private static String toJson(List<AttributeInfo> attributes) {
        JsonArray array = new JsonArray();
        for (AttributeInfo attribute : attributes) {
            JsonObject object = new JsonObject();
            object.addProperty("id", attribute.id());
            object.addProperty("name", attribute.name());
            object.addProperty("translationKey", attribute.translationKey());
            array.add(object);
        }
        return GSON.toJson(array);
    }

    /**
     * A heading, then a three-column table with one row per attribute; the id and the key are
     * wrapped in backticks.
     */
    private static String toMarkdown(List<AttributeInfo> attributes) {
        StringBuilder result = new StringBuilder();
        result.append("# Attribute List\n\n");
        result.append("| ID | Name | Translation Key |\n");
        result.append("| --- | --- | --- |\n");
        for (AttributeInfo attribute : attributes) {
            result.append("| `")
                    .append(attribute.id())
                    .append("` | ")
                    .append(attribute.name())
                    .append(" | `")
                    .append(attribute.translationKey())
                    .append("` |\n");
        }
        return result.toString();
    }

    /**
     * A header line, then one tab-separated line per attribute in the same column order.
     */
    private static String toTsv(List<AttributeInfo> attributes) {
        StringBuilder result = new StringBuilder();
        result.append("id\tname\ttranslation_key\n");
        for (AttributeInfo attribute : attributes) {
            result.append(attribute.id())
                    .append("\t")
                    .append(attribute.name())
                    .append("\t")
                    .append(attribute.translationKey())
                    .append("\n");
        }
        return result.toString();
    }

    private record AttributeInfo(String id, String name, String translationKey) {
    }

    /**
     * Each constant carries the file extension used when building the export file name.
     */
    private enum Format {
        JSON("json"),
        MARKDOWN("md"),
        TSV("tsv");

        private final String extension;

        Format(String extension) {
            this.extension = extension;
        }
    }
}
