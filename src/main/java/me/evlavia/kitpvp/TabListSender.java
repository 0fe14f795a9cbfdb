/*
 * Sends one player a tab-list header and footer taken from the messages.yml keys Tab.tab-header
 * and Tab.tab-footer. In each text, & becomes § and each literal backslash-n pair becomes a real
 * line break. The text is then wrapped in a JSON text object and parsed into a chat component.
 * Both components are written into a header/footer packet, which is sent over the player's
 * connection. The casts and imports tie it to the v1_8_R3 server classes.
 */
package me.evlavia.kitpvp;

import java.io.File;
import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public final class TabListSender
{
    private static void sendTabHeaderFooter(Player player
    )
    {

        MessagesConfig messages = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));

        PlayerConnection connection = ((CraftPlayer) player
        ).getHandle().playerConnection;
        // The configured text is placed between the JSON quotes unchanged, so it must be valid
        // inside a JSON string, with any double quote written as \".
        IChatBaseComponent header = IChatBaseComponent.ChatSerializer
                .a("{\"text\": \""
                           +
                           messages.getConfig().getString(
                                   "Tab.tab-header").replace(
                                                                    '&',
                                                                    '§').replace(
                                                                                        "\\n",
                                                                                        "\n") +
                           "\"}");
        IChatBaseComponent footer = IChatBaseComponent.ChatSerializer
                .a("{\"text\": \""
                           +
                           messages.getConfig().getString(
                                   "Tab.tab-footer").replace(
                                                                    '&',
                                                                    '§').replace(
                                                                                        "\\n",
                                                                                        "\n") +
                           "\"}");
        PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter();
        // The packet has no setters; header and footer live in the private fields "a" and "b"
        try
        {
            Field headerField = packet.getClass().getDeclaredField("a");
            headerField.setAccessible(true);
            headerField.set(packet, header);
            // After setAccessible(true), isAccessible() returns true, so this call sets the flag
            // back to false once the value is written.
            headerField.setAccessible(!headerField.isAccessible());

            Field footerField = packet.getClass().getDeclaredField("b");
            footerField.setAccessible(true);
            footerField.set(packet, footer);
            footerField.setAccessible(!footerField.isAccessible());
        }
        catch (Exception e)
        {
            // A reflection failure is only printed, and the packet is still sent afterwards with
            // whichever of the two fields were set before the failure.
            e.printStackTrace();
        }
        connection.sendPacket(packet);
    }
}
