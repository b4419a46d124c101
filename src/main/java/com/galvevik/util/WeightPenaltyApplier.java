/*
 * Runs on each player tick end and turns weight under the ambient gravity into a stat and speed
 * penalty. The penalty multiplier from WeightPenaltyCalculator is applied in two places: as a "*"
 * bonus on three stats, and as a base-multiplying modifier on two attributes. Both are refreshed
 * every tick, so dropping the weight undoes them on the next pass.
 */
package com.galvevik.util;

import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.server.util.GravityLogic;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "galvevik", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WeightPenaltyApplier {

    /**
     * The fixed UUIDs let each tick find and replace its own modifier rather than adding a new
     * one.
     */
    private static final UUID MOVEMENT_SPEED_MOD_UUID = UUID.fromString("6f663f73-199f-431a-8c35-132d75a31742");
    private static final UUID ATTACK_SPEED_MOD_UUID = UUID.fromString("a1b2c3d4-e5f6-431a-8c35-132d75a31742");

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        Player player = event.player;

        player.getCapability(StatsCapability.INSTANCE).ifPresent((StatsData stats) -> {
            // Uses the same relative level as the training-point scaling, truncated to an int.
            int level = (int) WeightsUtils.getRelativeLevel(stats);
            int weight = WeightMultiplierCalculator.getPlayerTotalWeight(player);

            // Read the gravity without the weights' own contribution
            WeightsUtils.IGNORE_WEIGHT.set(true);
            double baseGravity;
            try {
                baseGravity = GravityLogic.getRawGravity(player);
            } finally {
                WeightsUtils.IGNORE_WEIGHT.set(false);
            }
            double effectiveWeight = weight * baseGravity;

            double multiplier = WeightPenaltyCalculator.getStatMultiplier(level, (int)effectiveWeight);

            // Only a multiplier below 1 is stored, under the source "Weights"; any other value
            // removes that source, so a stale penalty never lingers.
            if (multiplier < 1.0) {
                stats.getBonusStats().addBonus("STR", "Weights", "*", multiplier);
                stats.getBonusStats().addBonus("SKP", "Weights", "*", multiplier);
                stats.getBonusStats().addBonus("PWR", "Weights", "*", multiplier);
            } else {
                stats.getBonusStats().removeBonus("STR", "Weights");
                stats.getBonusStats().removeBonus("SKP", "Weights");
                stats.getBonusStats().removeBonus("PWR", "Weights");
            }

            // A multiplier of 0.8 becomes -0.2, which under MULTIPLY_BASE takes 20 percent off the
            // base value.
            double reductionModifier = multiplier - 1.0;
            applyAttributeModifier(player, Attributes.f_22279_, MOVEMENT_SPEED_MOD_UUID, "Weight Speed Penalty", reductionModifier);
            applyAttributeModifier(player, Attributes.f_22283_, ATTACK_SPEED_MOD_UUID, "Weight Attack Speed Penalty", reductionModifier);
        });
    }

    /**
     * Keeps at most one modifier per UUID on the attribute, and does nothing if the player lacks
     * that attribute.
     */
    private static void applyAttributeModifier(Player player, Attribute attribute, UUID uuid, String name, double amount) {
        AttributeInstance inst = player.m_21051_(attribute);
        if (inst != null) {
            AttributeModifier existing = inst.m_22111_(uuid);
            // A zero amount means no penalty, so any existing modifier is removed and none is
            // added.
            if (amount == 0.0) {
                if (existing != null) inst.m_22120_(uuid);
            } else if (existing == null || Math.abs(existing.m_22218_() - amount) > 0.001) {
                if (existing != null) inst.m_22120_(uuid);
                inst.m_22118_(new AttributeModifier(uuid, name, amount, AttributeModifier.Operation.MULTIPLY_BASE));
            }
        }
    }
}
