/*
 * Holds what attributeApplied scripts receive: the crafting player, the target and result stacks,
 * the recipe's attributes and the recipe id.
 */
package com.renlalio.attrcraft.integration.kubejs;

import com.renlalio.attrcraft.AttributeEntry;

import dev.latvian.mods.kubejs.event.KubeEvent;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * KubeJS 端看到的属性添加事件。
 */
public final class AttributeAppliedKubeEvent implements KubeEvent {
    private final Player player;
    private final ItemStack target;
    private final ItemStack result;
    private final Map<String, AttributeEntry> attributes;
    private final ResourceLocation recipeId;

    public AttributeAppliedKubeEvent(
        Player player,
        ItemStack target,
        ItemStack result,
        Map<String, AttributeEntry> attributes,
        ResourceLocation recipeId
    ) {
        this.player = player;
        this.target = target;
        this.result = result;
        // Map.copyOf makes an unmodifiable snapshot, so scripts cannot change the recipe's
        // attribute map; it throws NullPointerException on a null map, key or value.
        this.attributes = Map.copyOf(attributes);
        this.recipeId = recipeId;
    }

    public Player getPlayer() { return player; }

    /**
     * The target and result stacks are returned as given, and the plugin passes copies of them.
     */
    public ItemStack getTarget() { return target; }

    public ItemStack getResult() { return result; }

    public Map<String, AttributeEntry> getAttributes() { return attributes; }

    public ResourceLocation getRecipeId() { return recipeId; }
}
