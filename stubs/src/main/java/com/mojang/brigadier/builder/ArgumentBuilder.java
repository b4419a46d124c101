// Stand-in: brigadier's builders, also the tree node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.CommandDispatcher.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.*;
import java.util.function.Predicate;

/**
 * Serves as builder and tree node at once; brigadier builds separate CommandNodes.
 */
public class ArgumentBuilder<S> {
    public final String name;
    public final ArgumentType<?> type; // null for a literal
    public final List<ArgumentBuilder<S>> kids = new ArrayList<>();
    public Predicate<S> req = s -> true;
    public Command<S> cmd;
    public SuggestionProvider<S> sug;

    public ArgumentBuilder(String n, ArgumentType<?> t) { name = n; type = t; }

    public ArgumentBuilder<S> requires(Predicate<S> p) { req = p; return this; }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> b) { kids.add(b); return this; }

    public ArgumentBuilder<S> executes(Command<S> c) { cmd = c; return this; }

    public ArgumentBuilder<S> suggests(SuggestionProvider<S> p) { sug = p; return this; }
}
