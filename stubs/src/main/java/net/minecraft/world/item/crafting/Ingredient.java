// Minecraft stand-in.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.IntStream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
public record Ingredient(List<Item> items) implements Predicate<ItemStack> {
    private static final Codec<Ingredient> VALUE = json -> json.isJsonObject()
            ? Codec.STRING.fieldOf("item").decode(json.getAsJsonObject()).flatMap(Ingredient::item) : DataResult.error(() -> "Not an ingredient: " + json);
    public static final Codec<Ingredient> CODEC = json -> json.isJsonArray()
            ? VALUE.listOf().parse(json).map(list -> new Ingredient(list.stream().flatMap(value -> value.items.stream()).toList())) : VALUE.parse(json);
    public static final Codec<Ingredient> CODEC_NONEMPTY = CODEC.validate(ingredient -> ingredient.items.isEmpty() ? DataResult.error(() -> "Empty ingredient") : DataResult.success(ingredient));
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buffer, ingredient) -> {
        buffer.writeInt(ingredient.items.size());
        ingredient.items.forEach(item -> ByteBufCodecs.STRING_UTF8.encode(buffer, item.toString()));
    }, buffer -> new Ingredient(IntStream.range(0, buffer.readInt()).mapToObj(i -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(ByteBufCodecs.STRING_UTF8.decode(buffer)))).toList()));
    private static DataResult<Ingredient> item(String id) {
        return DataResult.attempt(() -> new Ingredient(List.of(Objects.requireNonNull(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)), "Unknown item: " + id))));
    }
    public ItemStack[] getItems() { return items.stream().map(ItemStack::new).toArray(ItemStack[]::new); }
    public boolean test(ItemStack stack) { return !stack.isEmpty() && items.contains(stack.getItem()); }
}
