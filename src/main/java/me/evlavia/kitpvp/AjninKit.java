/*
 * Gives the Ajnin kit a pull ability: hitting a player marks them as the attacker's pull target,
 * and starting to sneak then teleports that target to the attacker. Targets and timer values live
 * in static maps keyed by attacker name. AjninTimeoutTask is scheduled on every hit and reads
 * these maps, while AjninReadyTask clears the shared KitManager cooldown once the pull has been
 * used.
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

public final class AjninKit implements Listener
{
    /**
     * Attacker name to the last Player that attacker hit; read by the sneak handler and emptied by
     * AjninTimeoutTask.
     */
    public static HashMap pullTargets;
    /**
     * Attacker name to an Integer; AjninTimeoutTask only acts once this value is at or below zero.
     */
    public static HashMap pullTargetTimers;
    
    static {
        AjninKit.pullTargets = new HashMap();
        AjninKit.pullTargetTimers = new HashMap();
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
        // Each hit overwrites the target and timer and schedules another timeout 200 ticks out
        // (ten seconds at 20 ticks per second), so tasks from earlier hits still run later.
        if (KitManager.getKitName(attacker) == "Ajnin") {
            AjninKit.pullTargets.put(attacker.getName(), target);
            AjninKit.pullTargetTimers.put(attacker.getName(), 10);
            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new AjninTimeoutTask(this, attacker), 200L);
        }
    }
    
    @EventHandler
    private void onSneakToggle(final PlayerToggleSneakEvent event) {
        final Player player = event.getPlayer();
        // The toggle event fires before the sneak state flips, so isSneaking() still reports the
        // old state and only the press that starts sneaking goes on.
        if (player.isSneaking() || KitManager.getKitName(player) != "Ajnin") {
            return;
        }
        if (!KitManager.abilityCooldowns.containsKey(player.getName())) {
            if (AjninKit.pullTargets.containsKey(player.getName())) {
                final Player target = (Player) AjninKit.pullTargets.get(player.getName());
                // The world check comes first because Location.distance throws when the two
                // locations are in different worlds.
                if (player.getWorld() == target.getWorld() && player.getLocation().distance(target.getLocation()) <= 35.0D) {
                    target.teleport(player);
                    player.sendMessage("§aVocê usou o kit Ajnin!");
                    // The cooldown map belongs to KitManager and is keyed by player name across
                    // kits; AjninReadyTask removes this entry 200 ticks later.
                    KitManager.abilityCooldowns.put(player.getName(), 10);
                    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new AjninReadyTask(this, player), 200L);
                }
                else {
                    player.sendMessage("§cO Jogador esta muito longe de você!");
                }
            }
            else {
            	player.sendMessage("§cVocê não tem players disponiveis para puxar!");
            }
        }
        else {
        	player.sendMessage("§cAguarde para usar seu Ajnin novamente!");
        }
    }
}
