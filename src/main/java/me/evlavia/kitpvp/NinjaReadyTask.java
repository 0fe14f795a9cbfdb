/*
 * Runs when the Ninja cooldown ends, telling the player the kit is usable again and removing their
 * cooldown entry.
 */
package me.evlavia.kitpvp;

import org.bukkit.entity.Player;

final class NinjaReadyTask implements Runnable
{
    private NinjaKit kit;
    private final Player player;
    
    NinjaReadyTask(final NinjaKit kit, final Player player) {
        this.kit = kit;
        this.player = player;
    }
    
    @Override
    public final void run() {
        // Only clears the entry while the player still has the Ninja kit; otherwise the entry is
        // left as it is.
        if (KitManager.abilityCooldowns.containsKey(this.player.getName()) && KitManager.getKitName(this.player) == "Ninja") {
            this.player.sendMessage("§aAgora você pode usar seu kit ninja!");
            KitManager.abilityCooldowns.remove(this.player.getName());
        }
    }
}
