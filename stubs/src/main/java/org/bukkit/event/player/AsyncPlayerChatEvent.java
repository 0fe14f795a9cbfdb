// Stand-in of the Spigot 1.8.8 API (stubs/): only the members DKKitPVP calls.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
    private final String message;
    private final Set<Player> recipients;
    private String format = "<%1$s> %2$s";

    public AsyncPlayerChatEvent(Player who, String message, Set<Player> players) {
        super(who);
        this.message = message;
        this.recipients = players;
    }

    public String getMessage() {
        return message;
    }

    public String getFormat() {
        return format;
    }

    // as on a server, a format that String.format refuses is refused here
    public void setFormat(String format) {
        String.format(format, "", "");
        this.format = format;
    }

    public Set<Player> getRecipients() {
        return recipients;
    }
}
