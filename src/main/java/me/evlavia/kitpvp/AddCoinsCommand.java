/*
 * Handles the addcoins command. After a permission check, it resolves an online player from the
 * first argument and parses the second argument as an int. Both are passed to
 * PlayerStats.addMoney, and the sender gets a chat reply. messages.yml is read from disk on every
 * call, but only the no-permission reply uses it.
 */
package me.evlavia.kitpvp;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class AddCoinsCommand implements CommandExecutor
{
    @Override
    public final boolean onCommand(CommandSender sender, Command command, String label, String[] args
    )
    {
        MessagesConfig messages = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));
        if (sender.hasPermission("dkkitpvp.admin") || sender.hasPermission("dkkitpvp.addcoins"))
        {
            // With no arguments the usage line is sent and true is returned, so Bukkit adds no
            // usage text of its own.
            if (args.length == 0)
            {
                sender.sendMessage("§cUse: §f/addcoins §7(player) (coins)");
                return true;
            }
            else
            {
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null)
                {
                    sender.sendMessage("§cO jogador precisa esta online para que possa receber os coins!");
                    return true;
                }

                // Coins are credited only with exactly two arguments. With one argument, or three
                // or more, control falls through to return false, and Bukkit answers with the
                // command's registered usage.
                if (args.length == 2)
                {
                    String numero = args[1];
                    try
                    {
                        // This parse only validates. Input such as "abc", or a number beyond int
                        // range such as 99999999999, throws and ends the command here.
                        Integer.parseInt(numero);
                    }
                    catch (NumberFormatException e)
                    {
                        sender.sendMessage("§cPor favor digite um valor valido!");
                        return true;
                    }
                    Integer coins = Integer.parseInt(numero);
                    PlayerStats.addMoney(target, coins);
                    sender.sendMessage("§bVocê adicionou §f" + coins + "§b coins para o jogador §f" + target.getName());
                    return true;
                }
            }
        }
        else
            sender.sendMessage(messages.getConfig().getString("Semperm").replace('&', '§'));
        return false;
    }
}
