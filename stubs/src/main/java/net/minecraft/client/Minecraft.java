// Stand-in: Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    public static Minecraft instance = new Minecraft();
    /**
     * Never null here; in Minecraft the client level is null until a world is joined.
     */
    public final Level f_91073_ = new Level(true);
    public final Font f_91062_ = new Font();
    public AbstractClientPlayer f_91074_;
    public Screen f_91080_;

    public static Minecraft m_91087_() { return instance; }

    // A cancelled ScreenEvent.Opening opens nothing; otherwise the screen is laid out at 400x240.
    public void m_91152_(Screen screen) {
        if (screen != null && MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(screen))) return;
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, 400, 240);
    }
}
