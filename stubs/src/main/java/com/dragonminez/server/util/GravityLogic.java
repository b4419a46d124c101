// Stand-in: the host mod's gravity.
package com.dragonminez.server.util;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class GravityLogic {
    public static final Map<Level, Double> LEVEL_GRAVITY = new HashMap<>();

    public static double getRawGravity(Player player) {
        CallbackInfoReturnable<Double> cir = new CallbackInfoReturnable<>("getRawGravity", true, LEVEL_GRAVITY.getOrDefault(player.m_9236_(), 1.0));
        ModLoader.runReturnHooks(GravityLogic.class, "getRawGravity", player, cir);
        return cir.getReturnValue();
    }
}
