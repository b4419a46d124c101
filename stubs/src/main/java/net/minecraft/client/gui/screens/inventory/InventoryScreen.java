// Stand-in: Minecraft's survival InventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import org.joml.Quaternionf;

public class InventoryScreen extends Screen {
    public InventoryScreen(Player player) { super(Component.m_237113_("Inventory")); }

    public static void m_280432_(GuiGraphics graphics, int x, int y, int scale, Quaternionf pose, Quaternionf camera, LivingEntity entity) {
        // Only logs here; pose, camera and scale are ignored.
        graphics.drawn.add("entity " + x + " " + y + " body " + entity.f_20883_);
    }
}
