// Stand-in: Minecraft's EditBox.
package net.minecraft.client.gui.components;

import java.util.function.Predicate;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox {
    private String value = "";
    private int maxLength = 32;
    private Predicate<String> filter = s -> true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {}

    public void m_94153_(Predicate<String> filter) { this.filter = filter; }
    public void m_94199_(int length) { maxLength = length; }
    public String m_94155_() { return value; }

    /**
     * Appends at the end here; Minecraft inserts at the cursor, replacing any selection.
     */
    public void m_94164_(String typed) {
        String next = (value + typed).substring(0, Math.min(maxLength, value.length() + typed.length()));
        if (filter.test(next)) value = next;
    }
}
