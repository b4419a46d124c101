// Stand-in for brigadier's IntegerArgumentType: an integer argument with a lower bound.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType {
    public static ArgumentType<Integer> integer(int min) {
        return w -> {
            int v;
            try {
                v = Integer.parseInt(w);
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Invalid integer '" + w + "'");
            }
            if (v < min) throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + v);
            return v;
        };
    }

    public static int getInteger(CommandContext<?> c, String n) {
        return c.getArgument(n, Integer.class);
    }
}
