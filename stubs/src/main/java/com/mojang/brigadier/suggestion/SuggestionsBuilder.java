// Stand-in for brigadier's SuggestionsBuilder: collects completions for the word being typed.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    final String rem;
    final List<String> list = new ArrayList<>();

    public SuggestionsBuilder(String r) {
        rem = r;
    }

    public String getRemaining() {
        return rem;
    }

    public SuggestionsBuilder suggest(String s) {
        list.add(s);
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(new Suggestions(list));
    }
}
