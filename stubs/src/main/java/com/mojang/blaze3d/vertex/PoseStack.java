// Stand-in: Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import org.joml.*;

public class PoseStack {
    private final ArrayDeque<Pose> s = new ArrayDeque<>();

    { s.push(new Pose(new Matrix4f(), new Matrix3f())); }

    public void m_85836_() { Pose p = s.peek(); s.push(new Pose(new Matrix4f(p.m_252922_), new Matrix3f(p.m_252943_))); }
    public void m_85849_() { s.pop(); }
    public void m_252781_(Quaternionf q) { Pose p = s.peek(); p.m_252922_.rotate(q); p.m_252943_.rotate(q); }
    public void m_252880_(float x, float y, float z) { s.peek().m_252922_.translate(x, y, z); }
    public Pose m_85850_() { return s.peek(); }

    public void m_85841_(float x, float y, float z) {
        float c = (float) java.lang.Math.cbrt(x * y * z);
        s.peek().m_252922_.scale(x, y, z);
        s.peek().m_252943_.scale(c / x, c / y, c / z);
    }

    public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {}
}
