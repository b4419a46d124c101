// Stand-in: Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Inventory container;
    private final int slot;

    public Slot(Inventory container, int slot, int x, int y) { this.container = container; this.slot = slot; }

    public ItemStack m_7993_() { return container.f_35974_.get(slot); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public boolean m_5857_(ItemStack stack) { return true; }
    public void m_5852_(ItemStack stack) { container.f_35974_.set(slot, stack); m_6654_(); }
    /**
     * Empty here, unlike Minecraft's Slot, which tells its container it changed.
     */
    public void m_6654_() {}
}
