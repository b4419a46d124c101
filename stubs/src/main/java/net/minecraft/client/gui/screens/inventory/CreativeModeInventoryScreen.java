// Stand-in: Minecraft's creative InventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class CreativeModeInventoryScreen extends Screen {
    /**
     * Ignores the player, unlike Minecraft, whose creative screen builds its item menu from that
     * player.
     */
    public CreativeModeInventoryScreen(Player player) { super(Component.m_237113_("Creative Inventory")); }
}
