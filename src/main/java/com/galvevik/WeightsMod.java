/*
 * Mod entry point that wires registries, config and event listeners, and keeps a one-slot weight
 * item store attached to every Player. The constructor puts setup, clientSetup and registerCaps on
 * the mod bus and every @SubscribeEvent method here on the game bus. Slot 0 of the store is pushed
 * to clients as an S2CSyncWeightCapabilityPacket on login, tracking start, dimension change and
 * respawn. On death the stack is moved into the drops unless a level game rule is on, and on clone
 * it is copied to the new player entity.
 */
package com.galvevik;

import com.galvevik.capability.IWeightHandler;
import com.galvevik.capability.WeightCapabilityProvider;
import com.galvevik.client.gui.WeightSlotScreen;
import com.galvevik.command.GiveWeightCommand;
import com.galvevik.config.WeightsConfig;
import com.galvevik.network.ModPackets;
import com.galvevik.network.S2CSyncWeightCapabilityPacket;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.PacketDistributor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(WeightsMod.MODID)
public class WeightsMod {
    public static final Logger LOGGER = LoggerFactory.getLogger(WeightsMod.class);
    public static final String MODID = "galvevik";
    /**
     * Registries are handed the mod bus first, then the lifecycle listeners are added, then this
     * instance joins the game bus, and the COMMON config spec is registered last.
     */
    public WeightsMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModMenus.register(modEventBus);

        modEventBus.addListener(this::setup);
        modEventBus.addListener(this::clientSetup);

        modEventBus.addListener(this::registerCaps);

        // Only the @SubscribeEvent instance methods are picked up here; the three private handlers
        // above are reached only through the mod-bus listeners.
        MinecraftForge.EVENT_BUS.register(this);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, WeightsConfig.COMMON_SPEC);
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            syncWeightCapability(serverPlayer, serverPlayer);
        }
    }

    @SubscribeEvent
    public void onStartTracking(PlayerEvent.StartTracking event) {
        // Syncs the tracked player's weight to the tracker's client only, and only when the target
        // is a Player and the tracker is a ServerPlayer.
        if (event.getTarget() instanceof Player targetPlayer && event.getEntity() instanceof ServerPlayer tracker) {
            syncWeightCapability(targetPlayer, tracker);
        }
    }

    /**
     * Sends one packet to trackerOrSelf alone, carrying the player's m_19879_ value and slot 0
     * stack, and sends nothing if the player has no weight store; passing the same player twice,
     * as the login, dimension and respawn handlers do, updates that player's own client.
     */
    public static void syncWeightCapability(Player player, ServerPlayer trackerOrSelf) {
        player.getCapability(WeightCapabilityProvider.WEIGHT_CAPABILITY).ifPresent(weightHandler -> ModPackets.INSTANCE.send(PacketDistributor.PLAYER.with(() -> trackerOrSelf), new S2CSyncWeightCapabilityPacket(player.m_19879_(), weightHandler.getStackInSlot(0))));
    }

    /**
     * Unlike syncWeightCapability, this targets every client tracking the player plus the player's
     * own, and returns before sending when the level's f_46443_ flag is set.
     */
    public static void syncWeightToAll(Player player) {
        if (player.m_9236_().f_46443_) {
            return;
        }

        player.getCapability(WeightCapabilityProvider.WEIGHT_CAPABILITY).ifPresent(weightHandler -> {
            var packet = new S2CSyncWeightCapabilityPacket(player.m_19879_(), weightHandler.getStackInSlot(0));

            ModPackets.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                    packet);
        });
    }

    /**
     * Runs on the mod bus so IWeightHandler is known as a capability type before players get the
     * provider.
     */
    private void registerCaps(RegisterCapabilitiesEvent event) {
        event.register(IWeightHandler.class);
    }

    @SubscribeEvent
    public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Each Player entity gets a fresh provider under galvevik:weight_handler; no other entity
        // gets one, so the store exists only on players.
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation(MODID, "weight_handler"), new WeightCapabilityProvider());
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        GiveWeightCommand.register(event.getDispatcher(), event.getBuildContext());
    }

    /**
     * Packets are registered in common setup so ModPackets.INSTANCE has its channel ready before
     * any of the sync methods can send.
     */
    private void setup(final FMLCommonSetupEvent event) {
        ModPackets.register();
        LOGGER.info("DragonMine Z: Weights initialized!");
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        // Copies when the clone is not a death, or is a death while the f_46133_ game rule is on;
        // with that rule on, onPlayerDrops leaves the stack in the store, so here it survives
        // death.
        if (!event.isWasDeath() || event.getOriginal().m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) {
            // The original entity's capabilities must be revived before they can be read
            event.getOriginal().revive();
            // Both lookups are nested, so the copy happens only when the old and the new entity
            // each have a weight store.
            event.getOriginal().getCapability(WeightCapabilityProvider.WEIGHT_CAPABILITY).ifPresent(oldStore -> {
                event.getEntity().getCapability(WeightCapabilityProvider.WEIGHT_CAPABILITY).ifPresent(newStore -> {
                    newStore.setStackInSlot(0, oldStore.getStackInSlot(0));
                });
            });
        }
    }

    @SubscribeEvent
    public void onPlayerDrops(LivingDropsEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {

            // With the f_46133_ rule on, nothing drops and the stack stays in the store for
            // onPlayerClone to carry over.
            if (player.m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) {
                return;
            }

            player.getCapability(WeightCapabilityProvider.WEIGHT_CAPABILITY).ifPresent(store -> {
                ItemStack weightStack = store.getStackInSlot(0);

                // An empty slot, as tested by m_41619_, creates no drop.
                if (!weightStack.m_41619_()) {
                    // The drop is placed at the player's position, using m_41777_ of the stored
                    // stack.
                    ItemEntity drop = new ItemEntity(
                            player.m_9236_(),
                            player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            weightStack.m_41777_()
                    );
                    drop.m_32010_(40);

                    // Going into the event's drop list rather than into the level directly lets it
                    // be handled with the player's other death drops.
                    event.getDrops().add(drop);

                    // The slot is then set to ItemStack.f_41583_ so the store no longer holds the
                    // stack that went into the drops.
                    store.setStackInSlot(0, ItemStack.f_41583_);
                }
            });
        }
    }

    @SubscribeEvent
    public void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            syncWeightCapability(sp, sp);
        }
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            syncWeightCapability(sp, sp);
        }
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // Binding the menu type to WeightSlotScreen is queued with enqueueWork so it runs on the
        // main thread rather than during parallel mod setup.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenus.WEIGHT_SLOT.get(), WeightSlotScreen::new);
        });
    }
}
