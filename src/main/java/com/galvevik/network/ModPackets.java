/*
 * Creates the mod's "galvevik:main" network channel and registers its three message types.
 * Discriminators are given out in registration order as 0, 1 and 2. Both sides must register in
 * the same order, and inserting a message in the middle renumbers every message after it.
 */
package com.galvevik.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModPackets {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Client and server are both accepted only when they report the same version string, so
     * changing PROTOCOL_VERSION makes mismatched installs refuse the channel.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("galvevik", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        int id = 0;

        // Each registration pairs an encoder, a decoding constructor and a handler for one message
        // class.
        INSTANCE.registerMessage(id++, C2SOpenWeightMenuPacket.class,
                C2SOpenWeightMenuPacket::toBytes,
                C2SOpenWeightMenuPacket::new,
                C2SOpenWeightMenuPacket::handle);

        INSTANCE.registerMessage(id++, S2CSyncWeightCapabilityPacket.class,
                S2CSyncWeightCapabilityPacket::toBytes,
                S2CSyncWeightCapabilityPacket::new,
                S2CSyncWeightCapabilityPacket::handle);

        INSTANCE.registerMessage(id++, RequestWeightPacket.class,
                RequestWeightPacket::toBytes,
                RequestWeightPacket::new,
                RequestWeightPacket::handle);
    }
}
