// Stand-in for Minecraft's KeyMapping: held or not, as a person's hand.
package net.minecraft.client;

public class KeyMapping {
    public boolean down;

    public KeyMapping(String name) {}

    public boolean m_90857_() { return down; }
}
