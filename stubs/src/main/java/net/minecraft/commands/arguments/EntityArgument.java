// Stand-in: Minecraft's EntityArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument {
    public static ArgumentType<String> m_91470_() { return w -> w; }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> c, String n) throws CommandSyntaxException {
        var w = (String) c.args.get(n);
        List<ServerPlayer> r = new ArrayList<>();
        // Only "@a" or an exact player name in the source's level matches; Minecraft parses full
        // selectors.
        for (var p : c.getSource().level.m_6907_())
            if (p instanceof ServerPlayer s && (w.equals("@a") || w.equals(s.m_6302_()))) r.add(s);
        if (r.isEmpty()) throw new CommandSyntaxException("No player was found");
        return r;
    }
}
