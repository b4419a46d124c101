// Stand-in: Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_;

    public Player(Level level, String name) {
        super(level);
        this.name = name;
        for (Attribute a : new Attribute[] {Attributes.f_22279_, Attributes.f_22283_}) attributes.put(a, new AttributeInstance());
    }

    public Inventory m_150109_() { return inventory; }
    public String m_6302_() { return name; }

    public ItemEntity m_36176_(ItemStack stack, boolean throwRandomly) {
        // Drops at the feet without motion, ignoring throwRandomly; Minecraft throws from near eye
        // level.
        ItemEntity drop = new ItemEntity(m_9236_(), x, y, z, stack);
        m_9236_().m_7967_(drop);
        return drop;
    }
}
