/*
 * Scales the training points a player gains from a combat hit by how much weight they carry,
 * scaled by the gravity around them. It listens at highest priority so that listeners running
 * later see the adjusted gain. Gains that differ from the configured per-hit amount, and players
 * carrying no weight, are left alone. The multiplier comes from WeightMultiplierCalculator, fed
 * with the stat-derived level from WeightsUtils.
 */
package com.galvevik.util;

import com.galvevik.config.WeightsConfig;
import com.dragonminez.common.config.ConfigManager;
import com.dragonminez.common.events.DMZEvent;
import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.server.util.GravityLogic;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "galvevik", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TrainingPointHandler {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onTPGain(DMZEvent.TPGainEvent event) {
        Player player = event.getPlayer();
        if (player == null) return;

        int currentGain = event.getTpGain();
        int combatTpPerHit = ConfigManager.getServerConfig().getGameplay().getTpPerHit();
        // Only combat hits are scaled by weights
        if (currentGain != combatTpPerHit) return;

        int weight = WeightMultiplierCalculator.getPlayerTotalWeight(player);
        if (weight > 0) {
            // Read the gravity without the weights' own contribution
            WeightsUtils.IGNORE_WEIGHT.set(true);
            double baseGravity;
            try {
                baseGravity = GravityLogic.getRawGravity(player);
            } finally {
                WeightsUtils.IGNORE_WEIGHT.set(false);
            }
            // Truncates toward zero, so weight 10 under gravity 1.5 gives 15, and 1.99 times 1
            // gives 1.
            int effectiveWeight = (int) (weight * baseGravity);

            player.getCapability(StatsCapability.INSTANCE).ifPresent(data -> {
                double relativeLevel = WeightsUtils.getRelativeLevel(data);
                // The relative level is truncated here as well, so 29.9 counts as 29 in the curve.
                double multiplier = WeightMultiplierCalculator.calculateMultiplier((int) relativeLevel, effectiveWeight);
                int newGain = (int) (event.getTpGain() * multiplier);

                int maxTp = WeightsConfig.COMMON.maxTpPerHit.get();
                if (maxTp != -1) {
                    // The cap never drops below the normal per-hit gain: with maxTpPerHit 2 and a
                    // per-hit gain of 5 the cap is 5, and -1 means no cap at all.
                    int maxLimit = Math.max(maxTp, combatTpPerHit);
                    if (newGain > maxLimit) newGain = maxLimit;
                }

                // A positive gain whose scaled value rounds down to 0, for example 1 times 0.6,
                // still awards 1 point unless the multiplier itself is zero or negative.
                if (event.getTpGain() > 0 && newGain == 0 && multiplier > 0.0) newGain = 1;
                event.setTpGain(newGain);
            });
        }
    }
}
