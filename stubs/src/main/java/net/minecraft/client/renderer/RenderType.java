// Stand-in for Minecraft's RenderType: one shared instance per texture, remembering it.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final Map<ResourceLocation, RenderType> CUTOUT = new ConcurrentHashMap<>();
    public final ResourceLocation texture;

    private RenderType(ResourceLocation texture) { this.texture = texture; }

    public static RenderType m_110458_(ResourceLocation texture) { return CUTOUT.computeIfAbsent(texture, RenderType::new); }
}
