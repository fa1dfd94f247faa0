// DataFixerUpper stand-in.
package com.mojang.serialization;
import java.util.function.*;
/**
 * Keeps no partial result or lifecycle, unlike DFU, whose errors can carry a partial value.
 */
public record DataResult<R>(R value, Supplier<String> error) {
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public static <R> DataResult<R> attempt(Supplier<R> decoding) {
        try { return success(decoding.get()); } catch (RuntimeException exception) { return error(exception::getMessage); }
    }
    public <T> DataResult<T> map(Function<? super R, ? extends T> function) { return error == null ? success(function.apply(value)) : error(error); }
    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> function) { return error == null ? function.apply(value) : error(error); }
    public R getOrThrow() { if (error != null) throw new IllegalStateException(error.get()); return value; }
}
