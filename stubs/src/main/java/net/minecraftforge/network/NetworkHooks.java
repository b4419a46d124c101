// Stand-in: Forge's NetworkHooks.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextId;

    // The server's menu, then the client's from its menu type, and the screen registered for that type.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        int id = ++nextId;
        player.f_36096_ = provider.m_7208_(id, player.m_150109_(), player);
        MenuType type = player.f_36096_.m_6772_();
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_.f_36096_ = type.create(id, mc.f_91074_.m_150109_(), new FriendlyByteBuf());
        mc.m_91152_(((MenuScreens.ScreenConstructor) MenuScreens.SCREENS.get(type)).m_96214_(mc.f_91074_.f_36096_, mc.f_91074_.m_150109_(), provider.m_5446_()));
    }
}
