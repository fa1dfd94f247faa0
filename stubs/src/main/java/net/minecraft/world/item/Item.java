// Minecraft stand-in.
package net.minecraft.world.item;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.component.ItemAttributeModifiers;
public class Item {
    private final ItemAttributeModifiers defaultModifiers;
    public Item(ItemAttributeModifiers defaultModifiers) { this.defaultModifiers = defaultModifiers; }
    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) { return defaultModifiers; }
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
}
