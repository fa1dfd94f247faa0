// JEI stand-in.
package mezz.jei.api.gui.builder;
import java.util.*;
public class IRecipeLayoutBuilder {
    public final List<IRecipeSlotBuilder> slots = new ArrayList<>();
    public boolean shapeless;
    public void setShapeless() { shapeless = true; }
    public IRecipeSlotBuilder addInputSlot(int x, int y) { return add(false, x, y); }
    public IRecipeSlotBuilder addOutputSlot(int x, int y) { return add(true, x, y); }
    private IRecipeSlotBuilder add(boolean output, int x, int y) { slots.add(new IRecipeSlotBuilder(output, x, y, new ArrayList<>(), new ArrayList<>())); return slots.get(slots.size() - 1); }
}
