// Stand-in of the Spigot 1.8.8 (v1_8_R3) server internals (stubs/): a packet, shown on the player that receives it.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public interface Packet {
    void a(CraftPlayer player);
}
