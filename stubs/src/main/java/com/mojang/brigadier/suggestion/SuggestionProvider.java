// Stand-in: brigadier's SuggestionProvider.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.CommandContext;
import java.util.List;

public interface SuggestionProvider<S> {
    /**
     * Returns a plain list here; brigadier returns a CompletableFuture of Suggestions built from a
     * SuggestionsBuilder.
     */
    List<String> getSuggestions(CommandContext<S> c, String typed);
}
