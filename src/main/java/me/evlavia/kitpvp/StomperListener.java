/*
 * Turns fall damage taken by a Stomper-kit player into area damage: living entities within a
 * 3-block box around them take the full fall damage, except players on AntiStomper or sneaking,
 * while the Stomper's own damage is capped at 2. A second pass over the same box treats players
 * left at 1 health or less as kills, sending messages built from messages.yml and updating kills,
 * deaths and money.
 */
package me.evlavia.kitpvp;

import java.io.File;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public final class StomperListener implements Listener
{
    @EventHandler
    private static void onEntityDamage(final EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        final MessagesConfig messages = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));
       
        final String prefix = messages.getConfig().getString("Prefix").replace('&', '§');
        final Player player = (Player)event.getEntity();
        if (KitManager.getKitName(player) == "Stomper" && event.getCause() == EntityDamageEvent.DamageCause.FALL) {
            // The original fall damage, passed unchanged to each neighbour.
            final double newDamage = event.getDamage();
            for (final Entity nearbyEntity : player.getNearbyEntities(3.0, 3.0, 3.0)) {
                if (nearbyEntity instanceof Player) {
                    final Player nearbyPlayer = (Player)nearbyEntity;
                    // Players on the AntiStomper kit or sneaking at the moment of landing take no
                    // damage.
                    if (KitManager.getKitName(nearbyPlayer) != "AntiStomper" && !nearbyPlayer.isSneaking()) {
                        nearbyPlayer.damage(newDamage);
                    }
                }
                else {
                    // Non-living entities such as dropped items are skipped.
                    if (!(nearbyEntity instanceof LivingEntity)) {
                        continue;
                    }
                    ((LivingEntity)nearbyEntity).damage(newDamage);
                }
            }
            // With a 7-point fall, neighbours take 7 and the Stomper 2; a 1.5-point fall stays
            // 1.5.
            event.setDamage((newDamage <= 2.0) ? newDamage : 2.0);
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1.0f, 1.0f);
            // Nearby players about to die count as kills for this player.
            for (final Entity nearbyEntity : player.getNearbyEntities(3.0, 3.0, 3.0)) {
                if (nearbyEntity instanceof Player) {
                    final Player nearbyPlayer = (Player)nearbyEntity;
                    // This check reads health after the damage above and covers every nearby
                    // player, including the sneaking and AntiStomper players skipped there.
                    if (nearbyPlayer.getHealth() <= 1.0D) {
                        // The {killer}, {player} and {prefix} placeholders are filled from the two
                        // names and the configured Prefix.
                        nearbyPlayer.sendMessage(messages.getConfig().getString("Player.Death").replace("&", "§").replace("{killer}", player.getName()).replace("{prefix}", prefix));                    
                    	player.sendMessage(messages.getConfig().getString("Player.Killer").replace("&", "§").replace("{player}", nearbyPlayer.getName()).replace("{prefix}", prefix));                    
                        PlayerStats.addDeath(nearbyPlayer);
                        // The victim loses 50 money, floored at 0 in YAML storage; the Stomper
                        // gets a kill here and 100 money below.
                        PlayerStats.deductMoney(nearbyPlayer, 50);
                        PlayerStats.addKill(player);
                         // The 100 reward is written directly with the same storage choice
                         // PlayerStats makes, rather than through PlayerStats.addMoney.
                         if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
                        	final int money = Main.getInstance().statsConfig.getInt("players." + player.getName() + ".Money");
                            Main.getInstance().statsConfig.set("players." + player.getName() + ".Money", money + 100);
                            Main.getInstance().save(); 
                         }    
                         else {
                        	 MySqlStats.addCoins(player, 100);
                         }                     
                    }
                }
            }
        }
    }
}
