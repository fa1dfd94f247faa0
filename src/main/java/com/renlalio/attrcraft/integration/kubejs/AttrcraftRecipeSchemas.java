/*
 * Defines the KubeJS recipe schema for attribute recipes: a target ingredient, a list of modifier
 * ingredients, and a map from attribute id to entry objects. Each entry must give amount, while
 * max, operation and equipment_slot_group may be left out.
 */
package com.renlalio.attrcraft.integration.kubejs;

import dev.latvian.mods.kubejs.recipe.component.CustomObjectRecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.EnumComponent;
import dev.latvian.mods.kubejs.recipe.component.IngredientComponent;
import dev.latvian.mods.kubejs.recipe.component.ListRecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.NumberComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.StringComponent;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;
import dev.latvian.mods.kubejs.util.IntBounds;
import dev.latvian.mods.kubejs.util.TinyMap;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * add_attribute 配方的 KubeJS schema。
 */
public class AttrcraftRecipeSchemas {
    public static RecipeSchema addAttribute() {
        RecipeComponent<Ingredient> ingredient = IngredientComponent.INGREDIENT.instance();

        // IntBounds 1..8 limits modifier to between one and eight ingredients, so with the target
        // a recipe has at most nine inputs, enough to fill a 3x3 grid.
        ListRecipeComponent<Ingredient> modifiers = ingredient.asList()
            .withBounds(IntBounds.of(1, 8));

        // Operation and slot group values go through the game's own codecs, so scripts use the
        // same serialized names those codecs accept.
        RecipeComponent<AttributeModifier.Operation> operation = EnumComponent.of(
            ResourceLocation.fromNamespaceAndPath("attrcraft", "operation"),
            AttributeModifier.Operation.class,
            AttributeModifier.Operation.CODEC
        )
            .instance();

        RecipeComponent<EquipmentSlotGroup> equipmentSlotGroup = EnumComponent.of(
            ResourceLocation.fromNamespaceAndPath("attrcraft", "equipment_slot_group"),
            EquipmentSlotGroup.class,
            EquipmentSlotGroup.CODEC
        )
            .instance();

        // Keys of the attributes map are read as id strings.
        RecipeComponent<String> attributeId = StringComponent.ID.instance();

        // The true flag marks a key as optional; amount has no flag, so every entry must give it.
        CustomObjectRecipeComponent attributeEntry = RecipeComponent.builder(
            new CustomObjectRecipeComponent.Key("amount", NumberComponent.DOUBLE),
            new CustomObjectRecipeComponent.Key("max", NumberComponent.DOUBLE, true),
            new CustomObjectRecipeComponent.Key("operation", operation, true),
            new CustomObjectRecipeComponent.Key("equipment_slot_group", equipmentSlotGroup, true)
        );

        RecipeComponent<TinyMap<String, List<CustomObjectRecipeComponent.Value>>> attributes =
            attributeEntry.asMap(attributeId);

        // target and modifier are input keys, and attributes is an other key that counts as
        // neither input nor output.
        return new RecipeSchema(
            ingredient.inputKey("target"),
            modifiers.inputKey("modifier"),
            attributes.otherKey("attributes")
        );
    }
}
