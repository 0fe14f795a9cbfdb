/*
 * Handles player deaths and respawns. Every death hides the broadcast death message and schedules
 * a forced respawn on a later scheduler tick. When another player made the kill, both players get
 * messages from messages.yml, the death, kill and coin changes go to PlayerStats, and the victim's
 * kit name is cleared. On respawn, the Spawn warp becomes the respawn location if one exists, and
 * the player gets the lobby hotbar again.
 */
package me.evlavia.kitpvp;

import java.io.File;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public final class DeathListener implements Listener {

    @EventHandler
    private void onPlayerDeath(final PlayerDeathEvent event) {
        // Runs before the killer check, so deaths with no player killer are also silent.
        event.setDeathMessage(null);
        if(event.getEntity() instanceof Player && event.getEntity().getKiller() instanceof Player) {
            // A new MessagesConfig is built from messages.yml on every death, so edits to the file
            // show up without a reload.
            final MessagesConfig messagesConfig = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));
            // Turns the ampersand colour codes into section-sign codes, for example "&c[PvP]"
            // becomes "§c[PvP]". The result then replaces {prefix} in both messages.
            final String prefix = messagesConfig.getConfig().getString("Prefix").replace('&', '§');
            final Player player = event.getEntity();
            final Player killer = player.getKiller();
            killer.sendMessage(messagesConfig.getConfig().getString("Player.Killer").replace("&", "§").replace("{player}", player.getName()).replace("{prefix}", prefix));
            player.sendMessage(messagesConfig.getConfig().getString("Player.Death").replace("&", "§").replace("{killer}", killer.getName()).replace("{prefix}", prefix));
            PlayerStats.addDeath(player);
            // The coin amounts are read per death from Player.Coinsdeath and Player.Coinskill.
            PlayerStats.deductMoney(player, messagesConfig.getConfig().getInt("Player.Coinsdeath"));
            PlayerStats.addKill(killer);
            PlayerStats.addMoney(killer, messagesConfig.getConfig().getInt("Player.Coinskill"));
            KitManager.clearKitName(player);
            // The respawn is forced from a scheduler task rather than inside the death event.
            Bukkit.getScheduler().runTaskLater(Main.getInstance(), new RespawnTask(this,player), 0L);

        } else {
            final Player player = event.getEntity();
            Bukkit.getScheduler().runTaskLater(Main.getInstance(), new DelayedRespawnTask(this,player), 0L);
        }
    }

    /**
     * MONITOR priority makes this handler run after the other listeners, so the Spawn location set
     * here is the one that stays.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    private static void onPlayerRespawn(final PlayerRespawnEvent event) {
        final Player player = event.getPlayer();
        // the server places the player at the respawn location once the event ends
        final Location spawn = TeleportCommand.getWarp("Spawn");
        // When the Spawn warp is missing, the server's default respawn location stays in place.
        if (spawn != null) {
            event.setRespawnLocation(spawn);
        }
        JoinListener.giveLobbyItems(player);
        KitManager.clearKitName(player);
    }
}
