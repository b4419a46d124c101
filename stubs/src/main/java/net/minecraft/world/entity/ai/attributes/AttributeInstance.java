// Stand-in: Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

/**
 * No base or computed value here, only modifiers.
 */
public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();

    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
    public void m_22120_(UUID id) { modifiers.remove(id); }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied");
    }
}
