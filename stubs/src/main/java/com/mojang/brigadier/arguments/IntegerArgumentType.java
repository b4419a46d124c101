// Stand-in: brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType {
    public static ArgumentType<Integer> integer(int min) {
        return w -> {
            try {
                int v = Integer.parseInt(w);
                if (v < min) throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + v);
                return v;
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Invalid integer '" + w + "'");
            }
        };
    }

    /**
     * A missing argument throws NullPointerException here; brigadier throws
     * IllegalArgumentException.
     */
    public static int getInteger(CommandContext<?> c, String n) { return (int) c.args.get(n); }
}
