// Stand-in: Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float f_20883_, f_20885_, f_20886_;
    /**
     * Filled by subclasses here, not from registered defaults.
     */
    protected final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    public LivingEntity(Level level) { super(level); }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
}
