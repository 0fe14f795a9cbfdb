/*
 * Handles /setcoins. For a permitted sender and an online target, it parses the amount and stores
 * it either in MySQL through MySqlStats.setCoins or under players.<name>.Money in the stats file,
 * chosen by the config's storage key.
 */
package me.evlavia.kitpvp;

import java.io.File;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class SetCoinsCommand implements CommandExecutor {
	public final boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		final MessagesConfig mconf = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));

		if (sender.hasPermission("dkkitpvp.admin") || sender.hasPermission("dkkitpvp.setcoins")) {
			// No arguments shows the usage line; exactly one argument changes nothing and returns
			// false.
			if (args.length == 0) {
				sender.sendMessage("§cUse: §f/setcoins §7(player) (coins)");
				return true;
			}

			Player player = Bukkit.getPlayer(args[0]);
			if (player == null) {
				sender.sendMessage("§cO jogador precisa esta online para que possa setar os coins!");
				return true;
			}

			if (args.length == 2) {
				String string = args[1];
				Integer coins;

				try {
					coins = Integer.parseInt(string);
				} catch (NumberFormatException e) {
					sender.sendMessage("§cPor favor digite um valor valido!");
					return true;
				}

				// config.yml is read again on each call, so a storage switch applies without a
				// reload. Any value other than MySQL, ignoring case, uses the stats file.
				if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage")
						.equalsIgnoreCase("MySQL")) {
					Main.getInstance().statsConfig.set("players." + player.getName() + ".Money", coins);
					Main.getInstance().save();
				} else {
					MySqlStats.setCoins(player, coins);
				}
				sender.sendMessage("§bVocê setou §f" + coins + "§b coins para o jogador §f" + player.getName());
				return true;
			}
		} else {
			sender.sendMessage(mconf.getConfig().getString("Semperm").replace('&', '§'));
		}
		return false;
	}
}
