/*
 * Runs once the Ajnin cooldown has passed, telling the player the pull is ready again and removing
 * their cooldown entry.
 */
package me.evlavia.kitpvp;

import org.bukkit.entity.Player;

final class AjninReadyTask implements Runnable
{
    private AjninKit kit;
    private final Player player;
    
    AjninReadyTask(final AjninKit kit, final Player player) {
        this.kit = kit;
        this.player = player;
    }
    
    @Override
    public final void run() {
        // If the player has switched away from Ajnin by now, nothing happens and the cooldown
        // entry stays in place.
        if (KitManager.abilityCooldowns.containsKey(this.player.getName()) && KitManager.getKitName(this.player) == "Ajnin") {
            this.player.sendMessage("§aAgora você pode usar seu kit Ajnin!");
            KitManager.abilityCooldowns.remove(this.player.getName());
        }
    }
}
