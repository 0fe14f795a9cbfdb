/*
 * Keeps one sidebar per online player, keyed by UUID in a concurrent map. Loading the class
 * schedules a repeating task that updates every stored sidebar and removes the entries of players
 * who are no longer online.
 */
package me.evlavia.kitpvp;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public final class ScoreboardManager {

    private static Map scoreboards = new ConcurrentHashMap();

    static {
        // refreshes every sidebar once a second and drops those of players who left
        Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), () -> {

            final Iterator iterator = scoreboards.entrySet().iterator();
            while(iterator.hasNext()) {
                final Map.Entry entry = (Map.Entry)iterator.next();
                final UUID uuid = (UUID)entry.getKey();
                final SidebarHolder sidebarHolder = (SidebarHolder)entry.getValue();
                final Player player = Bukkit.getPlayer(uuid);
                if(player == null) {
                    // Removing through the iterator keeps the loop valid while the map shrinks.
                    iterator.remove();
                    continue;
                }
                sidebarHolder.update();
            }
        }, 0L, 20L);
    }

    public static void createScoreboard(final Player player) {
        final SidebarHolder old = (SidebarHolder)ScoreboardManager.scoreboards.get(player.getUniqueId());
        // A player who rejoins before the next cleanup pass keeps their existing holder.
        if(old != null) {
            return;
        }
        // Updated once before storing, so the sidebar has content before the first scheduled
        // refresh.
        final SidebarHolder sidebarHolder = new PlayerScoreboard(player, player).update();
        ScoreboardManager.scoreboards.put(player.getUniqueId(), sidebarHolder);
    }
}
