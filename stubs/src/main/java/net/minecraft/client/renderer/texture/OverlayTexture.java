// Stand-in: Minecraft's OverlayTexture.
package net.minecraft.client.renderer.texture;

public interface OverlayTexture {
    int f_118083_ = 10 << 16;
}
