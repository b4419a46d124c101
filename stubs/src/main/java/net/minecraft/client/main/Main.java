// Stand-in for Minecraft's client main: the example.
package net.minecraft.client.main;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

public class Main {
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
