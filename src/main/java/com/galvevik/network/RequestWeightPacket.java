/*
 * Carries a master name and a weight. On receipt it maps the name to a weight type and gives the
 * sending player a weight item of that type and weight. The sender builds the message with the
 * plain constructor, and toBytes writes the string then the int. The buffer constructor reads them
 * back in that same order.
 */
package com.galvevik.network;

import com.galvevik.ModItems;
import com.galvevik.item.WeightItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class RequestWeightPacket {

    private final String masterName;
    private final int weight;

    public RequestWeightPacket(String masterName, int weight) {
        this.masterName = masterName;
        this.weight = weight;
    }

    public RequestWeightPacket(FriendlyByteBuf buf) {
        // The read order must match toBytes exactly, or the fields decode as garbage.
        this.masterName = buf.m_130277_();
        this.weight = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(masterName);
        buf.writeInt(weight);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context ctx = contextSupplier.get();
        // The item is created inside enqueueWork, on the main thread rather than the network
        // thread. The message is marked handled right away, before that queued work runs.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // A null sender means no player sent the message, so nothing is given.
            if (player == null) return;

            WeightItem.WeightType type = getWeightTypeForMaster(masterName);

            // A request goes through only when the name maps to a type and the weight is between 1
            // and 99999999. For example, ("Roshi", 200) gives a 200 kg Heavy Shell, while
            // ("Roshi", 0) gives nothing.
            if (type != null && weight > 0 && weight <= 99999999) {
                ItemStack stack = new ItemStack(ModItems.WEIGHT_ITEM.get());

                WeightItem.setWeightType(stack, type);
                WeightItem.setWeight(stack, weight);

                if (!player.m_150109_().m_36054_(stack)) {
                    player.m_36176_(stack, false);
                }
            }
        });
        ctx.setPacketHandled(true);
    }

    /**
     * Matches names regardless of case. Both "dende" and "piccolo" map to PICCOLO_COAT. Null or
     * unknown names return null instead of falling back as fromId does, which lets the handler
     * reject them.
     */
    public static WeightItem.WeightType getWeightTypeForMaster(String master) {
        if (master == null)
            return null;

        return switch (master.toLowerCase()) {
            case "kingkai" -> WeightItem.WeightType.HAND_WEIGHTS;
            case "roshi" -> WeightItem.WeightType.HEAVY_SHELL;
            case "dende" -> WeightItem.WeightType.PICCOLO_COAT;
            case "piccolo" -> WeightItem.WeightType.PICCOLO_COAT;
            default -> null;
        };
    }
}
