/*
 * Gives the Ninja kit a teleport ability: hitting a player records them as the attacker's target,
 * and starting to sneak then moves the attacker to that target. Targets and timers sit in static
 * maps keyed by attacker name, read by NinjaTimeoutTask, which each hit schedules. After a
 * teleport, NinjaReadyTask lifts the cooldown held in the KitManager map that other kits also use.
 */
package me.evlavia.kitpvp;

import java.util.HashMap;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public final class NinjaKit implements Listener
{
    /**
     * Attacker name to the last Player hit; the sneak handler reads it and NinjaTimeoutTask
     * removes it.
     */
    public static HashMap teleportTargets;
    /**
     * Attacker name to an Integer; NinjaTimeoutTask drops the target only when this is zero or
     * lower.
     */
    public static HashMap teleportTargetTimers;
    
    static {
        NinjaKit.teleportTargets = new HashMap();
        NinjaKit.teleportTargetTimers = new HashMap();
    }
    
    @EventHandler
    private void onEntityDamage(final EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        if (!(event.getDamager() instanceof Player)) {
            return;
        }
        final Player attacker = (Player)event.getDamager();
        final Player target = (Player)event.getEntity();
        // Every hit replaces the stored target and timer and queues another timeout task 200 ticks
        // (ten seconds) ahead; earlier queued tasks are not cancelled.
        if (KitManager.getKitName(attacker) == "Ninja") {
            NinjaKit.teleportTargets.put(attacker.getName(), target);
            NinjaKit.teleportTargetTimers.put(attacker.getName(), 10);
            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new NinjaTimeoutTask(this, attacker), 200L);
        }
    }
    
    @EventHandler
    private void onSneakToggle(final PlayerToggleSneakEvent event) {
        final Player player = event.getPlayer();
        // isSneaking() gives the state before this toggle, so releasing sneak returns here and
        // only starting to sneak triggers the teleport.
        if (player.isSneaking() || KitManager.getKitName(player) != "Ninja") {
            return;
        }
        if (!KitManager.abilityCooldowns.containsKey(player.getName())) {
            if (NinjaKit.teleportTargets.containsKey(player.getName())) {
                final Player target = (Player) NinjaKit.teleportTargets.get(player.getName());
                // Comparing worlds first matters because Location.distance throws for locations in
                // different worlds; the range limit is 35 blocks.
                if (player.getWorld() == target.getWorld() && player.getLocation().distance(target.getLocation()) <= 35.0D) {
                    // Opposite direction to the Ajnin pull: here the attacker moves to the target.
                    player.teleport(target);
                    player.sendMessage("§aVocê usou o kit ninja!");
                    // Uses the cooldown map shared by player name with other kits; NinjaReadyTask
                    // clears it after 200 ticks.
                    KitManager.abilityCooldowns.put(player.getName(), 10);
                    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new NinjaReadyTask(this, player), 200L);
                }
                else {
                    player.sendMessage("§cO Jogador esta muito longe de você!");
                }
            }
            else {
            	player.sendMessage("§cVocê não tem players disponiveis para se teleportar!");
            }
        }
        else {
        	player.sendMessage("§cAguarde para usar seu ninja novamente!");
        }
    }
}
