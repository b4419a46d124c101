// Stand-in: the host mod's masters.
package com.dragonminez.common.init.entities;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class MastersEntity extends LivingEntity {
    private final String masterName;

    public MastersEntity(Level level, String masterName) { super(level); this.masterName = masterName; }

    public String getMasterName() { return masterName; }
}
