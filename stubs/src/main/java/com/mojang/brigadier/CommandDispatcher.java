// Brigadier stand-in.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.List;
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }
    /**
     * Unknown words throw IllegalArgumentException, unlike Brigadier's CommandSyntaxException.
     */
    public int execute(String input, S source) { return root.run(List.of(input.split(" ")), new CommandContext<>(source)); }
}
