// Stand-in: the host mod's events.
package com.dragonminez.common.events;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class DMZEvent {
    public static class TPGainEvent extends Event {
        private final Player player;
        private int tpGain;

        public TPGainEvent(Player player, int tpGain) {
            this.player = player;
            this.tpGain = tpGain;
        }

        public Player getPlayer() { return player; }
        public int getTpGain() { return tpGain; }
        public void setTpGain(int tpGain) { this.tpGain = tpGain; }
    }
}
