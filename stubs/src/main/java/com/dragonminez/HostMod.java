// Stand-in: the host mod's main class.
package com.dragonminez;

import com.dragonminez.common.stats.StatsData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("dragonminez")
public class HostMod {
    public HostMod() { MinecraftForge.EVENT_BUS.register(this); }

    @SubscribeEvent
    public void onAttach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) event.addCapability(new ResourceLocation("dragonminez", "stats"), new StatsData());
    }
}
