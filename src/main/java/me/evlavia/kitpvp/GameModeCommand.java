/*
 * Switches the sending player's game mode from a single numeric argument, after checking for the
 * gamemode or admin permission.
 */
package me.evlavia.kitpvp;

import java.io.File;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class GameModeCommand implements CommandExecutor
{
    public final boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args){
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cComando apenas para players!");
            return true;
        }
        final Player p = (Player)sender;
        final MessagesConfig messages = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));
        final String PREFIX = messages.getConfig().getString("Prefix").replace('&', '§');
        // Without permission, only the no-permission message is sent, because the block below
        // repeats the permission test; with permission but not exactly one argument, only the
        // usage line is sent.
        if (!p.hasPermission("dkkitpvp.gamemode") && !p.hasPermission("dkkitpvp.admin")){
            p.sendMessage(messages.getConfig().getString("Semperm").replace('&', '§').replace("{prefix}", PREFIX));
        } else if (args.length != 1){
            p.sendMessage("§cUse /gamemode <0,1,2 ou 3>");
        }
        // Arguments map 0 to survival, 1 to creative, 2 to adventure and 3 to spectator, and the
        // message is sent before the mode changes. Any other single argument, such as 4 or the
        // word survival, gets the usage line.
        if ((p.hasPermission("dkkitpvp.gamemode") || p.hasPermission("dkkitpvp.admin")) && args.length == 1){
            if (args[0].equalsIgnoreCase("0")){
                p.sendMessage("§7Agora você esta no modo §aSobrevivência");
                p.setGameMode(GameMode.SURVIVAL);
            }else if (args[0].equalsIgnoreCase("1")){
                p.sendMessage("§7Agora você esta no modo §cCriativo");
                p.setGameMode(GameMode.CREATIVE);
            }else if (args[0].equalsIgnoreCase("2")){
                p.sendMessage("§7Agora você esta no modo §bAventura");
                p.setGameMode(GameMode.ADVENTURE);
            }else if (args[0].equalsIgnoreCase("3")){
                p.sendMessage("§7Agora você esta no modo §bEspectador");
                p.setGameMode(GameMode.SPECTATOR);
            }else{
                p.sendMessage("§cUse /gamemode <0,1,2 ou 3>");
            }
        }
        // Always returns true, so Bukkit never adds its own usage text.
        return true;
    }
}
