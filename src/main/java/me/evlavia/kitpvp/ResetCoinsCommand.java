/*
 * Sets every known player's coins to zero, choosing the storage by the config's storage key. A
 * MySQL value calls MySqlStats.resetCoins; any other value writes players.<name>.Money = 0 to the
 * stats file and saves.
 */
package me.evlavia.kitpvp;

import java.io.File;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public final class ResetCoinsCommand implements CommandExecutor {
	public final boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("dkkitpvp.admin") || sender.hasPermission("dkkitpvp.resetcoins")) {
			for (OfflinePlayer off : Bukkit.getOfflinePlayers()) {
				if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage")
						.equalsIgnoreCase("MySQL")) {
					Main.getInstance().statsConfig.set("players." + off.getName() + ".Money", 0);
					Main.getInstance().save();
				} else {
					MySqlStats.resetCoins(off);
				}
			}
			sender.sendMessage("§aTodos os coins foram resetados!");
		} else {
			// Without permission it returns false, and no confirmation is sent.
			return false;
		}
		return true;
	}
}
