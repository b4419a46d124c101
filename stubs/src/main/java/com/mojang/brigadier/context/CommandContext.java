// Stand-in for brigadier's CommandContext: the source plus the arguments parsed so far.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
    public final S source;
    public final Map<String, Object> args = new HashMap<>();

    public CommandContext(S s) {
        source = s;
    }

    public S getSource() {
        return source;
    }

    public <V> V getArgument(String n, Class<V> c) {
        return c.cast(args.get(n));
    }
}
