// Stand-in of the Spigot 1.8.8 (v1_8_R3) server internals (stubs/): a player's connection; a packet sent on it reaches that player.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {
    private final CraftPlayer player;

    public PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        packet.a(player);
    }
}
