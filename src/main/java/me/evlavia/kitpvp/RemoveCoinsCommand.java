/*
 * Handles /removecoins for admins or holders of the removecoins permission. It finds an online
 * target, parses the amount and passes it to PlayerStats.deductMoney.
 */
package me.evlavia.kitpvp;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class RemoveCoinsCommand implements CommandExecutor {
	@Override
	public final boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		final MessagesConfig mconf = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));

		if (sender.hasPermission("dkkitpvp.admin") || sender.hasPermission("dkkitpvp.removecoins")) {
			// No arguments shows the usage line. A lone player name with no amount falls through
			// to return false, which makes Bukkit show the command's registered usage.
			if (args.length == 0) {
				sender.sendMessage("§cUse: §f/removecoins §7(player) (coins)");
				return true;
			}

			Player player = Bukkit.getPlayer(args[0]);
			if (player == null) {
				sender.sendMessage("§cO jogador precisa esta online para que possa remover os coins!");
				return true;
			}

			if (args.length == 2) {
				String string = args[1];
				Integer coins;

				try {
					// A non-integer such as "10a" is rejected; negative values parse and are
					// passed on unchanged.
					coins = Integer.parseInt(string);
				} catch (NumberFormatException e) {
					sender.sendMessage("§cPor favor digite um valor valido!");
					return true;
				}
				
				PlayerStats.deductMoney(player, coins);
				sender.sendMessage("§bVocê removeu §f" + coins + "§b coins para o jogador §f" + player.getName());
				return true;
			}
		} else {
			sender.sendMessage(mconf.getConfig().getString("Semperm").replace('&', '§'));
		}
		return false;
	}
}
