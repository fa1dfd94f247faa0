// Minecraft stand-in.
package net.minecraft.world.entity;
import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.util.StringRepresentable;
public enum EquipmentSlotGroup implements StringRepresentable {
    ANY, MAINHAND, OFFHAND, HAND, FEET, LEGS, CHEST, HEAD, ARMOR, BODY;
    public static final Codec<EquipmentSlotGroup> CODEC = StringRepresentable.fromEnum(EquipmentSlotGroup::values);
    /**
     * An id outside the constants' range throws here, while Minecraft's lookup falls back to the
     * first constant, ANY.
     */
    public static final StreamCodec<ByteBuf, EquipmentSlotGroup> STREAM_CODEC = ByteBufCodecs.idMapper(id -> values()[id], EquipmentSlotGroup::ordinal);
}
