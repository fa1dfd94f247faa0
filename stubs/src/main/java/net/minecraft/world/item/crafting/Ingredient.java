// Minecraft stand-in.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.Predicate;
import io.netty.buffer.ByteBuf;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
public record Ingredient(List<Item> items) implements Predicate<ItemStack> {
    /**
     * Only item objects decode; the public codec also accepts tag objects.
     */
    private static final Codec<Ingredient> VALUE = json -> json.isJsonObject()
            ? Codec.STRING.fieldOf("item").decode(json.getAsJsonObject()).flatMap(Ingredient::item) : DataResult.error(() -> "Not an ingredient: " + json);
    public static final Codec<Ingredient> CODEC = json -> json.isJsonArray()
            ? VALUE.listOf().parse(json).map(list -> new Ingredient(list.stream().flatMap(value -> value.items.stream()).toList())) : VALUE.parse(json);
    public static final Codec<Ingredient> CODEC_NONEMPTY = CODEC.validate(ingredient -> ingredient.items.isEmpty() ? DataResult.error(() -> "Empty ingredient") : DataResult.success(ingredient));
    private static final StreamCodec<ByteBuf, List<String>> ITEM_IDS = ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list(Integer.MAX_VALUE));
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buffer, ingredient) -> ITEM_IDS.encode(buffer, ingredient.items.stream().map(Item::toString).toList()),
            buffer -> new Ingredient(ITEM_IDS.decode(buffer).stream().map(id -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(id))).toList()));
    private static DataResult<Ingredient> item(String id) {
        return DataResult.attempt(() -> new Ingredient(List.of(Objects.requireNonNull(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)), "Unknown item: " + id))));
    }
    public ItemStack[] getItems() { return items.stream().map(ItemStack::new).toArray(ItemStack[]::new); }
    /**
     * An empty ingredient matches nothing here, while the public class matches an empty stack; a
     * null stack throws here rather than giving false.
     */
    public boolean test(ItemStack stack) { return !stack.isEmpty() && items.contains(stack.getItem()); }
}
