/*
 * Drives the mod end to end on a fresh server and client, checking results through what players,
 * screens, events and config files show afterwards. Small helpers build typed weight stacks and
 * read or write slot 0 of the weight capability directly. Writing there skips any sync, so tests
 * post login or tracking events before they look at a client copy. IGNORE_WEIGHT and the config
 * file are set back by the tests that change them.
 */
package com.galvevik;

import static com.galvevik.item.WeightItem.WeightType.*;
import static com.galvevik.item.WeightItem.getWeight;
import static org.junit.jupiter.api.Assertions.*;

import com.dragonminez.client.util.KeyBinds;
import com.dragonminez.common.config.ConfigManager;
import com.dragonminez.common.events.DMZEvent;
import com.dragonminez.common.init.entities.MastersEntity;
import com.dragonminez.common.stats.*;
import com.dragonminez.server.util.GravityLogic;
import com.galvevik.capability.IWeightHandler;
import com.galvevik.capability.WeightCapabilityProvider;
import com.galvevik.client.gui.*;
import com.galvevik.client.renderer.WeightLayer;
import com.galvevik.config.WeightsConfig;
import com.galvevik.inventory.WeightSlotMenu;
import com.galvevik.item.WeightItem;
import com.galvevik.network.*;
import com.galvevik.util.WeightsUtils;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.*;
import java.util.*;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.*;

// Each job from where the game starts it; before each test player "Dev" joins a fresh server and client.
class WeightsModTest {
    /**
     * Replaced in join() before every test.
     */
    MinecraftServer server;
    ServerPlayer dev;
    Minecraft mc;

    /**
     * Reloads the mod and clears both held-key flags, so a test that held a key cannot leak it
     * into the next; then starts a new server and joins Dev.
     */
    @BeforeEach
    void join() throws Exception {
        ModLoader.load();
        Screen.altDown = false;
        KeyBinds.SECOND_FUNCTION_KEY.down = false;
        server = new MinecraftServer();
        dev = server.join("Dev");
        mc = Minecraft.m_91087_();
    }

    /**
     * Hands back the event itself, so a test can read what handlers changed, such as getDrops or
     * getTpGain.
     */
    static <E extends Event> E post(E event) {
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * Every stack is the one registered weight item; only the type and the kg set here tell them
     * apart.
     */
    static ItemStack weight(WeightItem.WeightType type, int kg) {
        ItemStack stack = new ItemStack(ModItems.WEIGHT_ITEM.get());
        WeightItem.setWeightType(stack, type);
        WeightItem.setWeight(stack, kg);
        return stack;
    }

    /**
     * Gives null rather than an empty stack when the entity has no weight capability, which the
     * item entity check relies on.
     */
    static ItemStack slot(Entity entity) {
        return entity.getCapability(WeightCapabilityProvider.WEIGHT_CAPABILITY).map(h -> h.getStackInSlot(0)).orElse(null);
    }

    /**
     * Writes straight into slot 0 with no menu and no sync, and does nothing if the capability is
     * absent.
     */
    static void wear(Player player, ItemStack stack) {
        player.getCapability(WeightCapabilityProvider.WEIGHT_CAPABILITY).ifPresent(h -> h.setStackInSlot(0, stack));
    }

    /**
     * Null when the player has no stats capability.
     */
    static StatsData stats(Player player) {
        return player.getCapability(StatsCapability.INSTANCE).orElse(null);
    }

    // The client's copy of a player.
    Player client(Player player) {
        // Returns only what has reached the client, so assertions on it test the sync path and not
        // the server's state.
        return (Player) mc.f_91073_.m_6815_(player.m_19879_());
    }

    /**
     * Checks that loading registers the menu screen, the capability and a layer on the slim skin,
     * that weight_type gives 2 for HEAVY_SHELL, and that login sends the worn slot.
     */
    @Test
    void loaderRegistersTheModAndLoginSendsTheSlot() {
        assertTrue(MenuScreens.SCREENS.containsKey(ModMenus.WEIGHT_SLOT.get()));
        assertTrue(RegisterCapabilitiesEvent.REGISTERED.contains(IWeightHandler.class));
        assertInstanceOf(WeightLayer.class, ModLoader.SKINS.get("slim").f_115291_.get(0));
        ItemStack shell = weight(HEAVY_SHELL, 5);
        assertEquals(2f, ItemProperties.m_117829_(shell, new ResourceLocation("galvevik", "weight_type")).m_141951_(shell, null, null, 0));
        wear(dev, weight(HAND_WEIGHTS, 20));
        // Only this event carries the slot to the client here, since wear() sends nothing.
        post(new PlayerEvent.PlayerLoggedInEvent(dev));
        assertEquals(20, getWeight(slot(client(dev))));
    }

    @Test
    void giveCommandGivesEachTargetAndSuggestsTypes() throws Exception {
        // Permission level 2, which the next test shows is required.
        CommandSourceStack op = new CommandSourceStack(server.level, dev, 2);
        server.commands.execute("galvevik give heavy_shell 50 Dev", op);
        ItemStack given = dev.m_150109_().m_8020_(0);
        assertEquals(HEAVY_SHELL, WeightItem.getWeightType(given));
        assertEquals(50, getWeight(given));
        server.join("Kid");
        // An unknown type name falls back to Piccolo Coat, and @a with two players gives the
        // plural message.
        server.commands.execute("galvevik give unknown 7 @a", op);
        assertEquals(List.of("Gave Heavy Shell (50 kg) to Dev", "Gave Piccolo Coat (7 kg) to 2 players"), op.messages);
        // Only type names appear, in this order, after the trailing space.
        assertEquals(List.of("piccolo_coat", "hand_weights", "heavy_shell"), server.commands.suggest("galvevik give ", op));
    }

    @Test
    void giveCommandRefusesAndDropsWhenFull() throws Exception {
        CommandSourceStack op = new CommandSourceStack(server.level, dev, 2);
        // Level 1 is refused.
        assertThrows(CommandSyntaxException.class, () -> server.commands.execute("galvevik give heavy_shell 5", new CommandSourceStack(server.level, dev, 1)));
        // -1 fails the kg argument's minimum.
        assertThrows(CommandSyntaxException.class, () -> server.commands.execute("galvevik give heavy_shell -1", op));
        // 36 weights fill the inventory, so the given stack has nowhere to go.
        for (int i = 0; i < 36; i++) dev.m_150109_().m_36054_(weight(HEAVY_SHELL, 1));
        server.commands.execute("galvevik give hand_weights 9", op);
        // The overflow shows up as an item entity in the level carrying the 9 kg weight.
        assertTrue(server.level.entities.stream().anyMatch(e -> e instanceof ItemEntity drop && getWeight(drop.stack) == 9));
    }

    @Test
    void itemIsNamedByTypeWithAGoldWeightTooltip() {
        ItemStack stack = weight(HAND_WEIGHTS, 30);
        // The name comes from the type, not from the item id.
        assertEquals("Hand Weights", stack.m_41720_().m_7626_(stack).getString());
        List<Component> tooltip = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, tooltip, TooltipFlag.NORMAL);
        // A 0 kg weight adds no line, so only the 30 kg line remains.
        stack.m_41720_().m_7373_(weight(HAND_WEIGHTS, 0), null, tooltip, TooltipFlag.NORMAL);
        assertEquals(List.of("Weight: 30 kg"), tooltip.stream().map(Component::getString).toList());
        assertEquals(ChatFormatting.GOLD, ((MutableComponent) tooltip.get(0)).style);
    }

    @Test
    void onlyPlayersCarryTheSlotSavedWithThemAndSentToTrackers() {
        // Item entities carry no weight slot, so slot() gives null.
        assertNull(slot(new ItemEntity(server.level, 0, 0, 0, ItemStack.f_41583_)));
        wear(dev, weight(HEAVY_SHELL, 40));
        ServerPlayer loaded = new ServerPlayer(server.level, "Dev");
        // A new player reading dev's saved tag gets the 40 kg weight back, so the slot survives
        // save and load.
        loaded.m_20258_(dev.m_20240_(new CompoundTag()));
        assertEquals(40, getWeight(slot(loaded)));

        ServerPlayer other = server.join("Other");
        wear(other, weight(PICCOLO_COAT, 15));
        // Dev starting to track Other sends Other's slot, so the client copy of Other shows 15 kg.
        post(new PlayerEvent.StartTracking(dev, other));
        assertEquals(15, getWeight(slot(client(other))));
    }

    @Test
    void deathDropsTheWeightUnlessKeepInventoryAndCloneKeepsIt() {
        wear(dev, weight(HEAVY_SHELL, 40));
        // The worn weight becomes one of the death drops.
        ItemEntity drop = post(new LivingDropsEvent(dev)).getDrops().iterator().next();
        assertEquals(40, getWeight(drop.stack));
        assertEquals(40, drop.f_31986_);
        // After dropping it, a death clone starts with an empty slot.
        assertTrue(slot(respawn(true)).m_41619_());

        dev.revive();
        wear(dev, weight(HEAVY_SHELL, 40));
        // A clone that is not from death copies the slot.
        assertEquals(40, getWeight(slot(respawn(false))));
        server.level.m_46469_().set(GameRules.f_46133_, true);
        // Once the rule is true nothing drops, and the death clone below keeps the 40 kg weight.
        assertTrue(post(new LivingDropsEvent(dev)).getDrops().isEmpty());
        assertEquals(40, getWeight(slot(respawn(true))));
    }

    // The host removes the old player, invalidating its capabilities, and clones it.
    private ServerPlayer respawn(boolean wasDeath) {
        ServerPlayer clone = new ServerPlayer(server.level, "Dev");
        // Done before posting, so Clone handlers see the original in this state.
        dev.invalidateCaps();
        post(new PlayerEvent.Clone(clone, dev, wasDeath));
        return clone;
    }

    @Test
    void weightAddsToGravityUnlessIgnored() {
        GravityLogic.LEVEL_GRAVITY.put(dev.m_9236_(), 1.5);
        wear(dev, weight(HEAVY_SHELL, 100));
        // 100 kg on a level with gravity 1.5 gives 1.65, so the weight adds 0.15 through the
        // return hook on getRawGravity.
        assertEquals(1.65, GravityLogic.getRawGravity(dev), 1e-9);
        // Shared state, set back to false afterwards so later tests count weight again.
        WeightsUtils.IGNORE_WEIGHT.set(true);
        assertEquals(1.5, GravityLogic.getRawGravity(dev), 1e-9);
        WeightsUtils.IGNORE_WEIGHT.set(false);
    }

    @Test
    void combatGainFollowsTheConfiguredPeakAndCap() throws Exception {
        // Read from the config rather than written out, so the expectations follow its value.
        int tpPerHit = ConfigManager.getServerConfig().getGameplay().getTpPerHit();
        stats(dev).level = 20;
        // 10 kg is 20 / 2, the optimal weight for level 20, so the gain should be scaled by the
        // full configured peak.
        wear(dev, weight(HEAVY_SHELL, 10));
        try {
            configure("tpMultiplierPeak = 5.0\nmaxTpPerHit = 100");
            // tpPerHit comes back multiplied by the peak of 5.
            assertEquals(tpPerHit * 5, post(new DMZEvent.TPGainEvent(dev, tpPerHit)).getTpGain());
            // tpPerHit + 1 comes back unchanged, so only a gain equal to the per-hit amount is
            // scaled.
            assertEquals(tpPerHit + 1, post(new DMZEvent.TPGainEvent(dev, tpPerHit + 1)).getTpGain());
            configure("maxTpPerHit = 1");
            // A cap of 1, below the base, still leaves tpPerHit, not 1.
            assertEquals(tpPerHit, post(new DMZEvent.TPGainEvent(dev, tpPerHit)).getTpGain());
            configure("tpMultiplierPeak = 500.0\nmaxTpPerHit = -5");
            // Out-of-range values are clamped on load: a peak of 500 reads back as 3.0 and a cap
            // of -5 as -1.
            assertEquals(3.0, WeightsConfig.COMMON.tpMultiplierPeak.get());
            assertEquals(-1, WeightsConfig.COMMON.maxTpPerHit.get());
        } finally {
            // An empty section deletes the file, so later tests load the defaults.
            configure("");
        }
    }

    @Test
    void penaltyFollowsTheWornWeightOnServerEndTicks() {
        // Id of the speed modifier the penalty adds; looking it up checks both its amount and its
        // removal.
        UUID speed = UUID.fromString("6f663f73-199f-431a-8c35-132d75a31742");
        wear(dev, weight(HEAVY_SHELL, 10));
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, dev));
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, client(dev)));
        // START ticks and client-side ticks apply nothing, so the multiplier is still 1.
        assertEquals(1.0, stats(dev).getTotalMultiplier("STR"));
        // Level 1's optimal weight is 0.5 kg, so 10 kg leaves 0.05 of SKP and of the speeds.
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, dev));
        assertEquals(0.05, stats(dev).getTotalMultiplier("SKP"), 1e-9);
        // The factor 0.05 shows here as the offset 0.05 - 1 = -0.95.
        assertEquals(-0.95, dev.m_21051_(Attributes.f_22279_).m_22111_(speed).m_22218_(), 1e-9);
        wear(dev, ItemStack.f_41583_);
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, dev));
        assertEquals(1.0, stats(dev).getTotalMultiplier("PWR"));
        // With the slot empty the multipliers go back to 1 and the modifier is removed, not left
        // at zero.
        assertNull(dev.m_21051_(Attributes.f_22279_).m_22111_(speed));
    }

    // Writes the config file's training section (none when empty) and has the loader read it.
    private static void configure(String training) throws Exception {
        // Relative to the working directory; the folder is created if it is missing.
        Path file = Files.createDirectories(Path.of("config")).resolve("galvevik-common.toml");
        // Files.delete throws when the file is absent, so an empty call must follow one that wrote
        // the file.
        if (training.isEmpty()) Files.delete(file);
        else Files.writeString(file, "[training]\n" + training + "\n");
        // Configs are read again only here, so new values take effect at this call.
        ModLoader.loadConfigs();
    }

    @Test
    void heldKeyOpensTheWeightMenuWhereShiftClickMovesTheWeight() {
        // Held alt turns the inventory screen into the weight panel.
        Screen.altDown = true;
        mc.m_91152_(new InventoryScreen(mc.f_91074_));
        mc.f_91074_.f_20883_ = 42;
        GuiGraphics graphics = new GuiGraphics();
        mc.f_91080_.m_88315_(graphics, 0, 0, 0);
        // The second draw call is the panel background from the mod's texture.
        assertEquals("blit galvevik:textures/gui/weight_slot.png 112 37 176x166", graphics.drawn.get(1));
        assertTrue(graphics.drawn.get(2).startsWith("entity 162 107 body 206."));
        // The value set to 42 before drawing is the same afterwards, so drawing the model restores
        // what it changes.
        assertEquals(42, mc.f_91074_.f_20883_);
        // Opening the panel also opened the menu on the server side, which the shift-clicks below
        // use.
        WeightSlotMenu menu = (WeightSlotMenu) dev.f_36096_;
        dev.m_150109_().m_36054_(weight(HEAVY_SHELL, 25));
        // Menu index 28 is the first hotbar slot: the weight slot at 0 plus 27 main-inventory
        // slots gives 28, which is inventory index 0.
        menu.m_7648_(dev, 28);
        assertEquals(25, getWeight(slot(dev)));
        // The client sees it through the sync that the weight slot's change callback triggers.
        assertEquals(25, getWeight(slot(mc.f_91074_)));
        menu.m_7648_(dev, 0);
        assertTrue(slot(mc.f_91074_).m_41619_());
        // Moving back fills from menu index 36 downward, and 36 is inventory index 8.
        assertEquals(25, getWeight(dev.m_150109_().m_8020_(8)));

        Screen.altDown = false;
        KeyBinds.SECOND_FUNCTION_KEY.down = true;
        mc.m_91152_(new InventoryScreen(mc.f_91074_));
        // Without alt, the second-function key alone also swaps in WeightSlotScreen.
        assertInstanceOf(WeightSlotScreen.class, mc.f_91080_);
        KeyBinds.SECOND_FUNCTION_KEY.down = false;
        mc.m_91152_(new InventoryScreen(mc.f_91074_));
        // With neither key held, the plain inventory screen stays.
        assertInstanceOf(InventoryScreen.class, mc.f_91080_);
    }

    @Test
    void sneakingAtAMasterRequestsItsWeight() {
        Player player = mc.f_91074_;
        player.crouching = true;
        post(new PlayerInteractEvent.EntityInteract(player, new MastersEntity(player.m_9236_(), "Goku")));
        // Goku opens nothing while Roshi opens the request screen, so only certain masters
        // respond.
        assertNull(mc.f_91080_);
        post(new PlayerInteractEvent.EntityInteract(player, new MastersEntity(player.m_9236_(), "Roshi")));
        WeightRequestScreen screen = (WeightRequestScreen) mc.f_91080_;
        // The input box and the button are the first two widgets.
        EditBox input = (EditBox) screen.f_169369_.get(0);
        Button request = (Button) screen.f_169369_.get(1);
        request.m_5691_();
        // Pressing with an empty box keeps the screen open.
        assertSame(screen, mc.f_91080_);
        input.m_94164_("5x");
        // Only the last text set, 50, is sent.
        input.m_94164_("50");
        request.m_5691_();
        assertNull(mc.f_91080_);
        ItemStack given = dev.m_150109_().m_8020_(0);
        assertEquals(HEAVY_SHELL, WeightItem.getWeightType(given));
        // Roshi's request gives a 50 kg Heavy Shell.
        assertEquals(50, getWeight(given));
        ModPackets.INSTANCE.sendToServer(new RequestWeightPacket("roshi", -5));
        // A request sent straight to the server with -5 kg is refused, so no second stack appears.
        assertTrue(dev.m_150109_().m_8020_(1).m_41619_());
    }

    @Test
    void layerDrawsTheWornWeightsModel() {
        AbstractClientPlayer player = mc.f_91074_;
        List<String> drawn = new ArrayList<>();
        // Draws the default skin's first layer with consumers that record each vertex's texture.
        Runnable render = () -> ModLoader.SKINS.get("default").f_115291_.get(0).m_6494_(new PoseStack(),
                type -> (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> drawn.add(((RenderType) type).texture.toString()),
                0, player, 0, 0, 0, 0, 0, 0);
        render.run();
        // Nothing worn means no vertices.
        assertTrue(drawn.isEmpty());
        // Writing to the client player is enough here, because the layer reads that player's own
        // slot.
        wear(player, weight(HAND_WEIGHTS, 5));
        render.run();
        assertFalse(drawn.isEmpty());
        // Every vertex uses the hand weights texture, chosen by the worn type.
        assertTrue(drawn.stream().allMatch("galvevik:textures/weights/hand_weights_texture.png"::equals));
    }
}
