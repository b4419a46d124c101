// Stand-in: Minecraft's player Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final Player f_35978_;
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    public Inventory(Player player) { f_35978_ = player; }

    public ItemStack m_8020_(int slot) { return f_35974_.get(slot); }

    // Puts the stack into the first empty slot; false when there is none.
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < 36; i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41620_(stack.count));
                return true;
            }
        }
        return false;
    }
}
