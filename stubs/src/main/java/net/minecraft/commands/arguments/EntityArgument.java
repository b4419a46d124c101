// Stand-in for Minecraft's EntityArgument: a player name or @a, resolved against the source's level.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument {
    public static ArgumentType<String> m_91470_() {
        return w -> w;
    }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> c, String n) throws CommandSyntaxException {
        String w = c.getArgument(n, String.class);
        List<ServerPlayer> r = new ArrayList<>();
        for (var p : c.getSource().level.m_6907_())
            if (p instanceof ServerPlayer s && (w.equals("@a") || w.equals(s.m_6302_()))) r.add(s);
        if (r.isEmpty()) throw new CommandSyntaxException("No player was found");
        return r;
    }
}
