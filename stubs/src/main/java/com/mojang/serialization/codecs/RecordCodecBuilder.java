// DataFixerUpper stand-in.
package com.mojang.serialization.codecs;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;
public record RecordCodecBuilder<O, F>(MapCodec<F> field) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return builder.apply(new Instance<>()).field(); }
    public static final class Instance<O> {
        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) { return new P3<>(a.field, b.field, c.field); }
        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new P4<>(a.field, b.field, c.field, d.field);
        }
    }
    public record P3<O, A, B, C>(MapCodec<A> a, MapCodec<B> b, MapCodec<C> c) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<A, B, C, O> function) {
            // Stops at the first failing field in group order, whereas DFU combines the messages
            // of every failing field.
            return new RecordCodecBuilder<>(o -> a.decode(o).flatMap(x -> b.decode(o).flatMap(y -> c.decode(o).map(z -> function.apply(x, y, z)))));
        }
    }
    public record P4<O, A, B, C, D>(MapCodec<A> a, MapCodec<B> b, MapCodec<C> c, MapCodec<D> d) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<A, B, C, D, O> function) {
            return new RecordCodecBuilder<>(o -> a.decode(o).flatMap(w -> b.decode(o).flatMap(x -> c.decode(o).flatMap(y -> d.decode(o).map(z -> function.apply(w, x, y, z))))));
        }
    }
}
