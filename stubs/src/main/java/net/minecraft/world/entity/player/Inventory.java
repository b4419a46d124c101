// Stand-in for Minecraft's player Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    public Inventory(Player player) { f_35978_ = player; }

    public boolean m_36054_(ItemStack stack) {
        int free = f_35974_.indexOf(ItemStack.f_41583_);
        for (int i = 0; free < 0 && i < 36; i++) if (f_35974_.get(i).m_41619_()) free = i;
        if (free < 0) return false;
        f_35974_.set(free, stack.m_41620_(stack.count));
        return true;
    }

    @Override public ItemStack m_8020_(int slot) { return f_35974_.get(slot); }
    @Override public void m_6836_(int slot, ItemStack stack) { f_35974_.set(slot, stack); }
}
