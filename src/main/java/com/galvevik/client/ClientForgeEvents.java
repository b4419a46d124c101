/*
 * Client game-bus handlers for two entry points into weight features. Opening the survival or
 * creative inventory while the second-function key or the alt check is down is cancelled and
 * replaced by a C2SOpenWeightMenuPacket sent to the server. Interacting with a MastersEntity whose
 * name RequestWeightPacket maps to a weight type opens a WeightRequestScreen for that master.
 */
package com.galvevik.client;

import com.galvevik.WeightsMod;
import com.galvevik.client.gui.WeightRequestScreen;
import com.galvevik.network.C2SOpenWeightMenuPacket;
import com.galvevik.network.ModPackets;
import com.galvevik.network.RequestWeightPacket;
import com.dragonminez.client.util.KeyBinds;
import com.dragonminez.common.init.entities.MastersEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "galvevik", value = Dist.CLIENT)
public class ClientForgeEvents {

    @SubscribeEvent
    public static void onScreenOpen(ScreenEvent.Opening event) {
        // Both inventory screen classes are matched, so the redirect works in creative as well as
        // survival.
        if (event.getScreen() instanceof InventoryScreen || event.getScreen() instanceof CreativeModeInventoryScreen) {
            WeightsMod.LOGGER.info("Opening Inventory Screen detected: " + event.getScreen().getClass().getSimpleName());
            boolean secondFunction = KeyBinds.SECOND_FUNCTION_KEY.m_90857_();
            boolean alt = Screen.m_96639_();
            WeightsMod.LOGGER.info("Second Function Key Down: " + secondFunction + ", Alt Down: " + alt);

            // Either key is enough; cancelling keeps the normal inventory from opening, and what
            // appears instead depends on how the server handles the packet.
            if (secondFunction || alt) {
                WeightsMod.LOGGER.info("Opening weight menu via packet...");
                event.setCanceled(true);
                ModPackets.INSTANCE.sendToServer(new C2SOpenWeightMenuPacket());
            }
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // Returns early unless the level's m_5776_ check and the entity's m_6047_ check both pass,
        // leaving the interaction untouched.
        if (!event.getLevel().m_5776_()) return;
        if (!event.getEntity().m_6047_()) return;

        Entity target = event.getTarget();
        if (target instanceof MastersEntity master) {
            String masterName = master.getMasterName();
            // Masters with a null name, or one with no mapped weight type, fall through
            // uncancelled to their normal interaction.
            if (masterName != null && RequestWeightPacket.getWeightTypeForMaster(masterName) != null) {
                Minecraft.m_91087_().m_91152_(new WeightRequestScreen(masterName));
                // Cancelling with SUCCESS marks the interaction as handled, so the master's own
                // interaction does not also run.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
        }
    }
}
