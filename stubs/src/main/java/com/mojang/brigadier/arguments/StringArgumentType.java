// Stand-in for brigadier's StringArgumentType: a single-word string argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    public static ArgumentType<String> word() {
        return w -> w;
    }

    public static String getString(CommandContext<?> c, String n) {
        return c.getArgument(n, String.class);
    }
}
