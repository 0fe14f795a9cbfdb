/*
 * Builds a 54-slot kit menu when a player clicks while holding an item named "§aKits", and handles
 * clicks inside any inventory with that title. The interact handler fills the grid with glass
 * panes, then puts seven kit icons in slots 10 to 16. Each icon takes an owned form or a for-sale
 * form, chosen by the player's permission for that kit. The click handler reads the clicked icon's
 * display name back. An owned name plus the permission hands the kit over through KitManager. A
 * for-sale name checks PlayerStats money, grants the permission by a console command and deducts
 * the price, so the display names are the contract between the two handlers.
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

public final class KitMenuListener implements Listener {

    /**
     * Pane for the 7-by-3 block under the kit row; built once per listener and passed to setItem
     * for every such slot of every menu built.
     */
    private ItemStack comingSoonPane = ItemBuilder.createDamagedItem(Material.STAINED_GLASS_PANE, "§cEm Breve!", 15);

    /**
     * Background pane for every slot not otherwise filled; it differs from comingSoonPane only in
     * its name and in the number handed to ItemBuilder.
     */
    private ItemStack fillerPane = ItemBuilder.createDamagedItem(Material.STAINED_GLASS_PANE, "§cVidro", 3);

    /**
     * MONITOR priority runs this after handlers of other priorities; it only reads the event and
     * never cancels it.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    private void onPlayerInteract(final PlayerInteractEvent event) {
        // All four click actions pass, so a left or right click on air or on a block builds the
        // menu, while PHYSICAL actions such as stepping on a pressure plate are left out.
        if ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.LEFT_CLICK_AIR) || (event.getAction() == Action.LEFT_CLICK_BLOCK) || (event.getAction() == Action.RIGHT_CLICK_BLOCK)) {
            Player player = event.getPlayer();
            // A fresh inventory on each click, so the icons always reflect the permissions held at
            // this moment. The 54 slots are six rows of nine, numbered 0 to 53 left to right, top
            // to bottom.
            Inventory inventory = Bukkit.createInventory(null, 54, "§aKits");

            // The loop runs to getSize(), 54, so every slot starts as filler before the regions
            // below overwrite parts of it.
            for (int i = 0; i != inventory.getSize(); i++) {
                inventory.setItem(i, fillerPane);
            }

            // Slots 19 to 43 span rows 2 to 4, counting from 0: slot 19 is row 2, column 1, and
            // slot 43 is row 4, column 7. The range also catches the edge slots 26, 27, 35 and 36,
            // which the next lines reset.
            for (int i = 19; i != 44; i++) {
                inventory.setItem(i, comingSoonPane);
            }

            // Slots 26 and 35 are column 8 and slots 27 and 36 are column 0, so restoring filler
            // there leaves the coming-soon block at columns 1 to 7 of rows 2 to 4, lined up under
            // the kit icons in slots 10 to 16 (row 1, columns 1 to 7).
            inventory.setItem(26, fillerPane);
            inventory.setItem(27, fillerPane);
            inventory.setItem(35, fillerPane);
            inventory.setItem(36, fillerPane);

            // Kits the player does not own get a leading "§f" in their name so a click buys them instead of selecting them
            if (player.hasPermission("dkkitpvp.pvp")) {
                // Owned form: the name has no leading "§f" and the lore holds only the ability
                // text, which is what the click handler's select branch matches.
                ItemStack stack = new ItemStack(Material.DIAMOND_SWORD);
                ItemMeta itemMeta = stack.getItemMeta();
                itemMeta.setDisplayName("§e§lPvP");
                List<String> list = new ArrayList<String>();
                list.add("§7  ");
                list.add("§7» §e§lHABILIDADE");
                list.add("§7Kit sem habilidades.");
                itemMeta.setLore(list);
                stack.setItemMeta(itemMeta);
                inventory.setItem(10, stack);
            } else {
                ItemStack stack = new ItemStack(Material.DIAMOND_SWORD);
                ItemMeta itemMeta = stack.getItemMeta();
                // Same icon and slot as the owned form; only the "§f" prefix and the price line
                // differ. The price shown here, 200, is written separately from the amount checked
                // in onInventoryClick, so the two must be changed together.
                itemMeta.setDisplayName("§f§e§lPvP");
                List<String> list = new ArrayList<String>();
                list.add("§7  ");
                list.add("§7» §e§lHABILIDADE");
                list.add("§7Kit sem habilidades.");
                list.add("§aComprar por §a200 coins.");
                itemMeta.setLore(list);
                stack.setItemMeta(itemMeta);
                inventory.setItem(10, stack);
            }
            
            // Same owned/for-sale pair as PvP; Ninja takes slot 11, and its listed 5000 coins
            // matches the check in the click handler.
            if (player.hasPermission("dkkitpvp.Ninja")) {
                ItemStack stack = new ItemStack(Material.NETHER_STAR);
                ItemMeta itemMeta = stack.getItemMeta();
                itemMeta.setDisplayName("§e§lNinja");
                List<String> list = new ArrayList<String>();
                list.add("§7  ");
                list.add("§7» §e§lHABILIDADE");
                list.add("§7Teleportar-se ate um");
                list.add("§7player ao apertar");
                list.add("§7a tecla shift.");
                itemMeta.setLore(list);
                stack.setItemMeta(itemMeta);
                inventory.setItem(11, stack);
            } else {
                ItemStack stack = new ItemStack(Material.NETHER_STAR);
                ItemMeta itemMeta = stack.getItemMeta();
                itemMeta.setDisplayName("§f§e§lNinja");
                List<String> list = new ArrayList<String>();
                list.add("§7  ");
                list.add("§7» §e§lHABILIDADE");
                list.add("§7Teleportar-se ate um");
                list.add("§7player ao apertar");
                list.add("§7a tecla shift.");
                list.add("§aComprar por §a5000 coins.");
                itemMeta.setLore(list);
                stack.setItemMeta(itemMeta);
                inventory.setItem(11, stack);
            }
            
            // Ajnin takes slot 12; its 3600 price is repeated in the click handler's buy branch.
            if (player.hasPermission("dkkitpvp.Ajnin")) {
                ItemStack stack = new ItemStack(Material.ENDER_PEARL);
                ItemMeta itemMeta = stack.getItemMeta();
                itemMeta.setDisplayName("§e§lAjnin");
                List<String> list = new ArrayList<String>();
                list.add("§7  ");
                list.add("§7» §e§lHABILIDADE");
                list.add("§7Puxar um player");
                list.add("§7ate você ao clicar");
                list.add("§7a tecla shift.");
                itemMeta.setLore(list);
                stack.setItemMeta(itemMeta);
                inventory.setItem(12, stack);
            } else {
                ItemStack stack = new ItemStack(Material.ENDER_PEARL);
                ItemMeta itemMeta = stack.getItemMeta();
                itemMeta.setDisplayName("§f§e§lAjnin");
                List<String> list = new ArrayList<String>();
                list.add("§7  ");
                list.add("§7» §e§lHABILIDADE");
                list.add("§7Puxar um player");
                list.add("§7ate você ao clicar");
                list.add("§7a tecla shift.");
                list.add("§aComprar por §a3600 coins.");
                itemMeta.setLore(list);
                stack.setItemMeta(itemMeta);
                inventory.setItem(12, stack);
            }
            
            // Viper takes slot 13 at 5200 coins, the same figure the buy branch checks.
            if (player.hasPermission("dkkitpvp.Viper")) {
                ItemStack stack = new ItemStack(Material.SPIDER_EYE);
                ItemMeta itemMeta = stack.getItemMeta();
                itemMeta.setDisplayName("§e§lViper");
                List<String> list = new ArrayList<String>();
                list.add("§7  ");
                list.add("§7» §e§lHABILIDADE");
                list.add("§7Ao hitar um jogador");
                list.add("§7você o aplica veneno");
                itemMeta.setLore(list);
                stack.setItemMeta(itemMeta);
                inventory.setItem(13, stack);
            } else {
                ItemStack stack = new ItemStack(Material.SPIDER_EYE);
                ItemMeta itemMeta = stack.getItemMeta();
                itemMeta.setDisplayName("§f§e§lViper");
                List<String> list = new ArrayList<String>();
                list.add("§7  ");
                list.add("§7» §e§lHABILIDADE");
                list.add("§7Ao hitar um jogador");
                list.add("§7você o aplica veneno");
                list.add("§aComprar por §a5200 coins.");
                itemMeta.setLore(list);
                stack.setItemMeta(itemMeta);
                inventory.setItem(13, stack);
            }
            
            // Fisherman takes slot 14; its 1000 price is the cheapest after PvP.
            if (player.hasPermission("dkkitpvp.Fisherman")) {
                ItemStack stack = new ItemStack(Material.FISHING_ROD);
                ItemMeta itemMeta = stack.getItemMeta();
                itemMeta.setDisplayName("§e§lFisherman");
                List<String> list = new ArrayList<String>();
                list.add("§7  ");
                list.add("§7» §e§lHABILIDADE");
                list.add("§7Puxe o jogador ao");
                list.add("§7jogar a linha da");
                list.add("§7vara de pesca nele");
                itemMeta.setLore(list);
                stack.setItemMeta(itemMeta);
                inventory.setItem(14, stack);
            } else {
                ItemStack stack = new ItemStack(Material.FISHING_ROD);
                ItemMeta itemMeta = stack.getItemMeta();
                itemMeta.setDisplayName("§f§e§lFisherman");
                List<String> list = new ArrayList<String>();
                list.add("§7  ");
                list.add("§7» §e§lHABILIDADE");
                list.add("§7Puxe o jogador ao");
                list.add("§7jogar a linha da");
                list.add("§7vara de pesca nele");
                list.add("§aComprar por §a1000 coins.");
                itemMeta.setLore(list);
                stack.setItemMeta(itemMeta);
                inventory.setItem(14, stack);
            }
            
            // Stomper takes slot 15 at 6000 coins, the highest listed price.
            if (player.hasPermission("dkkitpvp.Stomper")) {
                ItemStack stack = new ItemStack(Material.DIAMOND_BOOTS);
                ItemMeta itemMeta = stack.getItemMeta();
                itemMeta.setDisplayName("§e§lStomper");
                List<String> list = new ArrayList<String>();
                list.add("§7  ");
                list.add("§7» §e§lHABILIDADE");
                list.add("§7Ao cair de um lugar");
                list.add("§7alto você ira da dano");
                list.add("§7nos jogadores proximos");
                list.add("§7ao local da queda!");
                itemMeta.setLore(list);
                stack.setItemMeta(itemMeta);
                inventory.setItem(15, stack);
            } else {
                ItemStack stack = new ItemStack(Material.DIAMOND_BOOTS);
                ItemMeta itemMeta = stack.getItemMeta();
                itemMeta.setDisplayName("§f§e§lStomper");
                List<String> list = new ArrayList<String>();
                list.add("§7  ");
                list.add("§7» §e§lHABILIDADE");
                list.add("§7Ao cair de um lugar");
                list.add("§7alto você ira da dano");
                list.add("§7nos jogadores proximos");
                list.add("§7ao local da queda!");
                list.add("§aComprar por §a6000 coins.");
                itemMeta.setLore(list);
                stack.setItemMeta(itemMeta);
                inventory.setItem(15, stack);
            }
            
            // AntiStomper fills slot 16, the last kit slot; slot 17 (column 8) keeps its filler
            // pane.
            if (player.hasPermission("dkkitpvp.AntiStomper")) {
                ItemStack stack = new ItemStack(Material.DIAMOND_HELMET);
                ItemMeta itemMeta = stack.getItemMeta();
                itemMeta.setDisplayName("§e§lAntiStomper");
                List<String> list = new ArrayList<String>();
                list.add("§7  ");
                list.add("§7» §e§lHABILIDADE");
                list.add("§7Caso um jogador com o");
                list.add("§7kit stomper caia perto");
                list.add("§7de você o dano sera");
                list.add("§7cancelado!");
                itemMeta.setLore(list);
                stack.setItemMeta(itemMeta);
                inventory.setItem(16, stack);
            } else {
                ItemStack stack = new ItemStack(Material.DIAMOND_HELMET);
                ItemMeta itemMeta = stack.getItemMeta();
                itemMeta.setDisplayName("§f§e§lAntiStomper");
                List<String> list = new ArrayList<String>();
                list.add("§7  ");
                list.add("§7» §e§lHABILIDADE");
                list.add("§7Caso um jogador com o");
                list.add("§7kit stomper caia perto");
                list.add("§7de você o dano sera");
                list.add("§7cancelado!");
                list.add("§aComprar por §a4300 coins.");
                itemMeta.setLore(list);
                stack.setItemMeta(itemMeta);
                inventory.setItem(16, stack);
            }

            // The menu opens only when the held item's display name is exactly "§aKits"; any other
            // click still builds the inventory and then drops it. The checks run left to right, so
            // a missing item, meta or name stops the chain before getDisplayName is reached.
            if ((player.getItemInHand() != null) && (player.getItemInHand().hasItemMeta()) && (player.getItemInHand().getItemMeta().hasDisplayName()) && ("§aKits".equals(player.getItemInHand().getItemMeta().getDisplayName()))) {
                player.openInventory(inventory);
                player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, -1);
            }
        }
    }

    /**
     * Dispatches on the clicked item's display name. Each kit has a select branch and then a buy
     * branch, tested in the order PvP, Ninja, Ajnin, Viper, Fisherman, Stomper, AntiStomper.
     */
    @EventHandler
    private static void onInventoryClick(final InventoryClickEvent event) {
    	Player whoClicked = (Player) event.getWhoClicked();
        // The title match ignores case, and empty slots (null or AIR) fall through untouched, so
        // only clicks on an actual item are intercepted.
        if (event.getInventory().getTitle().equalsIgnoreCase("§aKits") && event.getCurrentItem() != null && event.getCurrentItem().getTypeId() != Material.AIR.getId()) {
            // Cancelled before any name check, so no pane or icon can be taken out or moved, even
            // one without a display name.
            event.setCancelled(true);
            if (!event.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
            }
            // Selecting needs both the exact owned name and the permission. If the name is the
            // owned form but the permission is gone, no branch matches and the click simply stays
            // cancelled.
            if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lPvP") && whoClicked.hasPermission("dkkitpvp.pvp")) {
                event.setCancelled(true);
                whoClicked.closeInventory();
                KitManager.giveDefaultKit(whoClicked);
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§f§e§lPvP")) {
                // With 250 coins, 250 >= 200 holds, so the permission command runs and deductMoney
                // is called with 200; with 199 the check fails and only the message is sent. The
                // kit itself is not handed out here.
                if (PlayerStats.getMoney(whoClicked) >= 200) {
                    // The permission node is added by a console command built from the player's
                    // name, before the coins are deducted.
                    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), "pex user " + whoClicked.getName() + " add dkkitpvp.pvp");
                    PlayerStats.deductMoney(whoClicked, 200);
                } else {
                    whoClicked.sendMessage("§cVocê não tem coins o suficiente");
                }
                event.setCancelled(true);
                // The menu closes whether or not the purchase went through, so reopening it
                // rebuilds the icons from the current permissions.
                whoClicked.closeInventory();
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lNinja") && whoClicked.hasPermission("dkkitpvp.Ninja")) {
                event.setCancelled(true);
                whoClicked.closeInventory();
                KitManager.giveNinjaKit(whoClicked);
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§f§e§lNinja")) {
                if (PlayerStats.getMoney(whoClicked) >= 5000) {
                    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), "pex user " + whoClicked.getName() + " add dkkitpvp.ninja");
                    PlayerStats.deductMoney(whoClicked, 5000);
                } else {
                    whoClicked.sendMessage("§cVocê não tem coins o suficiente");
                }
                event.setCancelled(true);
                whoClicked.closeInventory();
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lAjnin") && whoClicked.hasPermission("dkkitpvp.Ajnin")) {
                event.setCancelled(true);
                whoClicked.closeInventory();
                KitManager.giveAjninKit(whoClicked);
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§f§e§lAjnin")) {
                if (PlayerStats.getMoney(whoClicked) >= 3600) {
                    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), "pex user " + whoClicked.getName() + " add dkkitpvp.ajnin");
                    PlayerStats.deductMoney(whoClicked, 3600);
                } else {
                    whoClicked.sendMessage("§cVocê não tem coins o suficiente");
                }
                event.setCancelled(true);
                whoClicked.closeInventory();
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lViper") && whoClicked.hasPermission("dkkitpvp.Viper")) {
                event.setCancelled(true);
                whoClicked.closeInventory();
                KitManager.giveViperKit(whoClicked);
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§f§e§lViper")) {
                if (PlayerStats.getMoney(whoClicked) >= 5200) {
                    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), "pex user " + whoClicked.getName() + " add dkkitpvp.viper");
                    PlayerStats.deductMoney(whoClicked, 5200);
                } else {
                    whoClicked.sendMessage("§cVocê não tem coins o suficiente");
                }
                event.setCancelled(true);
                whoClicked.closeInventory();
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lFisherman") && whoClicked.hasPermission("dkkitpvp.Fisherman")) {
                event.setCancelled(true);
                whoClicked.closeInventory();
                KitManager.giveFishermanKit(whoClicked);
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§f§e§lFisherman")) {
                if (PlayerStats.getMoney(whoClicked) >= 1000) {
                    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), "pex user " + whoClicked.getName() + " add dkkitpvp.fisherman");
                    PlayerStats.deductMoney(whoClicked, 1000);
                } else {
                    whoClicked.sendMessage("§cVocê não tem coins o suficiente");
                }
                event.setCancelled(true);
                whoClicked.closeInventory();
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lStomper") && whoClicked.hasPermission("dkkitpvp.Stomper")) {
                event.setCancelled(true);
                whoClicked.closeInventory();
                KitManager.giveStomperKit(whoClicked);
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§f§e§lStomper")) {
                if (PlayerStats.getMoney(whoClicked) >= 6000) {
                    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), "pex user " + whoClicked.getName() + " add dkkitpvp.stomper");
                    PlayerStats.deductMoney(whoClicked, 6000);
                } else {
                    whoClicked.sendMessage("§cVocê não tem coins o suficiente");
                }
                event.setCancelled(true);
                whoClicked.closeInventory();
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lAntiStomper") && whoClicked.hasPermission("dkkitpvp.AntiStomper")) {
                event.setCancelled(true);
                whoClicked.closeInventory();
                KitManager.giveAntiStomperKit(whoClicked);
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§f§e§lAntiStomper")) {
                if (PlayerStats.getMoney(whoClicked) >= 4300) {
                    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), "pex user " + whoClicked.getName() + " add dkkitpvp.antistomper");
                    PlayerStats.deductMoney(whoClicked, 4300);
                } else {
                    whoClicked.sendMessage("§cVocê não tem coins o suficiente");
                }
                event.setCancelled(true);
                whoClicked.closeInventory();
            }
        }
    }
}
