// Stand-in for brigadier's ArgumentBuilder: the builder doubles as the command tree node it describes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    public final ArgumentType<?> type;
    public final List<ArgumentBuilder<S, ?>> kids = new ArrayList<>();
    public Predicate<S> req = s -> true;
    public Command<S> cmd;
    public SuggestionProvider<S> sug;

    ArgumentBuilder(String n, ArgumentType<?> t) {
        name = n;
        type = t;
    }

    @SuppressWarnings("unchecked")
    T me() {
        return (T) this;
    }

    public T requires(Predicate<S> p) {
        req = p;
        return me();
    }

    public T then(ArgumentBuilder<S, ?> b) {
        kids.add(b);
        return me();
    }

    public T executes(Command<S> c) {
        cmd = c;
        return me();
    }
}
