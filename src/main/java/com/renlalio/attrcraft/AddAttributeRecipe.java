/*
 * A shapeless crafting recipe that raises attribute modifiers on one target item. It accepts a
 * grid holding exactly one target stack plus stacks that match the modifier ingredients one to
 * one. The output is a single copy of the target with each configured attribute increased by its
 * amount, capped at its max. Both matches and assemble locate the target through findTarget. Both
 * also find "our" modifier on the stack through the id built by getModifierId, so each craft
 * updates the same entry instead of stacking new ones. The nested Serializer reads the recipe from
 * data files and syncs it over the network, always with the MISC book category.
 */
package com.renlalio.attrcraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.util.RecipeMatcher;

public class AddAttributeRecipe extends CustomRecipe {
    private final Ingredient target;
    private final List<Ingredient> modifier;
    private final Map<String, AttributeEntry> attributes;

    public AddAttributeRecipe(CraftingBookCategory category, Ingredient target, List<Ingredient> modifier, Map<String, AttributeEntry> attributes) {
        super(category);
        this.target = target;
        this.modifier = modifier;
        this.attributes = attributes;
    }

    /**
     * Builds a stable modifier id per attribute, e.g. "minecraft:generic.armor" becomes
     * "attrcraft:recipe/minecraft/generic.armor"; the colon is replaced because a resource
     * location path may not contain one.
     */
    private static ResourceLocation getModifierId(String attributeId) {
        return ResourceLocation.fromNamespaceAndPath(AttributeCrafting.MODID, "recipe/" + attributeId.replace(':', '/'));
    }

    public Ingredient getTarget() {
        return this.target;
    }

    public List<Ingredient> getModifier() {
        return this.modifier;
    }

    public Map<String, AttributeEntry> getAttributes() {
        return this.attributes;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // True only when a target and an exact set of modifiers were found and no configured
        // attribute has reached its max; an empty or mismatched grid gives false.
        return findTarget(input).map(targetStack -> !isTargetAtMax(targetStack)).orElse(false);
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        // The target is searched again from the grid, and the result is empty if none is found.
        ItemStack targetStack = findTarget(input).orElse(ItemStack.EMPTY);
        if (targetStack.isEmpty()) return ItemStack.EMPTY;

        // Works on a copy so the input stack is left unchanged, and forces count 1 so a stacked
        // target still yields one item.
        ItemStack output = targetStack.copy();
        output.setCount(1);

        // Without the component, the item's default modifiers are used as the starting list so
        // they are carried into the component written below.
        ItemAttributeModifiers modifiers = output.get(DataComponents.ATTRIBUTE_MODIFIERS);
        if (modifiers == null) {
            modifiers = output.getItem().getDefaultAttributeModifiers(targetStack);
        }
        // Copied into a mutable list because entries are removed and appended while processing
        // each attribute.
        List<ItemAttributeModifiers.Entry> entries = new ArrayList<>(modifiers.modifiers());

        var attributeRegistry = registries.lookupOrThrow(Registries.ATTRIBUTE);

        for (var entry : attributes.entrySet()) {
            String attId = entry.getKey();
            AttributeEntry recipeEntry = entry.getValue();

            // Both parsing and the registry lookup throw if the attribute id in the recipe is
            // malformed or not registered.
            var attribute = attributeRegistry.getOrThrow(ResourceKey.create(Registries.ATTRIBUTE, ResourceLocation.parse(attId)));
            var modifierId = getModifierId(attId);

            double oldAmount = 0;

            // Removes every entry with this attribute and our id, keeping the amount of the last
            // one removed; modifiers from any other source stay untouched.
            var iter = entries.iterator();
            while (iter.hasNext()) {
                var oldEntry = iter.next();
                if (oldEntry.attribute().equals(attribute) && oldEntry.modifier().id().equals(modifierId)) {
                    oldAmount = oldEntry.modifier().amount();
                    iter.remove();
                }
            }

            // Example: old 2.0, amount 1.5, max 3.0 gives min(3.5, 3.0) = 3.0; on a first craft
            // old is 0, so the result is 1.5.
            var newAmount = Math.min(oldAmount + recipeEntry.amount(), recipeEntry.max());

            var attributeModifier = new AttributeModifier(modifierId, newAmount, recipeEntry.operation());
            entries.add(new ItemAttributeModifiers.Entry(attribute, attributeModifier, recipeEntry.equipmentSlotGroup()));
        }


        // Replaces the whole component and keeps the tooltip visibility of the list it started
        // from.
        output.set(DataComponents.ATTRIBUTE_MODIFIERS, new ItemAttributeModifiers(entries, modifiers.showInTooltip()));

        return output;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // 需要至少 2x2 的合成网格
        return width >= 2 && height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.ADD_ATTRIBUTE_SERIALIZER.get();
    }

    public static class Serializer implements RecipeSerializer<AddAttributeRecipe> {
        /**
         * Caps the modifier list both when decoding recipe files and when decoding the network
         * list.
         */
        private static final int MAX_MODIFIERS = 8;

        /**
         * Each ingredient must be non-empty, and the list must hold 1 to 8 of them.
         */
        private static final Codec<List<Ingredient>> MODIFIER_CODEC = Ingredient.CODEC_NONEMPTY.listOf().validate(list -> {
            if (list.isEmpty()) return DataResult.error(() -> "No modifier ingredients");
            if (list.size() > MAX_MODIFIERS) return DataResult.error(() -> "Too many modifier ingredients");
            return DataResult.success(list);
        });

        /**
         * Keys are attribute ids kept as strings and parsed only when the recipe is used, so a bad
         * id is not rejected here; an empty map is rejected.
         */
        private static final Codec<Map<String, AttributeEntry>> ATTRIBUTES_CODEC = Codec.unboundedMap(Codec.STRING, AttributeEntry.CODEC.codec()).validate(map -> map.isEmpty() ? DataResult.error(() -> "attributes cannot be empty") : DataResult.success(map));

        public static final MapCodec<AddAttributeRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Ingredient.CODEC.fieldOf("target").forGetter(AddAttributeRecipe::getTarget),
                MODIFIER_CODEC.fieldOf("modifier").forGetter(AddAttributeRecipe::getModifier),
                ATTRIBUTES_CODEC.fieldOf("attributes").forGetter(AddAttributeRecipe::getAttributes)
        ).apply(instance, (target, modifier, attributes) -> new AddAttributeRecipe(CraftingBookCategory.MISC, target, modifier, attributes)));


        /**
         * Network form of the same three fields; the category is not sent and is rebuilt as MISC
         * on receipt.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, AddAttributeRecipe> STREAM_CODEC = StreamCodec.composite(
                Ingredient.CONTENTS_STREAM_CODEC, AddAttributeRecipe::getTarget,
                Ingredient.CONTENTS_STREAM_CODEC.apply(ByteBufCodecs.list(MAX_MODIFIERS)), AddAttributeRecipe::getModifier,
                ByteBufCodecs.map(HashMap::new, ByteBufCodecs.STRING_UTF8, AttributeEntry.STREAM_CODEC), AddAttributeRecipe::getAttributes,
                (target, modifier, attributes) -> new AddAttributeRecipe(CraftingBookCategory.MISC, target, modifier, attributes)
        );

        @Override
        public MapCodec<AddAttributeRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, AddAttributeRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }

    // 寻找并返回目标物品
    public Optional<ItemStack> findTarget(CraftingInput input) {
        // Empty slots are dropped, so the grid shape and positions do not matter.
        List<ItemStack> inputs = input.items().stream().filter(stack -> !stack.isEmpty()).toList();
        // Each stack that passes the target test is tried in turn, which handles a target
        // ingredient that could also match a modifier. The remaining stacks must be as many as the
        // modifiers and pair with them one to one. Example: sword, diamond, diamond against
        // modifiers [diamond, diamond] matches; an extra stack fails the size check.
        for (int i = 0; i < inputs.size(); i++) {
            var candidate = inputs.get(i);
            if (target.test(candidate)) {
                List<ItemStack> remaining = new ArrayList<>(inputs);
                remaining.remove(i);
                // 利用 matcher 验证修正物的匹配
                if (remaining.size() == modifier.size() && RecipeMatcher.findMatches(remaining, modifier) != null) {
                    return Optional.of(candidate);
                }
            }
        }
        return Optional.empty();
    }

    // 查询当前物品的属性值是否已经达到最大值
    public boolean isTargetAtMax(ItemStack stack) {
        var modifiers = stack.get(DataComponents.ATTRIBUTE_MODIFIERS);
        if (modifiers == null) {
            return false; // 如果没有自定义属性，说明肯定没达到上限
        }

        for (var entry : attributes.entrySet()) {
            String attId = entry.getKey();
            double max = entry.getValue().max();
            // Resolved against the built-in attribute registry; an unknown id throws.
            var attribute = BuiltInRegistries.ATTRIBUTE.getHolderOrThrow(ResourceKey.create(Registries.ATTRIBUTE, ResourceLocation.parse(attId)));
            var modifierId = getModifierId(attId);

            for (var modifierEntry : modifiers.modifiers()) {
                if (modifierEntry.attribute().equals(attribute) && modifierEntry.modifier().id().equals(modifierId)) {
                    // Example: max 3.0 and a stored amount of 3.0 returns true, so matches fails
                    // and the item cannot be upgraded further.
                    double ourAmount = modifierEntry.modifier().amount();
                    // 只要 attributes 中的任意一个属性达到上限，则配方就不能进行加点操作
                    if (ourAmount >= max) return true;
                }
            }
        }
        return false;
    }
}
