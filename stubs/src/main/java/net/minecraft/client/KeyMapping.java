// Stand-in: Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    /**
     * Set directly here; the real client sets it from key presses.
     */
    public boolean down;

    public KeyMapping(String name) {}

    public boolean m_90857_() { return down; }
}
