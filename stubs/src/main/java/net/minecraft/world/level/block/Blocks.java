// Minecraft stand-in.
package net.minecraft.world.level.block;
import net.minecraft.world.level.ItemLike;
public final class Blocks {
    public static final ItemLike CRAFTING_TABLE = new ItemLike() { };
}
