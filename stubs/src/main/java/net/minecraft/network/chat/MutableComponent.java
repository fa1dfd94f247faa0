// Minecraft stand-in.
package net.minecraft.network.chat;
import java.util.*;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }
    /**
     * Both withStyle forms leave the component unstyled here, unlike Minecraft.
     */
    public MutableComponent withStyle(ChatFormatting format) { return this; }
    public MutableComponent withStyle(UnaryOperator<Style> change) { change.apply(Style.EMPTY); return this; }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    public String getString() {
        StringBuilder result = new StringBuilder(args == null ? text
                : I18n.get(text, Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray()));
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }
}
