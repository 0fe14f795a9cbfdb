// Stand-in of the Spigot 1.8.8 (v1_8_R3) server internals (stubs/): the tab list's header and footer, in the private fields a and b with no setters.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
    private IChatBaseComponent a;
    private IChatBaseComponent b;

    @Override
    public void a(CraftPlayer player) {
        player.tabHeader = a == null ? null : a.c();
        player.tabFooter = b == null ? null : b.c();
        player.print("(tab header \"" + player.tabHeader + "\", footer \"" + player.tabFooter + "\")");
    }
}
