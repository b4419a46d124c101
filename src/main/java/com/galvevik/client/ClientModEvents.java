/*
 * Client mod-bus setup for weight visuals: every player renderer gets a WeightLayer, and the
 * weight item gets a galvevik:weight_type property whose value is the stack's weight type ordinal,
 * so item models can pick an override per type.
 */
package com.galvevik.client;

import com.galvevik.ModItems;
import com.galvevik.client.renderer.WeightLayer;
import com.galvevik.item.WeightItem;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "galvevik", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        for(String skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            // A skin name with no PlayerRenderer is skipped instead of failing.
            if (renderer != null) {
                renderer.m_115326_(new WeightLayer(renderer));
            }
        }
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // Registration is queued with enqueueWork so it runs on the main thread; since the
            // value is the enum ordinal, the third weight type yields 2, and reordering the enum
            // constants changes which override each stack uses.
            ItemProperties.register(
                    ModItems.WEIGHT_ITEM.get(),
                    new ResourceLocation("galvevik", "weight_type"),
                    (stack, level, entity, seed) -> WeightItem.getWeightType(stack).ordinal()
            );
        });
    }
}
