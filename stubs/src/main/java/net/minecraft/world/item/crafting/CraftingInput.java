// Minecraft stand-in.
package net.minecraft.world.item.crafting;
import java.util.List;
import net.minecraft.world.item.ItemStack;
public record CraftingInput(int width, int height, List<ItemStack> items) { }
