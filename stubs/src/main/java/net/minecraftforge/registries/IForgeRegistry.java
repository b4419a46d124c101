// Stand-in: a Forge registry.
package net.minecraftforge.registries;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;

/**
 * A plain HashMap here; in Forge this is an interface.
 */
public class IForgeRegistry<V> extends HashMap<ResourceLocation, V> {
    public V getValue(ResourceLocation id) { return get(id); }
    public ResourceLocation getKey(V value) { return keySet().stream().filter(id -> get(id) == value).findFirst().orElse(null); }
}
