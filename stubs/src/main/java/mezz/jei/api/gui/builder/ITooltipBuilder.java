// JEI stand-in.
package mezz.jei.api.gui.builder;
import java.util.*;
import net.minecraft.network.chat.Component;
public class ITooltipBuilder {
    public final List<Component> lines = new ArrayList<>();
    public void add(Component line) { lines.add(line); }
}
