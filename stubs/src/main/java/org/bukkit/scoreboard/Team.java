// Stand-in of the Spigot 1.8.8 API (stubs/): only the members DKKitPVP calls.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public interface Team {
    void setPrefix(String prefix);

    void setSuffix(String suffix);

    boolean hasPlayer(OfflinePlayer player);

    void addPlayer(OfflinePlayer player);

    void addEntry(String entry);

    void unregister();
}
