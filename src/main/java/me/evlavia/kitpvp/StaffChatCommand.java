/*
 * Sends a message from a player with the staffchat or admin permission to every online player
 * holding dkkitpvp.staffchat. Each message is formatted by the Staffers.StaffChat template in
 * messages.yml. Senders that are not players get no reply.
 */
package me.evlavia.kitpvp;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class StaffChatCommand implements CommandExecutor {
	public final boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		final MessagesConfig mconf = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));

		if (sender instanceof Player) {
			Player player = (Player) sender;
			final String prefix = mconf.getConfig().getString("Prefix").replace("&", "§");
			if (!player.hasPermission("dkkitpvp.staffchat") && !player.hasPermission("dkkitpvp.admin")) {
				player.sendMessage(mconf.getConfig().getString("Semperm").replace('&', '§'));
				return true;
			} else if (args.length > 0) {
				String message = "";
				for (int i = 0; i < args.length; i++) {
					// Rejoins the args with single spaces and no trailing space; e.g. ["hi","all"]
					// gives "hi all".
					message = message + args[i] + ((i == args.length - 1) ? "" : " ");
				}
				for (Player player2 : Bukkit.getOnlinePlayers()) {
					if (player2.hasPermission("dkkitpvp.staffchat")) {
						// Color codes are translated before {playerdisplay} and {message} are
						// filled in, so any '&' typed in the message stays as it is. Admins
						// without the staffchat permission can send but do not receive.
						player2.sendMessage(mconf.getConfig().getString("Staffers.StaffChat")
								.replace("{player}", player.getName()).replace('&', '§')
								.replace("{playerdisplay}", player.getDisplayName()).replace("{message}", message)
								.replace("{prefix}", prefix));
					}
				}
				return true;
			} else {
				player.sendMessage("§cUse /sc <mensagem>");
				return true;
			}
		}
		return true;
	}
}
