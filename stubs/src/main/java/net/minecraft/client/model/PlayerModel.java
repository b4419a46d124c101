// Stand-in: Minecraft's PlayerModel and ModelPart.
package net.minecraft.client.model;

public class PlayerModel<T> {
    public final ModelPart f_102808_ = new ModelPart(), f_102810_ = new ModelPart(), f_102811_ = new ModelPart(),
            f_102812_ = new ModelPart(), f_102813_ = new ModelPart(), f_102814_ = new ModelPart();

    public static class ModelPart {
        public float f_104203_, f_104204_, f_104205_;

        public void m_104299_(com.mojang.blaze3d.vertex.PoseStack pose) {
            // Rotates only; Minecraft's version first translates by the part's offset.
            pose.m_252781_(new org.joml.Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
    }
}
