// Stand-in for Minecraft's ModelPart: a pose (pixels, radians) without cubes.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Quaternionf;

public class ModelPart {
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;

    public void m_104299_(PoseStack p) {
        p.m_252880_(f_104200_ / 16, f_104201_ / 16, f_104202_ / 16);
        p.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
    }
}
