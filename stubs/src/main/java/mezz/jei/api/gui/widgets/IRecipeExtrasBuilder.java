// JEI stand-in.
package mezz.jei.api.gui.widgets;
import java.util.*;
import mezz.jei.api.gui.inputs.IJeiInputHandler;
public class IRecipeExtrasBuilder {
    public final List<IJeiInputHandler> inputHandlers = new ArrayList<>();
    public void addInputHandler(IJeiInputHandler handler) { inputHandlers.add(handler); }
    public boolean handleMouseScrolled(double x, double y, double scrollDeltaY) {
        return inputHandlers.stream().anyMatch(handler -> handler.getArea().containsPoint((int) x, (int) y) && handler.handleMouseScrolled(x, y, 0, scrollDeltaY));
    }
}
