// Stand-in: Minecraft's CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class CommandSourceStack {
    public final Level level;
    final ServerPlayer player;
    final int perm;
    public final List<String> messages = new ArrayList<>();

    public CommandSourceStack(Level l, ServerPlayer p, int n) {
        level = l;
        player = p;
        perm = n;
    }

    public boolean m_6761_(int l) { return perm >= l; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /**
     * Records and prints; the broadcast flag is ignored, whereas Minecraft then informs operators.
     */
    public void m_288197_(Supplier<Component> m, boolean b) {
        var s = m.get().getString();
        messages.add(s);
        System.out.println(s);
    }
}
