// Stand-in for Minecraft's SharedSuggestionProvider: suggests the values that start with the typed word.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> m_82981_(Stream<String> v, SuggestionsBuilder b) {
        String r = b.getRemaining();
        v.filter(s -> s.regionMatches(true, 0, r, 0, r.length())).forEach(b::suggest);
        return b.buildFuture();
    }
}
