// Stand-in: Forge's ItemStackHandler.
package net.minecraftforge.items;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected final List<ItemStack> stacks;

    public ItemStackHandler(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }

    @Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    @Override public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // One key per slot here; Forge writes an Items list of non-empty stacks plus a Size.
        for (int i = 0; i < stacks.size(); i++) tag.m_128365_("Slot" + i, stacks.get(i).m_41739_(new CompoundTag()));
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        for (int i = 0; i < stacks.size(); i++) stacks.set(i, ItemStack.m_41712_(tag.m_128469_("Slot" + i)));
    }
}
