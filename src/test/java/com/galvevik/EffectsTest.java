package com.galvevik;

import static com.galvevik.item.WeightItem.WeightType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dragonminez.common.config.ConfigManager;
import com.dragonminez.common.events.DMZEvent;
import com.dragonminez.server.util.GravityLogic;
import com.galvevik.config.WeightsConfig;
import com.galvevik.util.WeightsUtils;

import java.nio.file.*;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

class EffectsTest extends HostTest {
    final int tpPerHit = ConfigManager.getServerConfig().getGameplay().getTpPerHit();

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
    void combatGainAtTheOptimalLevelIsMultipliedByThePeak() {
        stats(dev).level = 20;
        wear(dev, weight(HEAVY_SHELL, 10));
        assertEquals(tpPerHit * 3, post(new DMZEvent.TPGainEvent(dev, tpPerHit)).getTpGain());
        assertEquals(tpPerHit + 1, post(new DMZEvent.TPGainEvent(dev, tpPerHit + 1)).getTpGain());
    }

    @Test
    void configFileSetsPeakAndCapAndFallsBackWhenOutOfRange() throws Exception {
        stats(dev).level = 20;
        wear(dev, weight(HEAVY_SHELL, 10));
        Path file = Files.createDirectories(Path.of("config")).resolve("galvevik-common.toml");
        try {
            Files.writeString(file, "[training]\ntpMultiplierPeak = 5.0\nmaxTpPerHit = 100\n");
            ModLoader.loadConfigs();
            assertEquals(tpPerHit * 5, post(new DMZEvent.TPGainEvent(dev, tpPerHit)).getTpGain());
            Files.writeString(file, "[training]\nmaxTpPerHit = 1\n");
            ModLoader.loadConfigs();
            assertEquals(tpPerHit, post(new DMZEvent.TPGainEvent(dev, tpPerHit)).getTpGain());
            Files.writeString(file, "[training]\ntpMultiplierPeak = 500.0\nmaxTpPerHit = -5\n");
            ModLoader.loadConfigs();
            assertEquals(3.0, WeightsConfig.SERVER.tpMultiplierPeak.get());
            assertEquals(-1, WeightsConfig.SERVER.maxTpPerHit.get());
        } finally {
            Files.delete(file);
            ModLoader.loadConfigs();
        }
    }

    @Test
    void penaltyFollowsTheWornWeightOnServerEndTicks() {
        UUID speed = UUID.fromString("6f663f73-199f-431a-8c35-132d75a31742");
        wear(dev, weight(HEAVY_SHELL, 10));
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, dev));
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, client(dev)));
        assertEquals(1.0, stats(dev).getTotalMultiplier("STR"));
        // Level 1's optimal weight is 0.5 kg, so 10 kg leaves 0.05 of STR, SKP and PWR.
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, dev));
        assertEquals(0.05, stats(dev).getTotalMultiplier("SKP"), 1e-9);
        assertEquals(-0.95, dev.m_21051_(Attributes.f_22279_).m_22111_(speed).m_22218_(), 1e-9);
        assertNotNull(dev.m_21051_(Attributes.f_22283_).m_22111_(UUID.fromString("a1b2c3d4-e5f6-431a-8c35-132d75a31742")));
        wear(dev, ItemStack.f_41583_);
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, dev));
        assertEquals(1.0, stats(dev).getTotalMultiplier("PWR"));
        assertNull(dev.m_21051_(Attributes.f_22279_).m_22111_(speed));
    }
}
