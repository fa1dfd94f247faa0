/*
 * Connects attribute recipes to KubeJS by registering the event group and the
 * attrcraft:add_attribute recipe schema. Once init adds the NeoForge listener, server-side crafts
 * of attribute recipes become attributeApplied events. The listener matches the crafting grid
 * against the recipes again to learn which recipe produced the item, then posts copies of the
 * target and result with that recipe's attributes and id.
 */
package com.renlalio.attrcraft.integration.kubejs;

import com.renlalio.attrcraft.AddAttributeRecipe;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;
import dev.latvian.mods.kubejs.script.ScriptType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * AttributeCraft 的 KubeJS 入口。
 */
public final class AttrcraftKubeJSPlugin implements KubeJSPlugin {
    /**
     * Returns early for crafts that are client-side, do not come from a crafting grid, match no
     * crafting recipe, match a recipe that is not an attribute recipe, or have no target in the
     * grid.
     */
    private static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) {
            return;
        }

        if (!(event.getInventory() instanceof CraftingContainer crafting)) {
            return;
        }

        CraftingInput input = crafting.asCraftInput();
        // The crafted event carries only the grid and the result, so the recipe is looked up again
        // from the grid contents.
        RecipeHolder<CraftingRecipe> holder = player
            .level()
            .getRecipeManager()
            .getRecipeFor(RecipeType.CRAFTING, input, player.level())
            .orElse(null);
        if (holder == null) {
            return;
        }

        if (!(holder.value() instanceof AddAttributeRecipe recipe)) {
            return;
        }

        ItemStack target = recipe.findTarget(input).orElse(ItemStack.EMPTY);
        if (target.isEmpty()) {
            return;
        }

        AttrcraftEvents.ATTRIBUTE_APPLIED.post(
            ScriptType.SERVER,
            new AttributeAppliedKubeEvent(
                player,
                target.copy(),
                event.getCrafting().copy(),
                recipe.getAttributes(),
                holder.id()
            )
        );
    }

    /**
     * ATTRIBUTE_APPLIED is posted only if this listener has been registered; registerEvents alone
     * only exposes the group to scripts.
     */
    public void init() {
        NeoForge.EVENT_BUS.addListener(AttrcraftKubeJSPlugin::onItemCrafted);
    }

    @Override
    public void registerEvents(EventGroupRegistry registry) {
        registry.register(AttrcraftEvents.GROUP);
    }

    @Override
    public void registerRecipeSchemas(RecipeSchemaRegistry registry) {
        registry.register(
            ResourceLocation.fromNamespaceAndPath("attrcraft", "add_attribute"),
            AttrcraftRecipeSchemas.addAttribute()
        );
    }
}
