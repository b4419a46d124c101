// Stand-in: Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    public final String text;
    public ChatFormatting style;

    public MutableComponent(String text) { this.text = text; }
    /**
     * Replaces the style; Minecraft merges the format into it.
     */
    public MutableComponent m_130940_(ChatFormatting format) { style = format; return this; }
    @Override public String getString() { return text; }
    @Override public String toString() { return text; }
}
