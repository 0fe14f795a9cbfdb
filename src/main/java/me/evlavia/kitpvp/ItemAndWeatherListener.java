/*
 * Keeps the arena free of loose items and rain: drops are blocked except for bowls, pickups are
 * always blocked, each spawned item gets a delayed ItemRemovalTask, and a change to wet weather is
 * cancelled.
 */
package me.evlavia.kitpvp;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;

public final class ItemAndWeatherListener implements Listener
{
    @EventHandler
    private static void onDropItem(final PlayerDropItemEvent event) {
        final ItemStack drop = event.getItemDrop().getItemStack();
        // Cancel first and re-enable only for bowls, so every other item type stays in the
        // inventory.
        event.setCancelled(true);
        if (drop.getType() == Material.BOWL) {
            event.setCancelled(false);
        }
    }
    
    @EventHandler
    private void onItemSpawn(final ItemSpawnEvent event) {
        final Item item = event.getEntity();
        // The task runs 60 ticks later, three seconds at 20 ticks per second.
        Bukkit.getScheduler().runTaskLater(Main.getInstance(), new ItemRemovalTask(this, item), 60L);
    }
    
    @EventHandler
    private static void onPickupItem(final PlayerPickupItemEvent event) {
        event.setCancelled(true);
    }
    
    @EventHandler
    private static void onWeatherChange(final WeatherChangeEvent event) {
        // toWeatherState() is true when rain is starting; changes back to clear weather pass
        // through.
        if (event.toWeatherState()) {
            event.setCancelled(true);
        }
    }
}
