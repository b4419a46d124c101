/*
 * Draws the container screen for WeightSlotMenu: a 176 by 166 background texture centred in the
 * window, the superclass rendering, and a small figure of the local player that turns toward the
 * mouse. renderPlayer overwrites the player's body, head and view rotations to face the cursor and
 * draws through InventoryScreen.m_280432_. It then writes back every value it saved, so the live
 * entity ends as it began.
 */
package com.galvevik.client.gui;

import com.galvevik.inventory.WeightSlotMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.joml.Quaternionf;

public class WeightSlotScreen extends AbstractContainerScreen<WeightSlotMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("galvevik", "textures/gui/weight_slot.png");
    
    public WeightSlotScreen(WeightSlotMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }
    
    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // The panel is centred; with a window 400 wide, x = (400 - 176) / 2 = 112.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }
    
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        // The figure is anchored 50 right of and 70 below the panel's top-left corner, at scale
        // 30.
        renderPlayer(graphics, x + 50, y + 70, 30, mouseX, mouseY);
        this.m_280072_(graphics, mouseX, mouseY);
    }
    
    private void renderPlayer(GuiGraphics graphics, int x, int y, int scale, int mouseX, int mouseY) {
        // The cursor's offset from the anchor, divided by 40, goes through atan, which keeps the
        // angle inside (-pi/2, pi/2); a cursor 40 pixels left of x gives atan(1), about 0.785.
        // Pitch is measured from a point 45 above the anchor.
        float yaw = (float)Math.atan((x - mouseX) / 40.0);
        float pitch = (float)Math.atan((y - 45 - mouseY) / 40.0);
        // The pose starts half a turn about Z, then takes the pitch tilt; pitch * 20 is treated as
        // degrees and converted to radians.
        Quaternionf pose = new Quaternionf().rotateZ((float)Math.PI);
        Quaternionf cameraOrientation = new Quaternionf().rotateX(pitch * 20.0f * ((float)Math.PI / 180F));
        pose.mul(cameraOrientation);
        // These five values are saved so the same fields can be restored right after the draw
        // call.
        float yBodyRot = this.f_96541_.f_91074_.f_20883_;
        float yRot = this.f_96541_.f_91074_.m_146908_();
        float xRot = this.f_96541_.f_91074_.m_146909_();
        float yHeadRotO = this.f_96541_.f_91074_.f_20886_;
        float yHeadRot = this.f_96541_.f_91074_.f_20885_;
        // The body turns by yaw * 20 and the view by yaw * 40 around a 180 base, so the head turns
        // further than the body. Both head fields then take the new view yaw, so the old and new
        // head values match.
        this.f_96541_.f_91074_.f_20883_ = 180.0F + yaw * 20.0F;
        this.f_96541_.f_91074_.m_146922_(180.0F + yaw * 40.0F);
        this.f_96541_.f_91074_.m_146926_(-pitch * 20.0F);
        this.f_96541_.f_91074_.f_20885_ = this.f_96541_.f_91074_.m_146908_();
        this.f_96541_.f_91074_.f_20886_ = this.f_96541_.f_91074_.m_146908_();
        InventoryScreen.m_280432_(graphics, x, y, scale, pose, cameraOrientation, this.f_96541_.f_91074_);
        this.f_96541_.f_91074_.f_20883_ = yBodyRot;
        this.f_96541_.f_91074_.m_146922_(yRot);
        this.f_96541_.f_91074_.m_146926_(xRot);
        this.f_96541_.f_91074_.f_20886_ = yHeadRotO;
        this.f_96541_.f_91074_.f_20885_ = yHeadRot;
    }
}
