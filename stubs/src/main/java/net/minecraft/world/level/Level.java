// Stand-in: Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean f_46443_;
    private final GameRules gameRules = new GameRules();
    public final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }
    public GameRules m_46469_() { return gameRules; }
    /**
     * Accepts any entity, repeats included; Minecraft's server level refuses an already-present
     * UUID.
     */
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public Entity m_6815_(int id) {
        return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }

    public List<Player> m_6907_() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }
}
