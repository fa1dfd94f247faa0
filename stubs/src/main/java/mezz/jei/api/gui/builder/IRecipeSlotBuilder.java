// JEI stand-in.
package mezz.jei.api.gui.builder;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
public record IRecipeSlotBuilder(boolean output, int x, int y, List<ItemStack> stacks, List<BiConsumer<IRecipeSlotBuilder, ITooltipBuilder>> tooltipCallbacks) {
    /**
     * This does nothing here; in JEI it gives the slot the output-slot background.
     */
    public IRecipeSlotBuilder setOutputSlotBackground() { return this; }
    public IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks) { this.stacks.addAll(stacks); return this; }
    public IRecipeSlotBuilder addRichTooltipCallback(BiConsumer<IRecipeSlotBuilder, ITooltipBuilder> callback) { tooltipCallbacks.add(callback); return this; }
    public List<Component> getTooltip() { ITooltipBuilder tooltip = new ITooltipBuilder(); tooltipCallbacks.forEach(callback -> callback.accept(this, tooltip)); return tooltip.lines; }
}
