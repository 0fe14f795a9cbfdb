/*
 * Lets a player with the clearchat or admin permission push old lines out of every player's chat
 * with blank broadcasts, then announce the clear.
 */
package me.evlavia.kitpvp;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class ClearChatCommand implements CommandExecutor
{
    public final boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cComando apenas para players!");
            return true;
        }
        final Player p = (Player)sender;
        final MessagesConfig messages = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));
        final String PREFIX = messages.getConfig().getString("Prefix").replace('&', '§');

        if (p.hasPermission("dkkitpvp.clearchat") || p.hasPermission("dkkitpvp.admin")){
            // 119 empty broadcasts scroll earlier lines out of view before the announcement is
            // sent.
            for (int i = 0; i < 119; ++i) {
                Bukkit.broadcastMessage("");
            }
            // A literal backslash-n in the configured text becomes a real line break, and {player}
            // is replaced by the sender's name.
            Bukkit.broadcastMessage((messages.getConfig().getString("Staffers.ClearChat")).replace('&', '§').replace("\\n", "\n").replace("{player}", p.getName()));
        } else {
            p.sendMessage(messages.getConfig().getString("Semperm").replace('&', '§').replace("{prefix}", PREFIX));
        }

        return true;
    }
}
