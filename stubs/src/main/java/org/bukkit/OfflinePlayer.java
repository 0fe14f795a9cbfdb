// Stand-in of the Spigot 1.8.8 API (stubs/): only the members DKKitPVP calls.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
    String getName();

    Player getPlayer();
}
