// Stand-in: Minecraft's ItemProperties.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class ItemProperties {
    public interface ItemPropertyFunction {
        float m_141951_(ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity entity, int seed);
    }
    private static final Map<List<Object>, ItemPropertyFunction> PROPS = new HashMap<>();

    public static void register(Item item, ResourceLocation id, ItemPropertyFunction f) { PROPS.put(Arrays.asList(item, id), f); }
    /**
     * Per-item entries only here; Minecraft also checks properties shared by all items.
     */
    public static ItemPropertyFunction m_117829_(ItemStack stack, ResourceLocation id) { return PROPS.get(Arrays.asList(stack.m_41720_(), id)); }
}
