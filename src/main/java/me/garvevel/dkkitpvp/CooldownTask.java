/*
 * Once per run, reapplies every online player's rank prefix and lowers by one the integer counters
 * that KitManager, NinjaKit and AjninKit keep under each player's name. Main schedules it on the
 * main thread every 20 ticks, so the counters act as second counts. Only names already in a map
 * are touched, so a timer starts when other code puts a value in.
 */
package me.garvevel.dkkitpvp;

import me.evlavia.kitpvp.AjninKit;
import me.evlavia.kitpvp.KitManager;
import me.evlavia.kitpvp.NinjaKit;
import me.evlavia.kitpvp.Rank;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

// Runs every second: refreshes each player's rank prefix and counts down the per-player timers.
final class CooldownTask implements Runnable {
    private Main plugin;

    /**
     * Main passes itself in when it schedules this task.
     */
    CooldownTask(Main plugin) {
        this.plugin = plugin;
    }

    public final void run() {
        for (Player player : Bukkit.getOnlinePlayers()) {

            Rank.getRankFor(player).applyPrefix(player);

            // The presence check matters: get on an absent name yields null, and the (int) cast
            // would then throw. For example, a stored 5 becomes 4 after one run.
            if (KitManager.abilityCooldowns.containsKey(player.getName())) {

                KitManager.abilityCooldowns.put(player.getName(), (int) KitManager.abilityCooldowns.get(player.getName()) - 1);
            }
            // The three maps are handled the same way, and a player may be in any mix of them.
            if (NinjaKit.teleportTargetTimers.containsKey(player.getName())) {
                NinjaKit.teleportTargetTimers.put(player.getName(),
                        (int) NinjaKit.teleportTargetTimers.get(player.getName()) - 1);
            }
            if (AjninKit.pullTargetTimers.containsKey(player.getName())) {
                AjninKit.pullTargetTimers.put(player.getName(),
                        (int) AjninKit.pullTargetTimers.get(player.getName()) - 1);
            }

        }
    }
}
