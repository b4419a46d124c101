// Stand-in for Minecraft's Commands: literal/argument builder shortcuts typed to CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class Commands {
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String n) {
        return LiteralArgumentBuilder.literal(n);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String n, ArgumentType<T> t) {
        return RequiredArgumentBuilder.argument(n, t);
    }
}
