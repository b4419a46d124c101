/*
 * A screen with a digits-only text field and a button that sends a RequestWeightPacket to the
 * server, carrying the stored master name and the typed number. The field is built in m_7856_, and
 * the button's handler reads whatever the field holds at click time. Only a positive whole number
 * is sent, and the screen then calls m_7379_. Empty, zero or unparsable input does nothing, and
 * the screen stays open.
 */
package com.galvevik.client.gui;

import com.galvevik.network.ModPackets;
import com.galvevik.network.RequestWeightPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class WeightRequestScreen extends Screen {
    private final String masterName;
    private EditBox weightInput;
    
    public WeightRequestScreen(String masterName) {
        super(Component.m_237113_("Request Weight"));
        this.masterName = masterName;
    }
    
    @Override
    protected void m_7856_() {
        super.m_7856_();
        
        int x = this.f_96543_ / 2;
        int y = this.f_96544_ / 2;
        
        this.weightInput = new EditBox(this.f_96547_, x - 50, y - 20, 100, 20, 
            Component.m_237113_("Weight"));
        // The filter accepts zero or more ASCII digits, so the empty string passes but a minus
        // sign or any other character can never be typed.
        this.weightInput.m_94153_(s -> s.matches("\\d*")); // Only numbers
        this.weightInput.m_94199_(8);
        this.m_142416_(this.weightInput);
        this.m_264313_(this.weightInput);
        
        this.m_142416_(Button.m_253074_(
            Component.m_237113_("Request Weight"),
            button -> {
                String text = this.weightInput.m_94155_();
                if (!text.isEmpty()) {
                    try {
                        // The digit filter means parseInt can only fail on a value beyond int
                        // range, and the catch drops that case; a parsed 0 is dropped by the check
                        // below, also without feedback.
                        int weight = Integer.parseInt(text);
                        if (weight > 0) {
                            ModPackets.INSTANCE.sendToServer(new RequestWeightPacket(masterName, weight));
                            this.m_7379_();
                        }
                    } catch (NumberFormatException ignored) {}
                }
            }
        ).m_252987_(x - 50, y + 10, 100, 20).m_253136_());
    }
    
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.m_280137_(this.f_96547_, "Enter desired weight", 
            this.f_96543_ / 2, this.f_96544_ / 2 - 40, 0xFFFFFF);
    }
    
    @Override
    public boolean m_7043_() {
        return false;
    }
}
