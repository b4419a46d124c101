package com.galvevik;

import com.dragonminez.client.util.KeyBinds;
import com.dragonminez.common.stats.*;
import com.galvevik.capability.WeightCapabilityProvider;
import com.galvevik.item.WeightItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the mods once, then joins player "Dev" to a fresh single-player server and client.
 */
abstract class HostTest {
    MinecraftServer server;
    ServerPlayer dev;
    Minecraft mc;

    @BeforeEach
    void join() throws Exception {
        ModLoader.load();
        Screen.altDown = false;
        KeyBinds.SECOND_FUNCTION_KEY.down = false;
        server = new MinecraftServer();
        dev = server.join("Dev");
        mc = Minecraft.m_91087_();
    }

    static <E extends Event> E post(E event) {
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    static ItemStack weight(WeightItem.WeightType type, int kg) {
        ItemStack stack = new ItemStack(ModItems.WEIGHT_ITEM.get());
        WeightItem.setWeightType(stack, type);
        WeightItem.setWeight(stack, kg);
        return stack;
    }

    static ItemStack slot(Entity entity) {
        return entity.getCapability(WeightCapabilityProvider.WEIGHT_CAPABILITY).map(h -> h.getStackInSlot(0)).orElse(null);
    }

    static void wear(Player player, ItemStack stack) {
        player.getCapability(WeightCapabilityProvider.WEIGHT_CAPABILITY).ifPresent(h -> h.setStackInSlot(0, stack));
    }

    static StatsData stats(Player player) {
        return player.getCapability(StatsCapability.INSTANCE).orElse(null);
    }

    /** The client's copy of a player. */
    Player client(Player player) {
        return (Player) mc.f_91073_.m_6815_(player.m_19879_());
    }
}
