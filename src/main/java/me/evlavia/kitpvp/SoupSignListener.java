/*
 * Provides free soup signs. A player with dkkitpvp.sopa or dkkitpvp.admin who writes "[Sopa]" or
 * "[sopa]" on the first line gets the sign rewritten with the four lines from Placas.Sopa in
 * messages.yml. Right-clicking a wall sign whose four lines match those configured lines exactly
 * opens a chest-style menu full of soup. Placas.Sopa must hold at least four entries for both
 * handlers.
 */
package me.evlavia.kitpvp;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public final class SoupSignListener implements Listener {

    /**
     * A single item instance, created when the class loads, is reused for every slot of every soup
     * menu.
     */
    private static ItemStack sopaItem = ItemBuilder.createNamedItem(Material.MUSHROOM_SOUP,"§aSopa");

    @EventHandler
    private static void onSignChange(final SignChangeEvent event) {
        final MessagesConfig messagesConfig = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));
        final Player player = event.getPlayer();
        // The trigger text is case-sensitive apart from the two spellings listed. Any other first
        // line leaves the sign as written.
        if ((player.hasPermission("dkkitpvp.sopa") || player.hasPermission("dkkitpvp.admin"))
                && (event.getLine(0).equals("[Sopa]") || event.getLine(0).equals("[sopa]"))) {
            event.setLine(0, messagesConfig.getConfig().getStringList("Placas.Sopa").get(0).replace('&', '§'));
            event.setLine(1, messagesConfig.getConfig().getStringList("Placas.Sopa").get(1).replace('&', '§'));
            event.setLine(2, messagesConfig.getConfig().getStringList("Placas.Sopa").get(2).replace('&', '§'));
            event.setLine(3, messagesConfig.getConfig().getStringList("Placas.Sopa").get(3).replace('&', '§'));
        }
    }

    @EventHandler
    private static void onPlayerInteract(final PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        final MessagesConfig messagesConfig = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));
        // The null check covers right-clicks in the air, which have no block. Only wall signs are
        // matched here.
        if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)
                && event.getClickedBlock() != null && event.getClickedBlock().getType() == Material.WALL_SIGN) {
            String[] lines = ((Sign) event.getClickedBlock().getState()).getLines();
            // The sign's stored text is compared with the configured lines after colour
            // conversion, so a sign made by onSignChange matches until the config changes.
            if (lines.length > 0 && lines[0].equals(messagesConfig.getConfig().getStringList("Placas.Sopa").get(0).replace('&', '§')) &&
                    lines.length > 1 && lines[1].equals(messagesConfig.getConfig().getStringList("Placas.Sopa").get(1).replace('&', '§')) &&
                    lines.length > 2 && lines[2].equals(messagesConfig.getConfig().getStringList("Placas.Sopa").get(2).replace('&', '§')) &&
                    lines.length > 3 && lines[3].equals(messagesConfig.getConfig().getStringList("Placas.Sopa").get(3).replace('&', '§'))) {
                // 54 slots is six rows, and the loop fills every slot with soup.
                Inventory inv = Bukkit.createInventory(player,54,"§aSopa");
                for (int i = 0; i != 54; i++) {
                    inv.setItem(i,sopaItem);
                }
                player.openInventory(inv);
            }
        }
    }
}
