// Stand-in of the Spigot 1.8.8 API (stubs/): only the members DKKitPVP calls.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);

    void playEffect(Location location, Effect effect, int data);
}
