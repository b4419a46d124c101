// Stand-in: brigadier's CommandContext.
package com.mojang.brigadier.context;

import java.util.*;

public class CommandContext<S> {
    final S source;
    /**
     * Arguments sit in a public map here; brigadier exposes them only through getArgument.
     */
    public final Map<String, Object> args = new HashMap<>();

    public CommandContext(S s) { source = s; }

    public S getSource() { return source; }
}
