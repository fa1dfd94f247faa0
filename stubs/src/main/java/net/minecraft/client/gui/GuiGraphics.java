// Minecraft stand-in: draws nothing.
package net.minecraft.client.gui;
import com.mojang.blaze3d.vertex.PoseStack;
public class GuiGraphics {
    public PoseStack pose() { return new PoseStack(); }
    /**
     * This returns x unchanged; Minecraft returns where the drawn text ends.
     */
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) { return x; }
}
