package com.galvevik;

import com.galvevik.item.WeightItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entries are only added to the game registry once register(IEventBus) attaches this register to
 * the mod event bus.
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "galvevik");

    // One item for every weight type. The type and the weight are kept in the stack's tag.
    public static final RegistryObject<Item> WEIGHT_ITEM =
            ITEMS.register("weight", () -> new WeightItem(new Item.Properties().m_41487_(1)));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
