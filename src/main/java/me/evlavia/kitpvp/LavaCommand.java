/*
 * Starts a delayed teleport to LavaChallenge. The player joins the inherited teleporting
 * collection, and a LavaWarpTask, given the command name, runs 60 ticks later, three seconds at
 * the standard 20 ticks per second.
 */
package me.evlavia.kitpvp;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class LavaCommand extends TeleportCommand implements CommandExecutor
{
    public final boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args)
    {
        if (!(sender instanceof Player))
        {
            sender.sendMessage("§cVocê precisa ser um player para ir ate o LavaChallenge!");
            return true;
        }
        final Player player = (Player) sender;
        // Only the bare command starts a teleport; any argument returns false, so Bukkit shows the
        // usage text.
        if (args.length == 0)
        {
            player.sendMessage("§eAguarde 3 segundos para ser teleportado,");
            player.sendMessage("§edurante esses 3 segundos não se mova!");
            LavaCommand.teleporting.add(player);
            Bukkit.getScheduler().runTaskLater(Main.getInstance(), new LavaWarpTask(this, player, command.getName()), 60L);
            return true;
        }
        return false;
    }
}
