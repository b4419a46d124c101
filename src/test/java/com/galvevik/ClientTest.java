package com.galvevik;

import static com.galvevik.item.WeightItem.WeightType.*;
import static com.galvevik.item.WeightItem.getWeight;
import static org.junit.jupiter.api.Assertions.*;

import com.dragonminez.client.util.KeyBinds;
import com.dragonminez.common.init.entities.MastersEntity;
import com.galvevik.client.gui.*;
import com.galvevik.inventory.WeightSlotMenu;
import com.galvevik.item.WeightItem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

class ClientTest extends HostTest {

    @Test
    void heldKeyOpensTheWeightMenuWhereShiftClickMovesTheWeight() {
        Screen.altDown = true;
        mc.m_91152_(new InventoryScreen(mc.f_91074_));
        mc.f_91074_.f_20883_ = 42;
        GuiGraphics graphics = new GuiGraphics();
        mc.f_91080_.m_88315_(graphics, 0, 0, 0);
        assertEquals("blit galvevik:textures/gui/weight_slot.png 112 37 176x166", graphics.drawn.get(1));
        assertTrue(graphics.drawn.get(2).startsWith("entity 162 107 body 206."));
        assertEquals(42, mc.f_91074_.f_20883_);
        WeightSlotMenu menu = (WeightSlotMenu) dev.f_36096_;
        dev.m_150109_().m_36054_(weight(HEAVY_SHELL, 25));
        menu.m_7648_(dev, 28);
        assertEquals(25, getWeight(slot(dev)));
        assertEquals(25, getWeight(slot(mc.f_91074_)));
        menu.m_7648_(dev, 0);
        assertTrue(slot(mc.f_91074_).m_41619_());
        assertEquals(25, getWeight(dev.m_150109_().m_8020_(8)));

        Screen.altDown = false;
        KeyBinds.SECOND_FUNCTION_KEY.down = true;
        mc.m_91152_(new InventoryScreen(mc.f_91074_));
        assertInstanceOf(WeightSlotScreen.class, mc.f_91080_);
        KeyBinds.SECOND_FUNCTION_KEY.down = false;
        mc.m_91152_(new InventoryScreen(mc.f_91074_));
        assertInstanceOf(InventoryScreen.class, mc.f_91080_);
    }

    @Test
    void sneakingAtAMasterRequestsItsWeight() {
        Player player = mc.f_91074_;
        player.crouching = true;
        post(new PlayerInteractEvent.EntityInteract(player, new MastersEntity(player.m_9236_(), "Goku")));
        assertNull(mc.f_91080_);
        post(new PlayerInteractEvent.EntityInteract(player, new MastersEntity(player.m_9236_(), "Roshi")));
        WeightRequestScreen screen = (WeightRequestScreen) mc.f_91080_;
        EditBox input = (EditBox) screen.f_169369_.get(0);
        Button request = (Button) screen.f_169369_.get(1);
        request.m_5691_();
        assertSame(screen, mc.f_91080_);
        input.m_94164_("5x");
        input.m_94164_("50");
        request.m_5691_();
        assertNull(mc.f_91080_);
        ItemStack given = dev.m_150109_().m_8020_(0);
        assertEquals(HEAVY_SHELL, WeightItem.getWeightType(given));
        assertEquals(50, getWeight(given));
    }

    @Test
    void layerDrawsTheWornWeightsModel() {
        AbstractClientPlayer player = mc.f_91074_;
        List<String> drawn = new ArrayList<>();
        Runnable render = () -> ModLoader.SKINS.get("default").f_115291_.get(0).m_6494_(new PoseStack(),
                type -> (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> drawn.add(((RenderType) type).texture.toString()),
                0, player, 0, 0, 0, 0, 0, 0);
        render.run();
        assertTrue(drawn.isEmpty());
        wear(player, weight(HAND_WEIGHTS, 5));
        render.run();
        assertFalse(drawn.isEmpty());
        assertTrue(drawn.stream().allMatch("galvevik:textures/weights/hand_weights_texture.png"::equals));
    }
}
