// Stand-in: Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class Commands {
    public static ArgumentBuilder<CommandSourceStack> m_82127_(String n) { return new ArgumentBuilder<>(n, null); }

    public static ArgumentBuilder<CommandSourceStack> m_82129_(String n, ArgumentType<?> t) { return new ArgumentBuilder<>(n, t); }
}
