/*
 * Feeds the mod's attribute recipes to JEI. JEI finds the class by its @JeiPlugin annotation.
 * registerCategories adds one AttributeRecipeCategory built with JEI's GUI helper. registerRecipes
 * then picks each AddAttributeRecipe out of the client level's crafting recipes and wraps it in an
 * AttributeJeiRecipe filed under TYPE.
 */
package com.renlalio.attrcraft.integration.jei;

import com.renlalio.attrcraft.AddAttributeRecipe;
import com.renlalio.attrcraft.AttributeCrafting;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public final class AttrcraftJeiPlugin implements IModPlugin {
    public static final RecipeType<AttributeJeiRecipe> TYPE = RecipeType.create(AttributeCrafting.MODID, "add_attribute", AttributeJeiRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath(AttributeCrafting.MODID, "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new AttributeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Reads the client's current level, so a world must be loaded; with level null this line
        // throws NullPointerException.
        registration.addRecipes(TYPE, Minecraft.getInstance().level.getRecipeManager()
            .getAllRecipesFor(net.minecraft.world.item.crafting.RecipeType.CRAFTING)
            .stream()
            .filter(holder -> holder.value() instanceof AddAttributeRecipe)
            .map(holder -> {
                AddAttributeRecipe recipe = (AddAttributeRecipe) holder.value();
                // The target's matching stacks go along with the recipe, e.g. a single iron sword
                // for the example pack.
                return new AttributeJeiRecipe(holder.id(), recipe, List.of(recipe.getTarget().getItems()));
            })
            .toList());
    }
}
