package com.galvevik;

import static com.galvevik.item.WeightItem.WeightType.*;
import static com.galvevik.item.WeightItem.getWeight;
import static org.junit.jupiter.api.Assertions.*;

import com.dragonminez.common.config.ConfigManager;
import com.dragonminez.common.events.DMZEvent;
import com.dragonminez.server.util.GravityLogic;
import com.galvevik.capability.IWeightHandler;
import com.galvevik.client.renderer.WeightLayer;
import com.galvevik.config.WeightsConfig;
import com.galvevik.item.WeightItem;
import com.galvevik.util.WeightsUtils;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.*;
import java.util.*;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.*;

import org.junit.jupiter.api.Test;

class ServerTest extends HostTest {

    @Test
    void loaderRegistersTheModAndLoginSendsTheSlot() {
        assertTrue(MenuScreens.SCREENS.containsKey(ModMenus.WEIGHT_SLOT.get()));
        assertTrue(RegisterCapabilitiesEvent.REGISTERED.contains(IWeightHandler.class));
        assertInstanceOf(WeightLayer.class, ModLoader.SKINS.get("slim").f_115291_.get(0));
        ItemStack shell = weight(HEAVY_SHELL, 5);
        assertEquals(2f, ItemProperties.m_117829_(shell, new ResourceLocation("galvevik", "weight_type")).m_141951_(shell, null, null, 0));
        wear(dev, weight(HAND_WEIGHTS, 20));
        post(new PlayerEvent.PlayerLoggedInEvent(dev));
        assertEquals(20, getWeight(slot(client(dev))));
    }

    @Test
    void giveCommandGivesEachTargetAndSuggestsTypes() throws Exception {
        CommandSourceStack op = new CommandSourceStack(server.level, dev, 2);
        server.commands.execute("galvevik give heavy_shell 50 Dev", op);
        ItemStack given = dev.m_150109_().m_8020_(0);
        assertEquals(HEAVY_SHELL, WeightItem.getWeightType(given));
        assertEquals(50, getWeight(given));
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
        assertTrue(server.level.entities.stream().anyMatch(e -> e instanceof ItemEntity drop && getWeight(drop.stack) == 9));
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
        assertEquals(40, getWeight(slot(loaded)));

        ServerPlayer other = server.join("Other");
        wear(other, weight(PICCOLO_COAT, 15));
        post(new PlayerEvent.StartTracking(dev, other));
        assertEquals(15, getWeight(slot(client(other))));
    }

    @Test
    void deathDropsTheWeightUnlessKeepInventoryAndCloneKeepsIt() {
        wear(dev, weight(HEAVY_SHELL, 40));
        ItemEntity drop = post(new LivingDropsEvent(dev)).getDrops().iterator().next();
        assertEquals(40, getWeight(drop.stack));
        assertEquals(40, drop.f_31986_);
        assertTrue(slot(respawn(true)).m_41619_());

        server.level.m_46469_().set(GameRules.f_46133_, true);
        dev.revive();
        wear(dev, weight(HEAVY_SHELL, 40));
        assertTrue(post(new LivingDropsEvent(dev)).getDrops().isEmpty());
        assertEquals(40, getWeight(slot(respawn(true))));
        assertEquals(40, getWeight(slot(respawn(false))));
    }


    /** The host removes the old player, invalidating its capabilities, and clones it. */
    private ServerPlayer respawn(boolean wasDeath) {
        ServerPlayer clone = new ServerPlayer(server.level, "Dev");
        dev.invalidateCaps();
        post(new PlayerEvent.Clone(clone, dev, wasDeath));
        return clone;
    }


    @Test
    void weightAddsToGravityUnlessIgnored() {
        GravityLogic.LEVEL_GRAVITY.put(dev.m_9236_(), 1.5);
        wear(dev, weight(HEAVY_SHELL, 100));
        assertEquals(1.65, GravityLogic.getRawGravity(dev), 1e-9);
        WeightsUtils.IGNORE_WEIGHT.set(true);
        assertEquals(1.5, GravityLogic.getRawGravity(dev), 1e-9);
        WeightsUtils.IGNORE_WEIGHT.set(false);
    }

    @Test
    void combatGainFollowsTheConfiguredPeakAndCap() throws Exception {
        int tpPerHit = ConfigManager.getServerConfig().getGameplay().getTpPerHit();
        stats(dev).level = 20;
        wear(dev, weight(HEAVY_SHELL, 10));
        try {
            configure("tpMultiplierPeak = 5.0\nmaxTpPerHit = 100");
            assertEquals(tpPerHit * 5, post(new DMZEvent.TPGainEvent(dev, tpPerHit)).getTpGain());
            assertEquals(tpPerHit + 1, post(new DMZEvent.TPGainEvent(dev, tpPerHit + 1)).getTpGain());
            configure("maxTpPerHit = 1");
            assertEquals(tpPerHit, post(new DMZEvent.TPGainEvent(dev, tpPerHit)).getTpGain());
            configure("tpMultiplierPeak = 500.0\nmaxTpPerHit = -5");
            assertEquals(3.0, WeightsConfig.SERVER.tpMultiplierPeak.get());
            assertEquals(-1, WeightsConfig.SERVER.maxTpPerHit.get());
        } finally {
            configure("");
        }
    }

    @Test
    void penaltyFollowsTheWornWeightOnServerEndTicks() {
        UUID speed = UUID.fromString("6f663f73-199f-431a-8c35-132d75a31742");
        wear(dev, weight(HEAVY_SHELL, 10));
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, dev));
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, client(dev)));
        assertEquals(1.0, stats(dev).getTotalMultiplier("STR"));
        // Level 1's optimal weight is 0.5 kg, so 10 kg leaves 0.05 of SKP and of the speeds.
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, dev));
        assertEquals(0.05, stats(dev).getTotalMultiplier("SKP"), 1e-9);
        assertEquals(-0.95, dev.m_21051_(Attributes.f_22279_).m_22111_(speed).m_22218_(), 1e-9);
        wear(dev, ItemStack.f_41583_);
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, dev));
        assertEquals(1.0, stats(dev).getTotalMultiplier("PWR"));
        assertNull(dev.m_21051_(Attributes.f_22279_).m_22111_(speed));
    }

    /** Writes the config file's training section and has the loader read it (none when empty). */
    private static void configure(String training) throws Exception {
        Path file = Files.createDirectories(Path.of("config")).resolve("galvevik-common.toml");
        if (training.isEmpty()) Files.delete(file);
        else Files.writeString(file, "[training]\n" + training + "\n");
        ModLoader.loadConfigs();
    }
}
