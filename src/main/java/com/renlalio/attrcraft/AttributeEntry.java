/*
 * A record holding one attribute's settings for a recipe: the amount added per craft, the cap, the
 * modifier operation and the equipment slot group. It is decoded from recipe files through CODEC
 * and sent to clients through STREAM_CODEC.
 */
package com.renlalio.attrcraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

// 我们自己定义的一个record类，用于存储加点信息
public record AttributeEntry(double amount, double max, AttributeModifier.Operation operation, EquipmentSlotGroup equipmentSlotGroup) {
    /**
     * Only amount is required; when omitted, max defaults to 1000.0, operation to ADD_VALUE and
     * the slot group to HAND.
     */
    public static final MapCodec<AttributeEntry> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.DOUBLE.fieldOf("amount").forGetter(AttributeEntry::amount),
            Codec.DOUBLE.optionalFieldOf("max", 1000.0).forGetter(AttributeEntry::max),
            AttributeModifier.Operation.CODEC.optionalFieldOf("operation", AttributeModifier.Operation.ADD_VALUE).forGetter(AttributeEntry::operation),
            EquipmentSlotGroup.CODEC.optionalFieldOf("equipment_slot_group", EquipmentSlotGroup.HAND).forGetter(AttributeEntry::equipmentSlotGroup)
    ).apply(instance, AttributeEntry::new));

    /**
     * Writes and reads all four fields in this fixed order with no defaults, so both sides must
     * agree on the layout.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, AttributeEntry> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.DOUBLE, AttributeEntry::amount,
            ByteBufCodecs.DOUBLE, AttributeEntry::max,
            AttributeModifier.Operation.STREAM_CODEC, AttributeEntry::operation,
            EquipmentSlotGroup.STREAM_CODEC, AttributeEntry::equipmentSlotGroup,
            AttributeEntry::new
    );
}
