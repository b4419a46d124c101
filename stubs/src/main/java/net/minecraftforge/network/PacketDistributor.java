// Stand-in: Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER =
            new PacketDistributor<>((mc, player) -> mc.f_91074_.m_19879_() == player.m_19879_());
    /**
     * Checks the one local client's level for the entity; Forge sends to every tracking client.
     */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF =
            new PacketDistributor<>((mc, entity) -> mc.f_91073_.m_6815_(entity.m_19879_()) != null);

    private final BiPredicate<Minecraft, T> reachesClient;

    private PacketDistributor(BiPredicate<Minecraft, T> reachesClient) { this.reachesClient = reachesClient; }

    public PacketTarget with(Supplier<T> target) { return new PacketTarget(() -> reachesClient.test(Minecraft.m_91087_(), target.get())); }

    public record PacketTarget(BooleanSupplier reachesClient) {}
}
