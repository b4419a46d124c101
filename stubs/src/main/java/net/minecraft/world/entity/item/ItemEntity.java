// Stand-in: Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public final ItemStack stack;
    /**
     * Only stored here; nothing counts it down.
     */
    public int f_31986_;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level);
        this.x = x; this.y = y; this.z = z;
        this.stack = stack;
    }

    public void m_32010_(int delay) { f_31986_ = delay; }
}
