// Stand-in for Minecraft's CommandSourceStack: who runs a command (level, optional player, permission level) and the replies sent back.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class CommandSourceStack {
    public final Level level;
    public final ServerPlayer player;
    public final int perm;
    public final List<String> messages = new ArrayList<>();

    public CommandSourceStack(Level l, ServerPlayer p, int perm) {
        level = l;
        player = p;
        this.perm = perm;
    }

    public boolean m_6761_(int l) {
        return perm >= l;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void m_288197_(Supplier<Component> m, boolean broadcast) {
        String s = m.get().getString();
        messages.add(s);
        System.out.println(s);
    }
}
