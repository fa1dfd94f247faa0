/*
 * Shows attribute recipes in JEI as a shapeless 3x3 grid, an arrow and one output slot. Each
 * recipe's attributes, sorted by id, form pages that the output-slot tooltip shows one at a time.
 * The current page per recipe lives in currentPages: the tooltip callback reads it each time the
 * tooltip is built, and the Ctrl+scroll handler added in createRecipeExtras writes it. Both call
 * getPages separately, so their page indices agree only because the sort is deterministic.
 */
package com.renlalio.attrcraft.integration.jei;

import com.renlalio.attrcraft.AttributeEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.gui.inputs.IJeiInputHandler;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.Nullable;

public final class AttributeRecipeCategory extends AbstractRecipeCategory<AttributeJeiRecipe> {
    /**
     * Page index per displayed recipe, where a missing entry means page 0. Keys use record
     * equality, so recipes with equal id, source and outputs share one page index.
     */
    private final Map<AttributeJeiRecipe, Integer> currentPages = new HashMap<>();
    private final ICraftingGridHelper craftingGridHelper;
    private final IDrawable recipeArrow;

    public AttributeRecipeCategory(IGuiHelper guiHelper) {
        // The 116x54 area fits the 54-pixel-square grid of 18-pixel slots at the left, the arrow
        // at x 62 and the 18-pixel output slot at x 96.
        super(
            AttrcraftJeiPlugin.TYPE,
            Component.translatable("jei.attrcraft.category.add_attribute"),
            createCategoryIcon(guiHelper),
            116,
            54
        );
        this.craftingGridHelper = guiHelper.createCraftingGridHelper();
        this.recipeArrow = guiHelper.getRecipeArrow();
    }

    @Override
    public @Nullable ResourceLocation getRegistryName(AttributeJeiRecipe recipe) {
        return recipe.id();
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AttributeJeiRecipe recipe, IFocusGroup focuses) {
        List<Ingredient> ingredients = new ArrayList<>();
        // The target is added before the modifiers, so it comes first in the grid order.
        ingredients.add(recipe.source().getTarget());
        ingredients.addAll(recipe.source().getModifier());
        builder.setShapeless();
        this.craftingGridHelper.createAndSetIngredients(builder, ingredients, 0, 0);

        // Computed once here and captured by the tooltip lambda, so a later page change only moves
        // the index, not the list.
        List<Map.Entry<String, AttributeEntry>> pages = getPages(recipe);

        builder.addOutputSlot(96, 19)
            .setOutputSlotBackground()
            .addItemStacks(recipe.outputs())
            .addRichTooltipCallback((slotView, tooltip) -> {
                // With no attributes the tooltip gets no extra lines.
                if (pages.isEmpty()) {
                    return;
                }
                // Read on every tooltip build, so a Ctrl+scroll shows up on the next tooltip
                // without rebuilding the layout.
                int currentPage = this.currentPages.getOrDefault(recipe, 0);
                // changePage keeps the stored index within 0 to pages.size()-1 through floorMod;
                // with one page nothing writes it, so the default 0 applies.
                Map.Entry<String, AttributeEntry> entry = pages.get(currentPage);
                AttributeEntry attribute = entry.getValue();
                tooltip.add(Component.translatable("jei.attrcraft.tooltip.recipe").withStyle(ChatFormatting.GOLD));
                // The page number is shown one-based, e.g. index 1 of 3 pages reads as 2 of 3.
                tooltip.add(Component.translatable("jei.attrcraft.tooltip.page", currentPage + 1, pages.size())
                    .withStyle(ChatFormatting.GRAY));
                tooltip.add(Component.translatable("jei.attrcraft.tooltip.attribute.id", entry.getKey())
                    .withStyle(ChatFormatting.DARK_AQUA));
                tooltip.add(Component.translatable("jei.attrcraft.tooltip.attribute.amount", attribute.amount())
                    .withStyle(ChatFormatting.GREEN));
                tooltip.add(Component.translatable("jei.attrcraft.tooltip.attribute.max", attribute.max())
                    .withStyle(ChatFormatting.YELLOW));
                tooltip.add(Component.translatable("jei.attrcraft.tooltip.attribute.operation", attribute.operation().getSerializedName())
                    .withStyle(ChatFormatting.AQUA));
                tooltip.add(Component.translatable(
                        "jei.attrcraft.tooltip.attribute.equipmentSlotGroup",
                        attribute.equipmentSlotGroup().getSerializedName()
                    )
                    .withStyle(ChatFormatting.LIGHT_PURPLE));
                // The hint appears exactly when createRecipeExtras installs the scroll handler.
                if (pages.size() > 1) {
                    tooltip.add(Component.translatable("jei.attrcraft.tooltip.next_page").withStyle(ChatFormatting.DARK_GRAY));
                }
            });
    }

    @Override
    public void draw(AttributeJeiRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        this.recipeArrow.draw(guiGraphics, 62, 19);
    }

    @Override
    public void createRecipeExtras(IRecipeExtrasBuilder builder, AttributeJeiRecipe recipe, IFocusGroup focuses) {
        List<Map.Entry<String, AttributeEntry>> pages = getPages(recipe);
        // Zero or one page needs no paging, so no input handler is added.
        if (pages.size() <= 1) {
            return;
        }

        builder.addInputHandler(new IJeiInputHandler() {
            @Override
            public ScreenRectangle getArea() {
                // Matches the output slot bounds, so scrolling pages only while the pointer is
                // over the result.
                return new ScreenRectangle(96, 19, 18, 18);
            }

            @Override
            public boolean handleMouseScrolled(double mouseX, double mouseY, double scrollDeltaX, double scrollDeltaY) {
                // Without Ctrl, returning false leaves the scroll unhandled so plain scrolling
                // keeps its usual effect.
                if (!Screen.hasControlDown()) {
                    return false;
                }

                if (scrollDeltaY == 0) {
                    return false;
                }

                // Scrolling up (positive delta) steps back a page and scrolling down steps
                // forward.
                int offset = scrollDeltaY > 0 ? -1 : 1;
                changePage(recipe, pages.size(), offset);
                return true;
            }
        });
    }

    /**
     * Builds the category icon: the crafting table item with a small gold Attr+ label drawn over
     * it.
     */
    private static IDrawable createCategoryIcon(IGuiHelper guiHelper) {
        IDrawable craftingTable = guiHelper.createDrawableItemLike(Blocks.CRAFTING_TABLE);

        return new IDrawable() {
            @Override
            public int getWidth() {
                return craftingTable.getWidth();
            }

            @Override
            public int getHeight() {
                return craftingTable.getHeight();
            }

            @Override
            public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
                craftingTable.draw(guiGraphics, xOffset, yOffset);
                // Push and pop confine the translate and scale to the label so they do not affect
                // later drawing.
                guiGraphics.pose().pushPose();
                // Places the label near the left edge, halfway down, at depth 200 so it draws in
                // front of the item.
                guiGraphics.pose().translate(xOffset + 1, yOffset + 9, 200);
                // Half scale shrinks the text to fit inside the icon.
                guiGraphics.pose().scale(0.5f, 0.5f, 1.0f);
                guiGraphics.drawString(
                    Minecraft.getInstance().font,
                    "Attr+",
                    0,
                    0,
                    0xFFD700,
                    true
                );
                guiGraphics.pose().popPose();
            }
        };
    }

    /**
     * Sorting by attribute id gives the same page order on every call, whatever order
     * getAttributes returns.
     */
    private static List<Map.Entry<String, AttributeEntry>> getPages(AttributeJeiRecipe recipe) {
        return recipe.source()
            .getAttributes()
            .entrySet()
            .stream()
            .sorted(Map.Entry.comparingByKey())
            .toList();
    }

    private void changePage(AttributeJeiRecipe recipe, int pageCount, int offset) {
        int currentPage = this.currentPages.getOrDefault(recipe, 0);
        // floorMod wraps both ways: with 3 pages, 0 + -1 gives 2 and 2 + 1 gives 0.
        int nextPage = Math.floorMod(currentPage + offset, pageCount);
        this.currentPages.put(recipe, nextPage);
    }
}
