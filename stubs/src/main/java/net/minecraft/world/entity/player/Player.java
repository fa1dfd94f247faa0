// Minecraft stand-in.
package net.minecraft.world.entity.player;
import net.minecraft.world.level.Level;
public record Player(String name, Level level) { }
