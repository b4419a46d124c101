// Stand-in: Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    com.mojang.blaze3d.vertex.VertexConsumer m_6299_(RenderType type);
}
