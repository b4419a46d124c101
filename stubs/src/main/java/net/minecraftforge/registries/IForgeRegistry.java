// Stand-in for a Forge registry: ids to entries and back.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> byId = new HashMap<>();
    private final Map<V, ResourceLocation> byValue = new HashMap<>();

    void register(ResourceLocation id, V value) {
        byId.put(id, value);
        byValue.put(value, id);
    }

    public V getValue(ResourceLocation id) { return byId.get(id); }
    public ResourceLocation getKey(V value) { return byValue.get(value); }
}
