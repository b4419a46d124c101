// Stand-in for brigadier's RequiredArgumentBuilder: a node parsing one word with an ArgumentType.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    RequiredArgumentBuilder(String n, ArgumentType<T> t) {
        super(n, t);
    }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String n, ArgumentType<T> t) {
        return new RequiredArgumentBuilder<>(n, t);
    }

    public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> p) {
        sug = p;
        return this;
    }
}
