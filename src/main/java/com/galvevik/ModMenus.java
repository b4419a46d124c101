/*
 * Registers the mod's one menu type, weight_slot, into a deferred register under the galvevik
 * namespace, whose menus are built by WeightSlotMenu's constructor; register must be handed the
 * mod event bus so the entry is actually created during registry events.
 */
package com.galvevik;

import com.galvevik.inventory.WeightSlotMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "galvevik");

    public static final RegistryObject<MenuType<WeightSlotMenu>> WEIGHT_SLOT =
            MENUS.register("weight_slot", () -> IForgeMenuType.create(WeightSlotMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
