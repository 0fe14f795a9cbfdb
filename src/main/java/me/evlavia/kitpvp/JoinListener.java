/*
 * Sets up joining players and keeps a few global rules. On join it applies the rank prefix and
 * sends a tab-list header and footer built from messages.yml. It then creates the sidebar, resets
 * the kill streak, teleports the player to Spawn, resets health and gives the lobby hotbar. A
 * zeroed stats record is created in YAML or MySQL, depending on config.yml. Hunger is pinned at
 * full, quit messages are hidden, and the kit name is cleared on quit. giveLobbyItems is also
 * called from the respawn handler.
 */
package me.evlavia.kitpvp;

import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;

import me.garvevel.dkkitpvp.Main;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public final class JoinListener implements Listener {

    /**
     * Health value used for both the maximum and the current health of every joining player.
     */
    private static double maxHealth = 20D;

    @EventHandler
    private static void onPlayerJoin(final PlayerJoinEvent event) {
        final MessagesConfig messagesConfig = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));
        final MessagesConfig fileConfig = MessagesConfig.load(new File("plugins/DKKitPVP/config.yml"));
        final Player player = event.getPlayer();
        Rank.getRankFor(player).applyPrefix(player);

            final PlayerConnection playerConnection = ((CraftPlayer) player).getHandle().playerConnection;
            // The config text is placed inside a JSON text component. A literal backslash-n
            // written in the YAML, as in "Top\\nBottom", is turned into a real newline so the
            // header spans two lines.
            final IChatBaseComponent header = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + messagesConfig.getConfig().getString("Tab.tab-header").replace('&','§').replace("\\n","\n") + "\"}");
            final IChatBaseComponent footer = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + messagesConfig.getConfig().getString("Tab.tab-footer").replace('&','§').replace("\\n","\n") + "\"}");
            final PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter();

            // the packet has no setters, so header and footer are written into its fields directly
            try
            {
                // The fields named "a" and "b" are the packet's header and footer components.
                final Field headerField = headerPacket.getClass().getDeclaredField("a");
                headerField.setAccessible(true);
                headerField.set(headerPacket, header);
                headerField.setAccessible(!headerField.isAccessible());

                final Field footerField = headerPacket.getClass().getDeclaredField("b");
                footerField.setAccessible(true);
                footerField.set(headerPacket, footer);
                footerField.setAccessible(!footerField.isAccessible());
            }
            catch (Exception e)
            {
                // If the reflection fails, the trace is printed and the packet is still sent on
                // the next line, with whatever header and footer it holds.
                e.printStackTrace();

            }
            playerConnection.sendPacket(headerPacket);
        // ScoreboardManager skips creation when this UUID already has a sidebar.
        ScoreboardManager.createScoreboard(player);
        KillStreakListener.resetKillStreak(player);

        TeleportCommand.teleportToWarp(player, "Spawn");
            player.setMaxHealth(maxHealth);
            player.setHealth(maxHealth);
            // A join message from Player.JoinMessage is shown only for holders of
            // dkkitpvp.broadcast or dkkitpvp.admin, with {playerdisplay} filled in. Every other
            // join is silent.
            if (player.hasPermission("dkkitpvp.broadcast") || player.hasPermission("dkkitpvp.admin")) {
                event.setJoinMessage(messagesConfig.getConfig().getString("Player.JoinMessage").replace('&','§')
                        .replace("{playerdisplay}", player.getDisplayName()));
            } else {
                event.setJoinMessage(null);
            }
            giveLobbyItems(player);

        // Any storage value other than "MySQL" (compared ignoring case) selects YAML stats.
        // Records are keyed by player name, not by UUID.
        if(!fileConfig.getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
            if(!Main.getInstance().statsConfig.contains("players." + player.getName())) {
                Main.getInstance().statsConfig.set("players." + player.getName() + ".Kills", 0);
                Main.getInstance().statsConfig.set("players." + player.getName() + ".Deaths", 0);
                Main.getInstance().statsConfig.set("players." + player.getName() + ".Money", 0);
                // Saved only when a new player entry was added.
                Main.getInstance().save();
            }
        } else if(!MySqlStats.hasStats(player)) {
            // The row is inserted as the name followed by three zeros. The column order is set by
            // the DKKitPVP table.
            try (final Connection connection = MySqlStats.openConnection();
                 final PreparedStatement preparedStatement = connection.prepareStatement("INSERT INTO DKKitPVP VALUES (?,0,0,0);")) {
                preparedStatement.setString(1, player.getName());
                preparedStatement.executeUpdate();
            } catch (Exception ex) {
                // a failed insert is ignored
            }
        }
    }

    @EventHandler
    private static void onFoodLevelChange(final FoodLevelChangeEvent event) {
        // Every food level change is overwritten with 20, so hunger never drops.
        event.setFoodLevel(20);

    }

    @EventHandler
    private static void onPlayerQuit(final PlayerQuitEvent event) {
        final Player player = event.getPlayer();
        event.setQuitMessage(null);
        KitManager.clearKitName(player);
    }

    /**
     * Replaces the whole inventory and armour with the lobby hotbar. Slots 0 to 8 read as pane(7),
     * pane(3), pane(7), Kits chest, pane(7), Warps compass, pane(7), pane(3), pane(7), where the
     * number in brackets is the damage value given to the glass pane.
     */
    public static void giveLobbyItems(final Player player) {
        player.getInventory().clear();
        player.getInventory().setArmorContents(null);
        final ItemStack warp = ItemBuilder.createNamedItem(Material.COMPASS,"§aWarps");
        final ItemStack kits = ItemBuilder.createNamedItem(Material.CHEST,"§aKits");

        final ItemStack broke = ItemBuilder.createDamagedItem(Material.STAINED_GLASS_PANE,"§cVidro",7);
        final ItemStack broke1 = ItemBuilder.createDamagedItem(Material.STAINED_GLASS_PANE,"§cVidro",3);
        player.getInventory().setItem(0,broke);
        player.getInventory().setItem(1,broke1);
        player.getInventory().setItem(2, broke);
        player.getInventory().setItem(3,kits);
        player.getInventory().setItem(4,broke);
        player.getInventory().setItem(5,warp);
        player.getInventory().setItem(6, broke);
        player.getInventory().setItem(7,broke1);
        player.getInventory().setItem(8, broke);

        // Pushes the rebuilt inventory to the client at once.
        player.updateInventory();
    }
}
