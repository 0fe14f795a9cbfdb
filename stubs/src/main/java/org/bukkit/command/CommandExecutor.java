// Stand-in of the Spigot 1.8.8 API (stubs/): only the members DKKitPVP calls.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
