// Stand-in: brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    /**
     * Any characters pass, unlike brigadier's word.
     */
    public static ArgumentType<String> word() { return w -> w; }

    public static String getString(CommandContext<?> c, String n) { return (String) c.args.get(n); }
}
