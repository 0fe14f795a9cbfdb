/*
 * Answers each server-list ping by reading messages.yml again, turning '&' into the colour sign
 * and replacing {prefix} with the Prefix entry.
 */
package me.evlavia.kitpvp;

import java.io.File;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public final class MotdListener implements Listener
{
    @EventHandler
    private static void onServerListPing(final ServerListPingEvent event)
    {
        MessagesConfig messagesConfig = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));
        String prefix = messagesConfig.getConfig().getString("Prefix").replace('&', '§');
        String motd = messagesConfig.getConfig().getString("Motd").replace('&', '§');
        motd = motd.replace("{prefix}", prefix);
        // The YAML holds a backslash followed by n; this turns it into a real line break so the
        // MOTD can span two lines.
        motd = motd.replace("\\n", "\n");
        event.setMotd(motd);
    }
}
