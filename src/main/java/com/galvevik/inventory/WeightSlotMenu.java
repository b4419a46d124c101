package com.galvevik.inventory;

import com.galvevik.ModMenus;
import com.galvevik.WeightsMod;
import com.galvevik.capability.IWeightHandler;
import com.galvevik.capability.WeightCapabilityProvider;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slot 0 is the player's weight slot. Slots 1 to 36 are the inventory, laid out for the 176x166
 * panel.
 */
public class WeightSlotMenu extends AbstractContainerMenu {

    public WeightSlotMenu(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
        this(containerId, inventory);
    }

    public WeightSlotMenu(int containerId, Inventory inventory) {
        super(ModMenus.WEIGHT_SLOT.get(), containerId);
        Player player = inventory.f_35978_;
        IWeightHandler weightHandler = player.getCapability(WeightCapabilityProvider.WEIGHT_CAPABILITY)
                .orElseThrow(IllegalStateException::new);

        this.m_38897_(new SlotItemHandler(weightHandler, 0, 80, 35) {
            @Override
            public void m_6654_() {
                super.m_6654_();
                // Lets the player and those tracking them see the change. Does nothing on the client.
                WeightsMod.syncWeightToAll(player);
            }
        });

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        }
    }

    // Shift-click moves the weight slot's stack into the inventory, and an inventory stack into it.
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        boolean moved = index == 0 ? this.m_38903_(stack, 1, 37, true) : this.m_38903_(stack, 0, 1, false);
        if (!moved) return ItemStack.f_41583_;

        slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        return original;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
