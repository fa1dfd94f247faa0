// Minecraft stand-in.
package net.minecraft.core.registries;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.*;
public final class BuiltInRegistries {
    public static final Registry<Attribute> ATTRIBUTE = new Registry<>(Registries.ATTRIBUTE);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = new Registry<>(Registries.RECIPE_SERIALIZER);
    public static final Registry<RecipeType<?>> RECIPE_TYPE = new Registry<>(Registries.RECIPE_TYPE);
    static {
        // Only five attributes and four items are registered, a small fixed set instead of
        // Minecraft's full registries.
        for (String name : List.of("generic.max_health", "generic.movement_speed", "generic.armor", "generic.attack_damage", "generic.attack_speed")) {
            Registry.register(ATTRIBUTE, ResourceLocation.parse(name), new Attribute("attribute.name." + name));
        }
        for (String name : List.of("diamond", "emerald", "redstone")) { Registry.register(ITEM, ResourceLocation.parse(name), new Item(new ItemAttributeModifiers(List.of(), true))); }
        Registry.register(ITEM, ResourceLocation.parse("iron_sword"), new Item(new ItemAttributeModifiers(List.of(
                sword("generic.attack_damage", "base_attack_damage", 5), sword("generic.attack_speed", "base_attack_speed", -2.4)), true)));
    }
    private static ItemAttributeModifiers.Entry sword(String attribute, String id, double amount) {
        return new ItemAttributeModifiers.Entry(ATTRIBUTE.getHolderOrThrow(ResourceKey.create(Registries.ATTRIBUTE, ResourceLocation.parse(attribute))),
                new AttributeModifier(ResourceLocation.parse(id), amount, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
    }
}
