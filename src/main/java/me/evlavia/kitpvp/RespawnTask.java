/*
 * Forces a dead player straight back to life through Spigot's respawn call and disables item
 * pickup.
 */
package me.evlavia.kitpvp;

import org.bukkit.entity.Player;

final class RespawnTask implements Runnable {

    private final Player player;

    /**
     * The DeathListener argument is not kept.
     */
    RespawnTask(DeathListener listener, Player player) {
        this.player = player;
    }

    @Override
    public final void run() {
        player.spigot().respawn();
        player.setCanPickupItems(false);
    }
}
