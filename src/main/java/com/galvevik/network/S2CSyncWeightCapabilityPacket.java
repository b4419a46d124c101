/*
 * Server-to-client message that copies one item stack into slot 0 of a player's weight capability
 * on the client, finding the player by entity id. toBytes writes the id and then the stack, and
 * the buffer constructor reads them in the same order. The handler is static and takes the message
 * as its first argument, which fits the packet::handle reference registered in ModPackets.
 */
package com.galvevik.network;

import com.galvevik.capability.WeightCapabilityProvider;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class S2CSyncWeightCapabilityPacket {

    private final int entityId;
    private final ItemStack stack;

    public S2CSyncWeightCapabilityPacket(int entityId, ItemStack stack) {
        this.entityId = entityId;
        this.stack = stack;
    }

    public S2CSyncWeightCapabilityPacket(FriendlyByteBuf buffer) {
        this.entityId = buffer.readInt();
        this.stack = buffer.m_130267_();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(this.entityId);
        buffer.m_130055_(this.stack);
    }

    public static boolean handle(S2CSyncWeightCapabilityPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // Runs on the client thread. When no level is loaded, or the id does not resolve to a
            // player, the update is dropped without notice.
            if (Minecraft.m_91087_().f_91073_ != null) {
                Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(packet.entityId);
                if (entity instanceof Player player) {
                    // Only slot 0 is replaced; a player without the capability is left untouched,
                    // because ifPresent does nothing then.
                    player.getCapability(WeightCapabilityProvider.WEIGHT_CAPABILITY).ifPresent(cap -> {
                        cap.setStackInSlot(0, packet.stack);
                    });
                }
            }
        });
        return true;
    }
}
