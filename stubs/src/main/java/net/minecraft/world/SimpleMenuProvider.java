// Stand-in: Minecraft's SimpleMenuProvider.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;

public record SimpleMenuProvider(Constructor constructor, Component m_5446_) implements MenuProvider {
    @Override public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return constructor.m_7208_(id, inventory, player); }

    // Minecraft's MenuConstructor.
    public interface Constructor {
        AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player);
    }
}
