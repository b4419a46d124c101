// Stand-in: Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final List<Slot> f_38839_ = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }

    public MenuType<?> m_6772_() { return menuType; }

    protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }

    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);

    // Puts the stack into the first empty slot of the range that takes it (from the end when reversed).
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        for (int i = 0; i < end - start; i++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
            if (!slot.m_6657_() && slot.m_5857_(stack)) {
                slot.m_5852_(stack.m_41620_(stack.count));
                return true;
            }
        }
        return false;
    }
}
