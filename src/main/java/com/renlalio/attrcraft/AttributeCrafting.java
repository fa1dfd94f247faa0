package com.renlalio.attrcraft;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(AttributeCrafting.MODID)
public class AttributeCrafting {
    // Define mod id in one place for easy mod identification
    public static final String MODID = "attrcraft";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Hooks the serializer registration to the mod bus. Without it, recipes of type add_attribute
     * cannot load.
     */
    public AttributeCrafting(IEventBus modEventBus, ModContainer modContainer) {
        ModRecipes.register(modEventBus);
    }
}
