/*
 * Runs ten seconds after an Ajnin hit and drops the attacker's pull target once the stored timer
 * has run down to zero or below.
 */
package me.evlavia.kitpvp;

import org.bukkit.entity.Player;

final class AjninTimeoutTask implements Runnable
{
    private AjninKit kit;
    private final Player player;
    
    AjninTimeoutTask(final AjninKit kit, final Player player) {
        this.kit = kit;
        this.player = player;
    }
    
    @Override
    public final void run() {
        // A timer above zero ends the run with the target kept.
        if (!((int)AjninKit.pullTargetTimers.get(this.player.getName()) <=  0)) {
            return;
        }
        // The loss message goes only to a player still on Ajnin and off cooldown; the target is
        // removed in either case.
        if (KitManager.getKitName(this.player) == "Ajnin" && !KitManager.abilityCooldowns.containsKey(this.player.getName())) {
            this.player.sendMessage("§cVocê perdeu seu Player §6" + ((Player)AjninKit.pullTargets.get(this.player.getName())).getDisplayName() + "§c no Ajnin!");
        }
        AjninKit.pullTargets.remove(this.player.getName());
    }
}
