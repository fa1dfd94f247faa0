// Brigadier stand-in.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;
public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
    private Command<S> command;
    private LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.put(child.literal, child); return this; }
    public LiteralArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
    /**
     * Brigadier builders execute nothing themselves; here a word path ending at a node without
     * executes throws NullPointerException.
     */
    public int run(List<String> words, CommandContext<S> context) {
        if (words.isEmpty()) return command.run(context);
        LiteralArgumentBuilder<S> child = children.get(words.get(0));
        if (child == null) throw new IllegalArgumentException("Unknown command: " + words.get(0));
        return child.run(words.subList(1, words.size()), context);
    }
}
