/*
 * Keeps kill streaks in a static map from player name to count. A death with a player killer bumps
 * the killer's count and schedules a StreakAnnouncer one tick later, while a monitor-priority
 * handler checks the victim's count. Counts must be seeded with resetKillStreak before a first
 * kill, because reading an absent entry fails when the null is unboxed to int.
 */
package me.evlavia.kitpvp;

import java.util.HashMap;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public final class KillStreakListener implements Listener {
    /**
     * Raw map of player name to Integer streak, public and static so StreakAnnouncer and other
     * classes read and reset it directly.
     */
    public static HashMap killStreaks = new HashMap();

    private static void incrementKillStreak(Player player) {
        final int oldKS = (Integer) killStreaks.get(player.getName());
        killStreaks.put(player.getName(), oldKS + 1);
    }

    public static void resetKillStreak(Player player) {
        killStreaks.put(player.getName(), 0);
    }

    @EventHandler
    private void onPlayerDeath(PlayerDeathEvent event) {
        // Deaths with no player killer, such as falls or mobs, return here and leave every streak
        // unchanged.
        if (!(event.getEntity().getKiller() instanceof Player)) {
            return;
        }
        // Increments the killer's killstreak //

        Player killer = event.getEntity().getKiller();
        final int oldKS = (Integer) killStreaks.get(killer.getName());
        killStreaks.put(killer.getName(), oldKS + 1);

        // The one-tick delay makes the announcement run after this event has finished, reading the
        // count just stored.
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new StreakAnnouncer(this, killer), 1L);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    private static void onDeathMonitor(PlayerDeathEvent event) {
        if (!(event.getEntity() instanceof Player) || !(event.getEntity().getKiller() instanceof Player)) {
            return;
        }
        Player player = event.getEntity();
        // Looks at the dead player's streak, not the killer's; as in the increment path, a missing
        // entry fails on unboxing.
        final int playerKS = (Integer) killStreaks.get(player.getName());

        if (playerKS >= 5) {
            Bukkit.broadcastMessage("a");
        }
    }
}
