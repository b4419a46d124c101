// Stand-in: Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class Screen {
    public static boolean altDown;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    protected Minecraft f_96541_;
    public final List<Object> f_169369_ = new ArrayList<>();

    protected Screen(Component title) {}

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        f_169369_.clear();
        // No Forge init events are posted here, unlike in Forge.
        m_7856_();
    }

    protected void m_7856_() {}
    protected <T> T m_142416_(T widget) { f_169369_.add(widget); return widget; }
    protected void m_264313_(Object widget) {}
    public void m_7379_() { f_96541_.m_91152_(null); }
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
    public void m_280273_(GuiGraphics graphics) { graphics.drawn.add("background"); }
    public boolean m_7043_() { return true; }
    /**
     * Reads a static flag here; Minecraft polls the keyboard.
     */
    public static boolean m_96639_() { return altDown; }
}
