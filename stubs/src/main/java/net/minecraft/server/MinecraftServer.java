// Stand-in: Minecraft's integrated server; its main is the example.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

public class MinecraftServer {
    public static MinecraftServer current;
    public final Level level = new Level(false);
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    public MinecraftServer() {
        current = this;
        // A fresh client replaces the shared one; Minecraft creates its client only once at
        // startup.
        Minecraft.instance = new Minecraft();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(level, name);
        level.m_7967_(player);
        Minecraft mc = Minecraft.m_91087_();
        // The client-side copy is made here directly, with the server entity's id, rather than
        // sent over the network.
        AbstractClientPlayer clientCopy = new AbstractClientPlayer(mc.f_91073_, name);
        clientCopy.m_20234_(player.m_19879_());
        mc.f_91073_.m_7967_(clientCopy);
        if (mc.f_91074_ == null) mc.f_91074_ = clientCopy;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    // Loads the mods, joins "Dev" (op), runs the command line given as Dev and prints Dev's inventory.
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        ServerPlayer dev = server.join("Dev");
        try {
            server.commands.execute(String.join(" ", args), new CommandSourceStack(server.level, dev, 4));
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
        System.out.println("Inventory of Dev: " + dev.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).toList());
    }
}
