/*
 * Runs ten seconds after a Ninja hit and clears the attacker's teleport target once the stored
 * timer is zero or below.
 */
package me.evlavia.kitpvp;

import org.bukkit.entity.Player;

final class NinjaTimeoutTask implements Runnable
{
    private NinjaKit kit;
    private final Player player;
    
    NinjaTimeoutTask(final NinjaKit kit, final Player player) {
        this.kit = kit;
        this.player = player;
    }
    
    @Override
    public final void run() {
        // While the timer is above zero the task returns and the target stays.
        if (!((int)NinjaKit.teleportTargetTimers.get(this.player.getName()) <= 0)) {
            return;
        }
        // A player still on Ninja and not on cooldown is told the target is lost; the removal
        // below happens regardless.
        if (KitManager.getKitName(this.player) == "Ninja" && !KitManager.abilityCooldowns.containsKey(this.player.getName())) {
            this.player.sendMessage("§cVocê perdeu seu Player §6" + ((Player)NinjaKit.teleportTargets.get(this.player.getName())).getDisplayName() + "§c no Ninja!");
        }
        NinjaKit.teleportTargets.remove(this.player.getName());
    }
}
