// Minecraft stand-in.
package net.minecraft.network.codec;
import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.*;
public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of(ByteBuf::writeDouble, ByteBuf::readDouble);
    /**
     * The length is a four-byte int with no size limit, where Minecraft writes a VarInt and caps
     * strings at 32767.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buffer, text) -> { byte[] bytes = text.getBytes(StandardCharsets.UTF_8); buffer.writeInt(bytes.length).writeBytes(bytes); }, buffer -> buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString());
    static <T> StreamCodec<ByteBuf, T> idMapper(IntFunction<T> byId, ToIntFunction<T> toId) {
        // Ids are four-byte ints here, not VarInts as in Minecraft.
        return StreamCodec.of((buffer, value) -> buffer.writeInt(toId.applyAsInt(value)), buffer -> byId.apply(buffer.readInt()));
    }
    static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list(int maxSize) {
        return codec -> StreamCodec.of((buffer, list) -> { buffer.writeInt(list.size()); list.forEach(value -> codec.encode(buffer, value)); }, buffer -> {
            int size = buffer.readInt();
            if (size > maxSize) throw new IllegalStateException(size + " elements exceed the maximum of " + maxSize);
            List<V> list = new ArrayList<>();
            for (int i = 0; i < size; i++) list.add(codec.decode(buffer));
            return list;
        });
    }
    static <B extends ByteBuf, K, V, M extends Map<K, V>> StreamCodec<B, M> map(IntFunction<? extends M> factory, StreamCodec<? super B, K> keys, StreamCodec<? super B, V> values) {
        return StreamCodec.of((buffer, map) -> {
            buffer.writeInt(map.size());
            map.forEach((key, value) -> { keys.encode(buffer, key); values.encode(buffer, value); });
        }, buffer -> {
            int size = buffer.readInt();
            M map = factory.apply(size);
            for (int i = 0; i < size; i++) map.put(keys.decode(buffer), values.decode(buffer));
            return map;
        });
    }
}
