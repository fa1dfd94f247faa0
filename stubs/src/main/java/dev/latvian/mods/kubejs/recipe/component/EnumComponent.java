// KubeJS stand-in.
package dev.latvian.mods.kubejs.recipe.component;
import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;
public final class EnumComponent {
    /**
     * The type and codec are dropped here; KubeJS keeps both on the component.
     */
    public static <E extends Enum<E>> RecipeComponent<E> of(ResourceLocation id, Class<E> type, Codec<E> codec) { return RecipeComponent.named(id.toString()); }
}
