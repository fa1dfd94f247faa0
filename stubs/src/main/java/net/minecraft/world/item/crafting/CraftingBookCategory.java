// Minecraft stand-in.
package net.minecraft.world.item.crafting;
public enum CraftingBookCategory {
    MISC
}
