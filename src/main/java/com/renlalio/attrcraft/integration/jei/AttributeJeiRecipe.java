/*
 * Pairs an attribute recipe with its id and the result stacks JEI shows; the constructor stores an
 * unmodifiable copy of outputs.
 */
package com.renlalio.attrcraft.integration.jei;

import com.renlalio.attrcraft.AddAttributeRecipe;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record AttributeJeiRecipe(ResourceLocation id, AddAttributeRecipe source, List<ItemStack> outputs) {
    public AttributeJeiRecipe {
        outputs = List.copyOf(outputs);
    }
}
