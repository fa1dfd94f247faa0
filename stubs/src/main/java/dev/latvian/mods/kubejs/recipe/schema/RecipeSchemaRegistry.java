// KubeJS stand-in.
package dev.latvian.mods.kubejs.recipe.schema;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class RecipeSchemaRegistry {
    public final Map<ResourceLocation, RecipeSchema> schemas = new LinkedHashMap<>();
    public void register(ResourceLocation id, RecipeSchema schema) { schemas.put(id, schema); }
}
