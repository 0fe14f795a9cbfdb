/*
 * Completes a spawn teleport scheduled by SpawnCommand if the player is still in the teleporting
 * set. It heals them to 20, wipes inventory and armor, lays out the lobby hotbar and clears their
 * kit name.
 */
package me.evlavia.kitpvp;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

final class SpawnTask implements Runnable {
	private SpawnCommand command;
	private final Player player;
	private final String warpName;

	SpawnTask(SpawnCommand command, Player player, String warpName) {
		this.command = command;
		this.player = player;
		this.warpName = warpName;
	}

	@Override
	public final void run() {
		// If the player left the teleporting set before the delay ended, the task does nothing.
		if (SpawnCommand.teleporting.contains(player) && warpName.equalsIgnoreCase("Spawn")) {
			player.sendMessage("§aVocê agora esta no spawn!");
			SpawnCommand.teleportTo(player, "Spawn");
			player.setHealth(20.0);
			SpawnCommand.teleporting.remove(player);
			player.getInventory().clear();
			player.getInventory().setArmorContents(null);
			final ItemStack warpsItem = ItemBuilder.createNamedItem(Material.COMPASS, "§aWarps");
			final ItemStack kitsItem = ItemBuilder.createNamedItem(Material.CHEST, "§aKits");
			final ItemStack filler = ItemBuilder.createDamagedItem(Material.STAINED_GLASS_PANE, "§cVidro", 7);
			final ItemStack divider = ItemBuilder.createDamagedItem(Material.STAINED_GLASS_PANE, "§cVidro", 3);
			// Hotbar slots 0–8 mirror around the centre: kits at 3, warps at 5, dividers at 1 and
			// 7, and filler everywhere else.
			player.getInventory().setItem(0, filler);
			player.getInventory().setItem(1, divider);
			player.getInventory().setItem(2, filler);
			player.getInventory().setItem(3, kitsItem);
			player.getInventory().setItem(4, filler);
			player.getInventory().setItem(5, warpsItem);
			player.getInventory().setItem(6, filler);
			player.getInventory().setItem(7, divider);
			player.getInventory().setItem(8, filler);
			player.updateInventory();
			KitManager.clearKitName(player);
		}
	}
}
