/*
 * Turns carried weight into a training-point multiplier, and reads that weight from the first slot
 * of the player's weight capability.
 */
package com.galvevik.util;

import com.galvevik.capability.IWeightHandler;
import com.galvevik.capability.WeightCapabilityProvider;
import com.galvevik.config.WeightsConfig;
import com.galvevik.item.WeightItem;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class WeightMultiplierCalculator {

    // Gaussian bonus curve centred where the level is twice the weight
    public static double calculateMultiplier(int level, int weight) {
        // With no weight, the gain is left unchanged.
        if (weight <= 0) return 1.0;
        double peak = WeightsConfig.COMMON.tpMultiplierPeak.get() - 1.0;
        // The curve width is fixed at 7. With peak config 3, weight 15 and level 30, the exponent
        // is 0 and the result is 3; at level 37 the exponent is -49/98 = -0.5 and the result is
        // about 2.21.
        double exponent = -Math.pow(level - 2.0 * weight, 2.0) / (2.0 * Math.pow(7.0, 2.0));
        return peak * Math.exp(exponent) + 1.0;
    }

    public static int getPlayerTotalWeight(Player player) {
        return player.getCapability(WeightCapabilityProvider.WEIGHT_CAPABILITY).map((IWeightHandler handler) -> {
            ItemStack stack = handler.getStackInSlot(0);
            // A weight item reports its own weight, and any other stack is read from its
            // "WeightValue" tag; a player without the capability counts as carrying 0.
            if (stack.m_41619_()) return 0;
            if (stack.m_41720_() instanceof WeightItem) return WeightItem.getWeight(stack);
            return stack.m_41784_().m_128451_("WeightValue");
        }).orElse(0);
    }
}
