/*
 * Opens a three-row warp menu when a player clicks while holding an item named "§aWarps", and
 * turns clicks inside that menu into commands run as the player. onWarpInteract rebuilds the menu
 * on every qualifying click: it fills it with glass and writes name and lore into the three item
 * fields. onMenuClick compares clicked items against those same fields with isSimilar. It
 * recognises the menu only by its "§aWarps" title, so both handlers depend on that string and on
 * sharing one listener instance's fields.
 */
package me.evlavia.kitpvp;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class WarpMenuListener implements Listener
{
    /**
     * A single static pane is placed into all 27 slots of every menu built. Slots set afterwards
     * replace it only within that one inventory.
     */
    private static ItemStack glassPane = ItemBuilder.createDamagedItem(Material.STAINED_GLASS_PANE, "§cVidro", 10);
    /**
     * These stacks are changed in place by onWarpInteract. Before its first run they carry no
     * display name or lore, so a clicked item only matches them once that meta has been written.
     */
    private ItemStack fpsItem = new ItemStack(Material.DIAMOND_SWORD);
    private ItemStack lavaItem = new ItemStack(Material.LAVA_BUCKET);
    private ItemStack spawnItem = new ItemStack(Material.NETHER_STAR);

    @EventHandler(priority = EventPriority.MONITOR)
    private void onWarpInteract(PlayerInteractEvent event
    )
    {
        // The four actions cover every left and right click on air or on a block, which leaves out
        // PHYSICAL interactions.
        if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_BLOCK)
        {
            Player player = event.getPlayer();
            // 27 slots are three rows of nine, so slots 11, 13 and 15 sit in the middle row at
            // columns 3, 5 and 7.
            Inventory inventory = Bukkit.createInventory(null, 27, "§aWarps");
            for (int i = 0; i != 27; i++)
                inventory.setItem(i, glassPane);

            ItemMeta fpsmeta = fpsItem.getItemMeta();
            fpsmeta.setDisplayName("§6Fps");
            List<String> lore = new ArrayList<>();
            lore.add(" ");
            lore.add("§aVá para a warp fps");
            lore.add("§ae treine seu pvp!");
            fpsmeta.setLore(lore);
            this.fpsItem.setItemMeta(fpsmeta);
            inventory.setItem(11, this.fpsItem);

            ItemMeta spawnmeta = spawnItem.getItemMeta();
            spawnmeta.setDisplayName("§6Spawn");
            List<String> lore2 = new ArrayList<>();
            lore2.add(" ");
            lore2.add("§aNão esta querendo");
            lore2.add("§afazer mais nada?");
            lore2.add("§aEntão volte para");
            lore2.add("§ao nosso Spawn!");
            spawnmeta.setLore(lore2);
            spawnItem.setItemMeta(spawnmeta);
            inventory.setItem(13, this.spawnItem);

            ItemMeta lavameta = lavaItem.getItemMeta();
            lavameta.setDisplayName("§6LavaChallenge");
            List<String> lore3 = new ArrayList<>();
            lore3.add(" ");
            lore3.add("§aSe arrisque em nossa");
            lore3.add("§awarp LavaChallenge!");
            lavameta.setLore(lore3);
            this.lavaItem.setItemMeta(lavameta);
            inventory.setItem(15, this.lavaItem);

            // The menu is built before this check, so it is built even when the held item does not
            // match. It is opened only when the held item's display name is exactly "§aWarps".
            if (player.getItemInHand() != null && player.getItemInHand().hasItemMeta() &&
                    player.getItemInHand().getItemMeta().hasDisplayName())
            {
                if ("§aWarps".equals(player.getItemInHand().getItemMeta().getDisplayName()))
                {
                    player.openInventory(inventory);
                    player.playSound(player.getLocation(), Sound.LEVEL_UP, 1.0F, -1);
                }
            }
        }
    }

    @EventHandler
    private void onMenuClick(InventoryClickEvent event
    )
    {
        if (event.getWhoClicked() instanceof Player)
        {
            final Player player = (Player) event.getWhoClicked();
            // The title match ignores case, and any inventory with this title is treated as the
            // menu. Every click on a non-empty slot in it is cancelled, so no item, glass
            // included, can be taken out.
            if (event.getInventory().getName().equalsIgnoreCase("§aWarps"))
            {
                if (event.getCurrentItem() != null && event.getCurrentItem().getTypeId() != Material.AIR.getId())
                {
                    event.setCancelled(true);

                    // These are three separate checks rather than an else chain. At most one can
                    // match, since the three items are different materials.
                    if (event.getCurrentItem().isSimilar(this.fpsItem))
                    {
                        event.setCancelled(true);
                        player.closeInventory();
                        Bukkit.dispatchCommand(player, "fps");
                    }

                    if (event.getCurrentItem().isSimilar(this.lavaItem))
                    {
                        event.setCancelled(true);
                        player.closeInventory();
                        Bukkit.dispatchCommand(player, "lavachallenge");
                    }

                    if (event.getCurrentItem().isSimilar(this.spawnItem))
                    {
                        event.setCancelled(true);
                        player.closeInventory();
                        Bukkit.dispatchCommand(player, "spawn");
                    }
                }
            }
        }
    }
}
