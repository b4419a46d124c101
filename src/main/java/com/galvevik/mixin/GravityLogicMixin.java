/*
 * Hooks the return of GravityLogic.getRawGravity to add gravity in proportion to the total weight
 * a player carries. The extra amount is weight × base gravity / 1000, so the result is base × (1 +
 * weight / 1000).
 */
package com.galvevik.mixin;

import com.galvevik.util.WeightMultiplierCalculator;
import com.galvevik.util.WeightsUtils;
import com.dragonminez.server.util.GravityLogic;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GravityLogic.class)
public class GravityLogicMixin {

    @Inject(method = "getRawGravity", at = @At("RETURN"), cancellable = true, remap = false)
    private static void onGetRawGravity(Player player, CallbackInfoReturnable<Double> cir) {
        // While IGNORE_WEIGHT is true, the original gravity is returned unchanged.
        if (WeightsUtils.IGNORE_WEIGHT.get()) return;

        int weight = WeightMultiplierCalculator.getPlayerTotalWeight(player);

        if (weight > 0) {
            double currentGravity = cir.getReturnValue();
            // With 500 kg at a base gravity of 2.0, the effective weight is 1000 and the extra
            // gravity is 1.0, so 3.0 is returned. A weight of zero or less leaves the value as it
            // was.
            double effectiveWeight = weight * currentGravity;

            double extraGravity = effectiveWeight / 1000.0;

            cir.setReturnValue(currentGravity + extraGravity);
        }
    }
}
