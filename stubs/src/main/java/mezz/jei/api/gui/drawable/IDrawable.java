// JEI stand-in.
package mezz.jei.api.gui.drawable;
import net.minecraft.client.gui.GuiGraphics;
public interface IDrawable {
    /**
     * JEI has no default size; here it is 16 by 16.
     */
    default int getWidth() { return 16; }
    default int getHeight() { return 16; }
    void draw(GuiGraphics guiGraphics, int xOffset, int yOffset);
}
