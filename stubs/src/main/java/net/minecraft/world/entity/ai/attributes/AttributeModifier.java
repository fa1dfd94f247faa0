// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;
import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
public record AttributeModifier(ResourceLocation id, double amount, Operation operation) {
    public enum Operation implements StringRepresentable {
        ADD_VALUE, ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL;
        public static final Codec<Operation> CODEC = StringRepresentable.fromEnum(Operation::values);
        /**
         * An id outside the constants' range throws here, while Minecraft's lookup falls back to
         * the first constant, ADD_VALUE.
         */
        public static final StreamCodec<ByteBuf, Operation> STREAM_CODEC = ByteBufCodecs.idMapper(id -> values()[id], Operation::ordinal);
    }
}
