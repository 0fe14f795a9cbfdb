/*
 * Toggles a permitted player's membership in the shared Main.buildModePlayers collection and sends
 * the matching on or off message from messages.yml, which is read again on every call.
 */
package me.evlavia.kitpvp;

import java.io.File;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class BuildCommand implements CommandExecutor
{
    public final boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args){
        final MessagesConfig messages = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));
        final String PREFIX = messages.getConfig().getString("Prefix").replace('&', '§');
        // Console and other non-player senders get a fixed reply, and the command still counts as
        // handled.
        if (!(sender instanceof Player)){
            sender.sendMessage("§cComando apenas para players!");
            return true;
        }
        final Player p = (Player) sender;
        if (p.hasPermission("dkkitpvp.build") || p.hasPermission("dkkitpvp.admin")){
            // Membership decides the direction: a player already in the collection is removed and
            // told build mode is off; any other player is added and told it is on.
            if (Main.buildModePlayers.contains(p)) {
                Main.buildModePlayers.remove(p);
                p.sendMessage(messages.getConfig().getString("Staffers.BuildOFF").replace("&", "§").replace("{prefix}", PREFIX).replace("{Player}", p.getName()));
            }
            else {
                Main.buildModePlayers.add(p);
                p.sendMessage(messages.getConfig().getString("Staffers.BuildON").replace("&", "§").replace("{prefix}", PREFIX).replace("{Player}", p.getName()));
            }
            return true;
        }
        // Returning false without either permission makes Bukkit answer with the command's usage
        // text.
        return false;
    }
}
