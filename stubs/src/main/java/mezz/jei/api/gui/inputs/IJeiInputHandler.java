// JEI stand-in.
package mezz.jei.api.gui.inputs;
import net.minecraft.client.gui.navigation.ScreenRectangle;
public interface IJeiInputHandler { ScreenRectangle getArea(); boolean handleMouseScrolled(double mouseX, double mouseY, double scrollDeltaX, double scrollDeltaY); }
