// Stand-in: Forge's LivingDropsEvent.
package net.minecraftforge.event.entity.living;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingDropsEvent extends Event {
    private final LivingEntity entity;
    /**
     * Starts empty here; Forge fills it with the entity's drops.
     */
    private final Collection<ItemEntity> drops = new ArrayList<>();

    public LivingDropsEvent(LivingEntity entity) { this.entity = entity; }

    public LivingEntity getEntity() { return entity; }
    public Collection<ItemEntity> getDrops() { return drops; }
}
