/*
 * Passes the sending player to the inherited saveWarp under one of three warp names: Spawn, Fps or
 * LavaChallenge. Only players with the set or admin permission can use it.
 */
package me.evlavia.kitpvp;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class SetWarpCommand extends TeleportCommand implements CommandExecutor {
	public final boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cComando apenas para players!");
			return true;
		}
		final Player player = (Player) sender;

		// This first check only reports a wrong argument count or a missing permission. The second
		// check repeats the permission test and does the save.
		if (player.hasPermission("dkkitpvp.set") || player.hasPermission("dkkitpvp.admin")) {
			if (args.length != 1) {
				player.sendMessage("§cUse /set <fps, spawn ou lava>");
			}
		} else {
			player.sendMessage("§cVocê não tem permissão para usar este comando!");
		}

		if (player.hasPermission("dkkitpvp.set") || player.hasPermission("dkkitpvp.admin")) {
			if (args.length == 1) {
				// Names match ignoring case but are saved in a fixed spelling; e.g. "fps" is
				// stored as "Fps".
				if (args[0].equalsIgnoreCase("Spawn")) {
					saveWarp(player, "Spawn");
					player.sendMessage("§aVocê setou o spawn!");
				} else if (args[0].equalsIgnoreCase("Fps")) {
					saveWarp(player, "Fps");
					player.sendMessage("§aVocê setou a arena fps!");
				} else if (args[0].equalsIgnoreCase("LavaChallenge")) {
					saveWarp(player, "LavaChallenge");
					player.sendMessage("§aVocê setou o LavaChallenge");
				} else {
					player.sendMessage("§cUse /set <fps, spawn ou LavaChallenge>");
				}
			}
		}
		return true;
	}
}
