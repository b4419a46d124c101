// Stand-in: Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    /**
     * The index is ignored here; Forge uses it as the packet discriminator.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    /**
     * Handled at once in this process, where Forge sends a packet to the server.
     */
    public <M> void sendToServer(M message) {
        deliver(message, (ServerPlayer) MinecraftServer.current.level.m_6815_(Minecraft.m_91087_().f_91074_.m_19879_()));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.reachesClient().getAsBoolean()) deliver(message, null);
    }

    // Encodes into bytes and decodes a new message for the handler.
    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Message<M> type = (Message<M>) messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        type.encoder.accept(message, buf);
        type.handler.accept(type.decoder.apply(buf), () -> new NetworkEvent.Context(sender));
    }
}
