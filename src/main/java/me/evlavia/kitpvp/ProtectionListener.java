/*
 * Locks the world down. Block breaking and placing are cancelled for anyone outside
 * Main.buildModePlayers, and every explosion and creature spawn is cancelled. A player whose kit
 * name is "Nenhum" can neither take damage nor deal it to players, and can't click inventory slots
 * unless in build mode.
 */
package me.evlavia.kitpvp;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;

public final class ProtectionListener implements Listener {
    @EventHandler
    private static void onBlockBreak(final BlockBreakEvent event) {
        Player player = event.getPlayer();

        // Membership in Main.buildModePlayers is the only exemption; no permission or operator
        // status is checked.
        if (!Main.buildModePlayers.contains(player)) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    private static void onBlockPlace(final BlockPlaceEvent event) {
        Player player = event.getPlayer();

        if (!Main.buildModePlayers.contains(player)) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    private static void onEntityExplode(final EntityExplodeEvent event) {
        event.setCancelled(true);
    }

    @EventHandler
    private static void onCreatureSpawn(final CreatureSpawnEvent event) {
        // Cancelled whatever the spawn reason, natural or otherwise.
        event.setCancelled(true);
    }

    // "Nenhum" is the kit name of a player who has not picked a kit yet
    @EventHandler
    private static void onInventoryClick(final InventoryClickEvent event) {
        if (event.getWhoClicked() instanceof Player) {
            Player player = (Player) event.getWhoClicked();

            if (!Main.buildModePlayers.contains(player) && (KitManager.getKitName(player) == "Nenhum")) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    private static void onEntityDamageByEntity(final EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof Player) {
            // The victim is checked first. If it has a kit, a kitless player attacker is still
            // refused, so kitless players neither take nor deal player damage, while a mob hitting
            // a kitted player is let through.
            if (KitManager.getKitName((Player) event.getEntity()) == "Nenhum") {
                event.setCancelled(true);
            } else if ((event.getDamager() instanceof Player) && (KitManager.getKitName((Player) event.getDamager()) == "Nenhum")) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    private static void onEntityDamage(final EntityDamageEvent event) {
        // Also covers damage with no attacker, such as falls.
        if ((event.getEntity() instanceof Player) && (KitManager.getKitName((Player) event.getEntity()) == "Nenhum")) {
            event.setCancelled(true);
        }
    }
}
