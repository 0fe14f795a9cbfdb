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

    CooldownTask(Main plugin) {
        this.plugin = plugin;
    }

    public final void run() {
        for (Player localPlayer : Bukkit.getOnlinePlayers()) {

            Rank.getRankFor(localPlayer).applyPrefix(localPlayer);

            if (KitManager.abilityCooldowns.containsKey(localPlayer.getName())) {

                KitManager.abilityCooldowns.put(localPlayer.getName(), (int) KitManager.abilityCooldowns.get(localPlayer.getName()) - 1);
            }
            if (NinjaKit.teleportTargetTimers.containsKey(localPlayer.getName())) {
                NinjaKit.teleportTargetTimers.put(localPlayer.getName(),
                        (int) NinjaKit.teleportTargetTimers.get(localPlayer.getName()) - 1);
            }
            if (AjninKit.pullTargetTimers.containsKey(localPlayer.getName())) {
                AjninKit.pullTargetTimers.put(localPlayer.getName(),
                        (int) AjninKit.pullTargetTimers.get(localPlayer.getName()) - 1);
            }

        }
    }
}
