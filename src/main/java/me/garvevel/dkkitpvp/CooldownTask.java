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

            if (KitManager.kitSelections.containsKey(localPlayer.getName())) {

                KitManager.kitSelections.put(localPlayer.getName(), (int) KitManager.kitSelections.get(localPlayer.getName()) - 1);
            }
            if (NinjaKit.teleportCooldowns.containsKey(localPlayer.getName())) {
                NinjaKit.teleportCooldowns.put(localPlayer.getName(),
                        (int) NinjaKit.teleportCooldowns.get(localPlayer.getName()) - 1);
            }
            if (AjninKit.pullCooldowns.containsKey(localPlayer.getName())) {
                AjninKit.pullCooldowns.put(localPlayer.getName(),
                        (int) AjninKit.pullCooldowns.get(localPlayer.getName()) - 1);
            }

        }
    }
}
