/*
 * Uses one item class for every weight and keeps each stack's variant in its NBT, as a
 * "WeightType" id string and a "WeightValue" int. The WeightType enum ties each id to a model
 * path, a texture path and a display name. The static getters and setters read and write those
 * tags. The item's name comes from the stored type, and its tooltip shows the stored weight.
 * Missing or unknown data reads as PICCOLO_COAT and 0 kg.
 */
package com.galvevik.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class WeightItem extends Item {

    /**
     * The id is both the value stored in NBT and the word typed in the command. Renaming an id
     * makes existing stacks read back as PICCOLO_COAT.
     */
    public enum WeightType {
        PICCOLO_COAT("piccolo_coat", "geo/piccolo_coat.geo.json", "textures/weights/piccolo_coat_texture.png", "Piccolo Coat"),
        HAND_WEIGHTS("hand_weights", "geo/hand_weights.geo.json", "textures/weights/hand_weights_texture.png", "Hand Weights"),
        HEAVY_SHELL("heavy_shell", "geo/heavy_shell.geo.json", "textures/weights/heavy_shell_texture.png", "Heavy Shell");

        private final String id;
        private final String modelPath;
        private final String texturePath;
        private final String displayName;

        WeightType(String id, String modelPath, String texturePath, String displayName) {
            this.id = id;
            this.modelPath = modelPath;
            this.texturePath = texturePath;
            this.displayName = displayName;
        }

        public String getId() {
            return id;
        }
        public String getModelPath() {
            return modelPath;
        }
        public String getTexturePath() {
            return texturePath;
        }
        public String getDisplayName() {
            return displayName;
        }

        /**
         * Compares the stored id against each constant, so a null id simply never matches. Null
         * and unmatched ids both return PICCOLO_COAT rather than null.
         */
        public static WeightType fromId(String id) {
            for (WeightType type : values()) {
                if (type.id.equals(id)) return type;
            }
            return PICCOLO_COAT;
        }
    }

    public WeightItem(Properties properties) {
        super(properties);
    }

    /**
     * An empty stack, a stack without a tag, and a tag without WeightValue all read as 0.
     */
    public static int getWeight(ItemStack stack) {
        if (stack.m_41619_()) return 0;
        CompoundTag tag = stack.m_41783_();
        return tag != null ? tag.m_128451_("WeightValue") : 0;
    }

    /**
     * Creates the tag if it is absent and overwrites any earlier value. There is no range check,
     * so the caller decides which weights are allowed.
     */
    public static void setWeight(ItemStack stack, int weight) {
        stack.m_41784_().m_128405_("WeightValue", weight);
    }

    public static WeightType getWeightType(ItemStack stack) {
        if (stack.m_41619_()) return WeightType.PICCOLO_COAT;
        CompoundTag tag = stack.m_41783_();
        // Checks that the key is present before reading it, so a missing type takes the explicit
        // PICCOLO_COAT fallback.
        if (tag != null && tag.m_128441_("WeightType")) {
            return WeightType.fromId(tag.m_128461_("WeightType"));
        }
        return WeightType.PICCOLO_COAT;
    }

    public static void setWeightType(ItemStack stack, WeightType type) {
        stack.m_41784_().m_128359_("WeightType", type.getId());
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        WeightType type = getWeightType(stack);
        return Component.m_237113_(type.getDisplayName());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        int weight = getWeight(stack);
        // Only positive weights add a line, so a 0 kg stack shows the plain tooltip.
        if (weight > 0) {
            tooltip.add(Component.m_237113_("Weight: " + weight + " kg").m_130940_(ChatFormatting.GOLD));
        }
    }
}
