// Stand-in: Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /**
     * Calls are only logged here; nothing is drawn.
     */
    public final List<String> drawn = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add("blit " + texture + " " + x + " " + y + " " + width + "x" + height);
    }

    public void m_280137_(Font font, String text, int x, int y, int colour) { drawn.add("text " + text); }
}
