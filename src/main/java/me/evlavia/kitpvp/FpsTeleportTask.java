/*
 * Runs after the delay set by FpsCommand and completes the teleport only while the player is still
 * waiting in the teleporting collection.
 */
package me.evlavia.kitpvp;

import org.bukkit.entity.Player;

final class FpsTeleportTask implements Runnable {
    private final Player player;
    private final String warp;
    private FpsCommand command;
    
    FpsTeleportTask(final FpsCommand command, final Player player, final String warp) {
        this.command = command;
        this.player = player;
        this.warp = warp;
    }
    
    @Override
    public final void run() {
        if (FpsCommand.teleporting.contains(this.player) && this.warp.equalsIgnoreCase("Fps")) {
            this.player.sendMessage("§aBem vindo a warp fps!");
            FpsCommand.teleportToWarp(this.player, "Fps");
            if(KitManager.getKitName(player) == "Nenhum") {
                KitManager.giveDefaultKit(player);
            }
            // Removing the player afterwards stops a second scheduled run from teleporting them
            // again.
            FpsCommand.teleporting.remove(this.player);
        }
    }
}
