// Minecraft stand-in.
package net.minecraft.world.level;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.RecipeManager;
public record Level(boolean isClientSide, RecipeManager getRecipeManager, RegistryAccess registryAccess) {
    public Level(boolean clientSide) { this(clientSide, new RecipeManager(), new RegistryAccess()); }
}
