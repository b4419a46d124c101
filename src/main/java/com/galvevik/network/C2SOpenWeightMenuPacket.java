/*
 * Client-to-server request with an empty payload; the server answers by opening the weight slot
 * menu for whoever sent it.
 */
package com.galvevik.network;

import com.galvevik.inventory.WeightSlotMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * Carries no data. Slot menus are opened from the server, which then opens the screen on the
 * client.
 */
public class C2SOpenWeightMenuPacket {

    public C2SOpenWeightMenuPacket() {
    }

    public C2SOpenWeightMenuPacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context ctx = contextSupplier.get();
        // Queued so the menu opens on the server's main thread rather than the network thread.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // No sending server player means there is no one to open the menu for.
            if (player == null) return;

            // The factory's third argument is unused; the menu takes its player from the
            // inventory.
            NetworkHooks.openScreen(player, new SimpleMenuProvider(
                    (containerId, inventory, p) -> new WeightSlotMenu(containerId, inventory),
                    Component.m_237113_("Weights")));
        });
        ctx.setPacketHandled(true);
    }
}
