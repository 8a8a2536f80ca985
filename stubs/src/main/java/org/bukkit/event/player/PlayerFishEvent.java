// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerFishEvent {
    private final Player player;

    public PlayerFishEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
