// Stand-in: Minecraft's PlayerRenderer.
package net.minecraft.client.renderer.entity.player;

import java.util.*;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class PlayerRenderer implements net.minecraft.client.renderer.entity.RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private final PlayerModel<AbstractClientPlayer> model = new PlayerModel<>();
    /**
     * Starts empty here; Minecraft's player renderer adds its own layers when it is built.
     */
    public final List<RenderLayer<AbstractClientPlayer, ?>> f_115291_ = new ArrayList<>();

    public PlayerModel<AbstractClientPlayer> m_7200_() { return model; }
    public boolean m_115326_(RenderLayer<AbstractClientPlayer, ?> layer) { return f_115291_.add(layer); }
}
