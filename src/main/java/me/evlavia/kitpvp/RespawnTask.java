package me.evlavia.kitpvp;

import org.bukkit.entity.Player;

final class RespawnTask implements Runnable {

    private final Player player;

    RespawnTask(ProtectionListenerT protectionListenerT, Player player) {
        this.player = player;
    }

    @Override
    public final void run() {
        player.spigot().respawn();
        player.setCanPickupItems(false);
    }
}
