package com.galvevik;

import static com.galvevik.item.WeightItem.WeightType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galvevik.capability.IWeightHandler;
import com.galvevik.client.renderer.WeightLayer;
import com.galvevik.item.WeightItem;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.*;

import org.junit.jupiter.api.Test;

class ServerTest extends HostTest {

    @Test
    void loaderRegistersTheModAndLoginSendsTheSlot() {
        assertTrue(ModList.get().isLoaded("galvevik"));
        assertTrue(MenuScreens.SCREENS.containsKey(ModMenus.WEIGHT_SLOT.get()));
        assertTrue(RegisterCapabilitiesEvent.REGISTERED.contains(IWeightHandler.class));
        assertInstanceOf(WeightLayer.class, ModLoader.SKINS.get("slim").f_115291_.get(0));
        ItemStack shell = weight(HEAVY_SHELL, 5);
        assertEquals(2f, ItemProperties.m_117829_(shell, new ResourceLocation("galvevik", "weight_type")).m_141951_(shell, null, null, 0));
        wear(dev, weight(HAND_WEIGHTS, 20));
        post(new PlayerEvent.PlayerLoggedInEvent(dev));
        assertEquals(20, WeightItem.getWeight(slot(client(dev))));
    }

    @Test
    void giveCommandGivesEachTargetAndSuggestsTypes() throws Exception {
        CommandSourceStack op = new CommandSourceStack(server.level, dev, 2);
        server.commands.execute("galvevik give heavy_shell 50 Dev", op);
        ItemStack given = dev.m_150109_().m_8020_(0);
        assertEquals(HEAVY_SHELL, WeightItem.getWeightType(given));
        assertEquals(50, WeightItem.getWeight(given));
        server.join("Kid");
        server.commands.execute("galvevik give unknown 7 @a", op);
        assertEquals(List.of("Gave Heavy Shell (50 kg) to Dev", "Gave Piccolo Coat (7 kg) to 2 players"), op.messages);
        assertEquals(List.of("piccolo_coat", "hand_weights", "heavy_shell"), server.commands.suggest("galvevik give ", op));
    }

    @Test
    void giveCommandRefusesAndDropsWhenFull() throws Exception {
        CommandSourceStack op = new CommandSourceStack(server.level, dev, 2);
        assertThrows(CommandSyntaxException.class, () -> server.commands.execute("galvevik give heavy_shell 5", new CommandSourceStack(server.level, dev, 1)));
        assertThrows(CommandSyntaxException.class, () -> server.commands.execute("galvevik give heavy_shell -1", op));
        for (int i = 0; i < 36; i++) dev.m_150109_().m_36054_(weight(HEAVY_SHELL, 1));
        server.commands.execute("galvevik give hand_weights 9", op);
        assertTrue(server.level.entities.stream().anyMatch(e -> e instanceof ItemEntity drop && WeightItem.getWeight(drop.stack) == 9));
    }

    @Test
    void itemIsNamedByTypeWithAGoldWeightTooltip() {
        ItemStack stack = weight(HAND_WEIGHTS, 30);
        assertEquals("Hand Weights", stack.m_41720_().m_7626_(stack).getString());
        List<Component> tooltip = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, tooltip, TooltipFlag.NORMAL);
        WeightItem.setWeight(stack, 0);
        stack.m_41720_().m_7373_(stack, null, tooltip, TooltipFlag.NORMAL);
        assertEquals(1, tooltip.size());
        assertEquals("Weight: 30 kg", tooltip.get(0).getString());
        assertEquals(ChatFormatting.GOLD, ((MutableComponent) tooltip.get(0)).style);
    }

    @Test
    void onlyPlayersCarryTheSlotSavedWithThemAndSentToTrackers() {
        assertNull(slot(new ItemEntity(server.level, 0, 0, 0, ItemStack.f_41583_)));
        wear(dev, weight(HEAVY_SHELL, 40));
        ServerPlayer loaded = new ServerPlayer(server.level, "Dev");
        loaded.m_20258_(dev.m_20240_(new CompoundTag()));
        assertEquals(40, WeightItem.getWeight(slot(loaded)));

        ServerPlayer other = server.join("Other");
        wear(other, weight(PICCOLO_COAT, 15));
        post(new PlayerEvent.StartTracking(dev, other));
        assertEquals(15, WeightItem.getWeight(slot(client(other))));
    }

    @Test
    void deathDropsTheWeightUnlessKeepInventory() {
        wear(dev, weight(HEAVY_SHELL, 40));
        ItemEntity drop = post(new LivingDropsEvent(dev)).getDrops().iterator().next();
        assertEquals(40, WeightItem.getWeight(drop.stack));
        assertEquals(40, drop.f_31986_);
        assertTrue(slot(respawn(true)).m_41619_());

        server.level.m_46469_().set(GameRules.f_46133_, true);
        dev.revive();
        wear(dev, weight(HEAVY_SHELL, 40));
        assertTrue(post(new LivingDropsEvent(dev)).getDrops().isEmpty());
        assertEquals(40, WeightItem.getWeight(slot(respawn(true))));
    }

    @Test
    void cloneWithoutDeathKeepsTheWeight() {
        wear(dev, weight(HAND_WEIGHTS, 12));
        assertEquals(12, WeightItem.getWeight(slot(respawn(false))));
    }

    /** The host removes the old player, invalidating its capabilities, and clones it. */
    private ServerPlayer respawn(boolean wasDeath) {
        ServerPlayer clone = new ServerPlayer(server.level, "Dev");
        dev.invalidateCaps();
        post(new PlayerEvent.Clone(clone, dev, wasDeath));
        return clone;
    }
}
