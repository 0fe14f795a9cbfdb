/*
 * Lets a Fisherman-kit player reel in other players: when a fishing event's caught entity is a
 * player, that player is teleported to the fisher and the fisher gets a message.
 */
package me.evlavia.kitpvp;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;

public final class FishermanKit implements Listener
{
    @EventHandler
    private static void onFish(final PlayerFishEvent event) {
        final Player player = event.getPlayer();
        // Catches that are not players map to null and are ignored.
        final Player caught = event.getCaught() instanceof Player ? (Player)event.getCaught() : null;
        if (KitManager.getKitName(player) == "Fisherman") {
            if (caught != null) {
                caught.teleport(player);
                player.sendMessage("§aVocê pescou o jogador§6 " + caught.getName());
            }
        }
    }
}
