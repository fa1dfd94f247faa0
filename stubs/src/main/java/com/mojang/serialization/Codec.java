// DataFixerUpper stand-in: decodes Gson trees.
package com.mojang.serialization;
import com.google.gson.*;
import java.util.*;
import java.util.function.Function;
public interface Codec<A> {
    /**
     * Decodes Gson trees directly, unlike DFU, whose parse takes DynamicOps and an input.
     */
    DataResult<A> parse(JsonElement json);
    Codec<Double> DOUBLE = json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
            ? DataResult.success(json.getAsDouble()) : DataResult.error(() -> "Not a number: " + json);
    Codec<String> STRING = json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
            ? DataResult.success(json.getAsString()) : DataResult.error(() -> "Not a string: " + json);
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return json -> DataResult.attempt(() -> {
            Map<K, V> map = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(entry -> map.put(keys.parse(new JsonPrimitive(entry.getKey())).getOrThrow(), values.parse(entry.getValue()).getOrThrow()));
            return map;
        });
    }
    default Codec<List<A>> listOf() { return json -> DataResult.attempt(() -> json.getAsJsonArray().asList().stream().map(element -> parse(element).getOrThrow()).toList()); }
    default Codec<A> validate(Function<A, DataResult<A>> check) { return json -> parse(json).flatMap(check); }
    /**
     * The message differs from DFU's "No key <name> in <input>".
     */
    default MapCodec<A> fieldOf(String name) { return object -> object.has(name) ? parse(object.get(name)) : DataResult.error(() -> "Missing field " + name); }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return object -> object.has(name) ? parse(object.get(name)) : DataResult.success(defaultValue); }
}
