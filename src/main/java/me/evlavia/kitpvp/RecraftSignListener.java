/*
 * A sign whose first line reads [Recraft] becomes a recraft sign: all four lines are rewritten
 * from the Placas.Recraft list in messages.yml, for players with the recraft or admin permission.
 * Right-clicking a wall sign whose four lines equal that list opens a 27-slot menu of bowls and
 * both mushroom kinds. Both handlers reload messages.yml on every event. They match through the
 * same '&'-to-'§' replacement, so a sign written under one list stops matching once the list
 * changes.
 */
package me.evlavia.kitpvp;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public final class RecraftSignListener implements Listener {
	/**
	 * These shared stacks are reused for every slot of every menu built.
	 */
	private static ItemStack bowlItem = ItemBuilder.createNamedStack(Material.BOWL, "§aPote");
	private static ItemStack brownMushroomItem = ItemBuilder.createNamedStack(Material.BROWN_MUSHROOM, "§aCogumelo");
	private static ItemStack redMushroomItem = ItemBuilder.createNamedStack(Material.RED_MUSHROOM, "§aCogumelo");
	
	@EventHandler
	private static void onSignChange(SignChangeEvent event) {
		final MessagesConfig cfg = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));
		final Player player = event.getPlayer();
		if ((player.hasPermission("dkkitpvp.recraft") || player.hasPermission("dkkitpvp.admin")) && (event.getLine(0).equals("[Recraft]") || event.getLine(0).equals("[recraft]"))) {
			// Needs at least four entries in Placas.Recraft. '&' is swapped for '§', the color
			// code marker.
			event.setLine(0, cfg.getConfig().getStringList("Placas.Recraft").get(0).replace('&', '§'));
			event.setLine(1, cfg.getConfig().getStringList("Placas.Recraft").get(1).replace('&', '§'));
			event.setLine(2, cfg.getConfig().getStringList("Placas.Recraft").get(2).replace('&', '§'));
			event.setLine(3, cfg.getConfig().getStringList("Placas.Recraft").get(3).replace('&', '§'));
		}
	}
	
	@EventHandler
	private static void onRecraftInteract(PlayerInteractEvent event){
		final Player player = event.getPlayer();
		final MessagesConfig cfg = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));
		if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && event.getClickedBlock() != null && event.getClickedBlock().getType() == Material.WALL_SIGN) {
			
			final Sign sign = (Sign) event.getClickedBlock().getState();
            final String[] lines = sign.getLines();
            
            // Each line is compared with the configured text after the same replacement used when
            // the sign was written; all four must match.
            if ((lines.length > 0) && (lines[0].equals(cfg.getConfig().getStringList("Placas.Recraft").get(0).replace('&', '§')))) {
            	if ((lines.length > 1) && (lines[1].equals(cfg.getConfig().getStringList("Placas.Recraft").get(1).replace('&', '§')))) {
            		if ((lines.length > 2) && (lines[2].equals(cfg.getConfig().getStringList("Placas.Recraft").get(2).replace('&', '§')))) {
            			if ((lines.length > 3) && (lines[3].equals(cfg.getConfig().getStringList("Placas.Recraft").get(3).replace('&', '§')))) {
            				final Inventory recraft = Bukkit.createInventory(player, 27, "§aRecraft");
                    	    // Rows of nine: slots 0–8 hold bowls, 9–17 brown mushrooms and 18–26
                    	    // red mushrooms, filling all 27.
                    	    for (int i = 0; i != 9; i++) {
                    	    	recraft.setItem(i, bowlItem);
                    	    }

                    	    for (int i = 9; i != 18; i++) {
                    	    	recraft.setItem(i, brownMushroomItem);
                    	    }

                    	    for (int i = 18; i != 27; i++) {
                    	    	recraft.setItem(i, redMushroomItem);
                    	    }

                    	    player.openInventory(recraft);
                    	}
                    }
                }
            }
        }
	}
}
