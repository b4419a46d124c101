// Stand-in: Minecraft's MenuType.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    private final Factory<T> factory;

    public MenuType(Factory<T> factory) { this.factory = factory; }

    public T create(int containerId, Inventory inventory, FriendlyByteBuf data) { return factory.create(containerId, inventory, data); }

    // Forge's IContainerFactory: the client's menu from the server's extra data.
    public interface Factory<T> {
        T create(int containerId, Inventory inventory, FriendlyByteBuf data);
    }
}
