/*
 * Forces a dead player straight back to life through Spigot's respawn call and turns off item
 * pickup.
 */
package me.evlavia.kitpvp;

import org.bukkit.entity.Player;

/**
 * The DeathListener constructor argument is not stored.
 */
final class DelayedRespawnTask implements Runnable {

    private final Player player;

    DelayedRespawnTask(final DeathListener listener, final Player player) {
        this.player = player;
    }

    @Override
    public final void run() {
        player.spigot().respawn();
        player.setCanPickupItems(false);
    }
}
