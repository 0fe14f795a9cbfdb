/*
 * Starts a delayed spawn teleport. The player joins the shared teleporting set, and a SpawnTask
 * runs 60 ticks later (3 seconds at 20 ticks per second).
 */
package me.evlavia.kitpvp;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class SpawnCommand extends TeleportCommand implements CommandExecutor {
	public final boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cVocê precisa ser um player para ir ate o spawn!");
			return true;
		}
		Player player = (Player) sender;

		if (args.length == 0) {
			player.sendMessage("§eAguarde 3 segundos para ser teleportado,");
			player.sendMessage("§edurante esses 3 segundos não se mova!");
			teleporting.add(player);
			// The command name is passed as the warp name, so the task acts only when the command
			// is named spawn, in any case.
			Bukkit.getScheduler().runTaskLater(Main.getInstance(), new SpawnTask(this, player, command.getName()),
					3 * 20);
			return true;
		}
		return false;
	}
}
