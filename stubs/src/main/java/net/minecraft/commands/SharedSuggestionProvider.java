// Stand-in: Minecraft's SharedSuggestionProvider.
package net.minecraft.commands;

import java.util.List;
import java.util.stream.Stream;

public interface SharedSuggestionProvider {
    /**
     * Case-insensitive prefix filter returning a list, not Suggestions.
     */
    static List<String> m_82981_(Stream<String> v, String typed) { return v.filter(s -> s.regionMatches(true, 0, typed, 0, typed.length())).toList(); }
}
