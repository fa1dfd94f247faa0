/*
 * Sets up deferred registration of the mod's recipe serializer under the mod id.
 * ADD_ATTRIBUTE_SERIALIZER registers as "attrcraft:add_attribute", and
 * AddAttributeRecipe.getSerializer resolves it. register must run on the mod event bus during mod
 * construction, which the AttributeCrafting constructor does.
 */
package com.renlalio.attrcraft;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipes {
    // 第一个参数是要注册到的原版注册表 BuiltInRegistries.RECIPE_SERIALIZER
    // 第二个参数是命名空间，这里使用模组id
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZER = DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, AttributeCrafting.MODID);

    // 未挂到事件总线上，也没有注册任何配方类型
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(BuiltInRegistries.RECIPE_TYPE, AttributeCrafting.MODID);

    /**
     * The holder resolves only after registration has run, so get() is valid only once the game
     * has registered serializers.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<AddAttributeRecipe>> ADD_ATTRIBUTE_SERIALIZER = RECIPE_SERIALIZER.register("add_attribute", AddAttributeRecipe.Serializer::new);

    // 把延迟注册器挂到模组事件总线上，配方序列化器才会被注册
    public static void register(IEventBus eventBus) {
        RECIPE_SERIALIZER.register(eventBus);
    }
}
