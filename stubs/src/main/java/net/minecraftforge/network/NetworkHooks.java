// Stand-in for Forge's NetworkHooks.openScreen: the server's menu, then the client's menu from the extra
// data's bytes and the screen registered for its type.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextId;

    public static void openScreen(ServerPlayer player, MenuProvider provider) { openScreen(player, provider, buf -> {}); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        int id = ++nextId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        player.f_36096_ = menu;
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraData.accept(data);
        Minecraft mc = Minecraft.m_91087_();
        MenuType type = menu.m_6772_();
        AbstractContainerMenu clientMenu = type.create(id, mc.f_91074_.m_150109_(), new FriendlyByteBuf(data.buf.copy()));
        mc.f_91074_.f_36096_ = clientMenu;
        mc.m_91152_(MenuScreens.create(type, clientMenu, mc.f_91074_.m_150109_(), provider.m_5446_()));
    }
}
