// Stand-in for Forge's NetworkEvent: the context a packet handler gets; work runs at once.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        public boolean handled;

        public Context(ServerPlayer sender) { this.sender = sender; }

        public void enqueueWork(Runnable work) { work.run(); }
        public ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean value) { handled = value; }
    }
}
