/*
 * When a player interacts while holding mushroom soup and is below max health, heals them by 7
 * points capped at max, then turns the held stack into one bowl renamed "§aPote". At full health
 * nothing changes and the soup is kept.
 */
package me.evlavia.kitpvp;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;

public final class SoupListener implements Listener
{
    @EventHandler
    private static void onSoupEat(PlayerInteractEvent event
    )
    {
        final Player player = event
                .getPlayer();

        if (event.getMaterial() == Material.MUSHROOM_SOUP)
        {
            if (player.getHealth() != player.getMaxHealth())
            {
                // Example with max health 20: health 15 is above 13, so it is set to 20, while
                // health 10 becomes 17.
                if (player.getHealth() > (player.getMaxHealth()) - 7)
                    player.setHealth(player.getMaxHealth());
                else
                    player.setHealth(player.getHealth() + 7.0D);

                player.getItemInHand().setType(Material.BOWL);
                player.getItemInHand().setAmount(1);
                ItemMeta meta = player.getItemInHand().getItemMeta();
                meta.setDisplayName("§aPote");
                player.getInventory().getItemInHand().setItemMeta(meta);
            }
        }
    }
}
