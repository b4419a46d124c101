// Stand-in for Minecraft's ItemProperties: property functions kept per item and id.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPS = new HashMap<>();

    public static void register(Item item, ResourceLocation id, ClampedItemPropertyFunction f) { PROPS.computeIfAbsent(item, i -> new HashMap<>()).put(id, f); }

    public static ItemPropertyFunction m_117829_(ItemStack stack, ResourceLocation id) { return PROPS.getOrDefault(stack.m_41720_(), Map.of()).get(id); }
}
