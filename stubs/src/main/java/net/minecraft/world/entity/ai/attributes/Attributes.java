// Stand-in: Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22279_ = new Attribute("movement_speed");
    public static final Attribute f_22283_ = new Attribute("attack_speed");
}
