/*
 * Gives Viper-kit players a one-in-four chance, on each hit they deal, to poison the living entity
 * they damage.
 */
package me.evlavia.kitpvp;

import java.util.Random;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class ViperListener implements Listener
{
    @EventHandler
    private static void onViperAttack(final EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Player) {
            final Player player = (Player)event.getDamager();
            // nextDouble() is uniform in [0, 1), so <= 0.25 holds about 25% of the time; the kit
            // check runs first, so no Random is created for other players.
            if (KitManager.getKitName(player) == "Viper" && new Random().nextDouble() <= 0.25 && event.getEntity() instanceof LivingEntity) {
                final LivingEntity target = (LivingEntity)event.getEntity();
                // 100 ticks is five seconds at 20 ticks per second, and amplifier 0 gives Poison
                // I.
                target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 0));
                player.sendMessage("§aVocê aplicou veneno no jogador§6 " + target.getName());
            }
        }
    }
}
