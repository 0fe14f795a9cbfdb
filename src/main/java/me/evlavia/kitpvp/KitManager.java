/*
 * Equips players with named kits and records which kit each player holds. Every give method
 * follows the same order: clear the inventory, fill it with soup and the mushroom and bowl refills
 * through giveBaseItems, store the kit name in a static map keyed by player name, then build armor
 * and weapons through ItemBuilder and place them, with the sword overwriting slot 0. getKitName
 * reads that map, falling back to "Nenhum" for a player with no entry, and clearKitName removes
 * the entry again.
 */
package me.evlavia.kitpvp;

import java.util.HashMap;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public final class KitManager {
    /**
     * Template stacks built once at class load and handed to every player by giveBaseItems on each
     * kit.
     */
    private static ItemStack soup = ItemBuilder.createNamedItem(Material.MUSHROOM_SOUP, "§aSopa");
    private static ItemStack bowl = ItemBuilder.createNamedStack(Material.BOWL, "§aPote");
    private static ItemStack brownMushroom = ItemBuilder.createNamedStack(Material.BROWN_MUSHROOM, "§aCogumelo");
    private static ItemStack redMushroom = ItemBuilder.createNamedStack(Material.RED_MUSHROOM, "§aCogumelo");
    /**
     * Player name to kit name; the map is raw, so getKitName casts values back to String. Only
     * setKitName adds entries and only clearKitName removes them.
     */
    private static HashMap kitNames = new HashMap();
    /**
     * Public raw map that nothing in this class reads or writes; other classes use it directly.
     */
    public static HashMap abilityCooldowns = new HashMap();

    /**
     * Overwrites any earlier entry, so a player has at most one recorded kit at a time.
     */
    private static void setKitName(Player player, String kit) {
        kitNames.put(player.getName(), kit);
    }

    /**
     * Returns "Nenhum" when the player has no entry, for example before any kit was given or after
     * clearKitName.
     */
    public static String getKitName(Player player) {
        if (kitNames.containsKey(player.getName())) {
            return (String)kitNames.get(player.getName());
        }
        return "Nenhum";
    }

    public static void clearKitName(Player player) {
        kitNames.remove(player.getName());
    }

    /**
     * Fills the storage slots with soup around fixed refill slots. Mushroom soup stacks to one, so
     * each addItem takes the lowest empty slot: the first pass puts soup in slot 0 and then sets
     * the brown mushroom, red mushroom and bowl in slots 14, 15 and 16, so later passes fill 1 to
     * 13 and then 17 onward. Callers must clear the inventory first, or soup lands around whatever
     * is already there.
     */
    private static void giveBaseItems(Player player) {
        // Runs 34 times with i from 1 to 34; the three setItem calls repeat on every pass but only
        // the first changes anything, since they rewrite the same slots with the same stacks.
        for(int i = 1; i < 35; ++i) {
            player.getInventory().addItem(soup);
            player.getInventory().setItem(14, brownMushroom);
            player.getInventory().setItem(15, redMushroom);
            player.getInventory().setItem(16, bowl);
        }
    }

    /**
     * PvP kit: diamond sword and full iron armor, all made by createNamedItem with no enchantment.
     */
    public static void giveDefaultKit(Player player) {
        // Clearing first lets giveBaseItems start from slot 0; without it, soup would fill around
        // leftover items.
        player.getInventory().clear();

        giveBaseItems(player);
        setKitName(player, "PvP");

        // declares items //
        ItemStack damageItem1 = ItemBuilder.createNamedItem(Material.DIAMOND_SWORD, "§aEspada");
        ItemStack armorItem1 = ItemBuilder.createNamedItem(Material.IRON_HELMET, "§aCapacete");
        ItemStack armorItem2 = ItemBuilder.createNamedItem(Material.IRON_CHESTPLATE, "§aPeitoral");
        ItemStack armorItem3 = ItemBuilder.createNamedItem(Material.IRON_LEGGINGS, "§aCalças");
        ItemStack armorItem4 = ItemBuilder.createNamedItem(Material.IRON_BOOTS, "§aBotas");

        //gives items //
        player.getInventory().setHelmet(armorItem1);
        player.getInventory().setChestplate(armorItem2);
        player.getInventory().setLeggings(armorItem3);
        player.getInventory().setBoots(armorItem4);

        // Overwrites the soup that giveBaseItems put in slot 0, so the sword becomes the first
        // hotbar item.
        player.getInventory().setItem(0,damageItem1);
    }

    // Equipamento Ninja //
    public static void giveNinjaKit(Player player) {
        // Ninja kit: iron sword made by createEnchantedItem with Sharpness (DAMAGE_ALL), black
        // leather helmet, leggings and boots, and an iron chestplate.
        player.getInventory().clear();

        giveBaseItems(player);
        setKitName(player, "Ninja");

        // declares items //
        ItemStack damageItem1 = ItemBuilder.createEnchantedItem(Material.IRON_SWORD, "§aEspada", Enchantment.DAMAGE_ALL);
        ItemStack armorItem1 = ItemBuilder.createLeatherHelmet(Color.BLACK, "§aCapacete");
        ItemStack armorItem2 = ItemBuilder.createNamedItem(Material.IRON_CHESTPLATE, "§aPeitoral");
        ItemStack armorItem3 = ItemBuilder.createLeatherLeggings(Color.BLACK, "§aCalças");
        ItemStack armorItem4 = ItemBuilder.createLeatherBoots(Color.BLACK, "§aBotas");


        //gives items //
        player.getInventory().setHelmet(armorItem1);
        player.getInventory().setChestplate(armorItem2);
        player.getInventory().setLeggings(armorItem3);
        player.getInventory().setBoots(armorItem4);

        player.getInventory().setItem(0,damageItem1);
    }

    // Equipamento Ajnin //
    public static void giveAjninKit(Player player) {
        // Ajnin kit: Sharpness iron sword, iron helmet and boots, black leather leggings and a
        // chestplate built by hand below.
        player.getInventory().clear();

        giveBaseItems(player);
        setKitName(player, "Ajnin");

        // declares items //
        ItemStack damageItem1 = ItemBuilder.createEnchantedItem(Material.IRON_SWORD, "§aEspada", Enchantment.DAMAGE_ALL);
        ItemStack armorItem1 = ItemBuilder.createNamedItem(Material.IRON_HELMET, "§aCapacete");
        // Black leather chestplate with Unbreaking I //
        ItemStack armorItem2;
        armorItem2 = new ItemStack(Material.LEATHER_CHESTPLATE);
        // addUnsafeEnchantment skips Bukkit's level and item-type checks, so the enchantment is
        // attached without validation.
        armorItem2.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
        // The cast holds because leather armor carries LeatherArmorMeta. getItemMeta hands back a
        // copy, so the color and name take effect only once setItemMeta writes it back.
        LeatherArmorMeta chestplatemeta = (LeatherArmorMeta)armorItem2.getItemMeta();
        chestplatemeta.setColor(Color.BLACK);
        chestplatemeta.setDisplayName("§aPeitoral");
        armorItem2.setItemMeta(chestplatemeta);
        ItemStack armorItem3 = ItemBuilder.createLeatherLeggings(Color.BLACK, "§aCalças");
        ItemStack armorItem4 = ItemBuilder.createNamedItem(Material.IRON_BOOTS, "§aBotas");

        //gives items //
        player.getInventory().setHelmet(armorItem1);
        player.getInventory().setChestplate(armorItem2);
        player.getInventory().setLeggings(armorItem3);
        player.getInventory().setBoots(armorItem4);

        player.getInventory().setItem(0,damageItem1);
    }

    // Equipamento Viper //
    public static void giveViperKit(Player player) {
        // Viper kit: Sharpness stone sword, black leather helmet, and iron chestplate, leggings
        // and boots.
        player.getInventory().clear();

        giveBaseItems(player);
        setKitName(player, "Viper");

        // declares items //
        ItemStack damageItem1 = ItemBuilder.createEnchantedItem(Material.STONE_SWORD, "§aEspada", Enchantment.DAMAGE_ALL);
        ItemStack armorItem1 = ItemBuilder.createLeatherHelmet(Color.BLACK, "§aCapacete");
        ItemStack armorItem2 = ItemBuilder.createNamedItem(Material.IRON_CHESTPLATE, "§aPeitoral");
        ItemStack armorItem3 = ItemBuilder.createNamedItem(Material.IRON_LEGGINGS, "§aCalças");
        ItemStack armorItem4 = ItemBuilder.createNamedItem(Material.IRON_BOOTS, "§aBotas");

        //gives items //
        player.getInventory().setHelmet(armorItem1);
        player.getInventory().setChestplate(armorItem2);
        player.getInventory().setLeggings(armorItem3);
        player.getInventory().setBoots(armorItem4);

        player.getInventory().setItem(0,damageItem1);
    }

    // Equipamento Fisherman //
    public static void giveFishermanKit(Player player) {
        // Fisherman kit: Sharpness stone sword, iron helmet, chestplate and leggings, black
        // leather boots, plus a fishing rod.
        player.getInventory().clear();

        giveBaseItems(player);
        setKitName(player, "Fisherman");

        // declares items //
        ItemStack damageItem1 = ItemBuilder.createEnchantedItem(Material.STONE_SWORD, "§aEspada", Enchantment.DAMAGE_ALL);
        ItemStack armorItem1 = ItemBuilder.createNamedItem(Material.IRON_HELMET, "§aCapacete");
        ItemStack armorItem2 = ItemBuilder.createNamedItem(Material.IRON_CHESTPLATE, "§aPeitoral");
        ItemStack armorItem3 = ItemBuilder.createNamedItem(Material.IRON_LEGGINGS, "§aCalças");
        ItemStack utilityItem1 = ItemBuilder.createNamedItem(Material.FISHING_ROD,"§aVara de pesca");
        ItemStack armorItem4 = ItemBuilder.createLeatherBoots(Color.BLACK, "§aBotas");

        //gives items //
        player.getInventory().setHelmet(armorItem1);
        player.getInventory().setChestplate(armorItem2);
        player.getInventory().setLeggings(armorItem3);
        player.getInventory().setBoots(armorItem4);

        player.getInventory().setItem(0,damageItem1);
        // Slot 1 held soup from giveBaseItems; the rod replaces it, so this kit keeps one soup
        // fewer than the kits that only place a sword.
        player.getInventory().setItem(1,utilityItem1);
    }

    // Equipamento Stomper //
    public static void giveStomperKit(Player player) {
        // Stomper kit: Sharpness stone sword, iron helmet, chestplate and leggings, and diamond
        // boots.
        player.getInventory().clear();

        giveBaseItems(player);
        setKitName(player, "Stomper");

        // declares items //
        ItemStack damageItem1 = ItemBuilder.createEnchantedItem(Material.STONE_SWORD, "§aEspada", Enchantment.DAMAGE_ALL);
        ItemStack armorItem1 = ItemBuilder.createNamedItem(Material.IRON_HELMET, "§aCapacete");
        ItemStack armorItem2 = ItemBuilder.createNamedItem(Material.IRON_CHESTPLATE, "§aPeitoral");
        ItemStack armorItem3 = ItemBuilder.createNamedItem(Material.IRON_LEGGINGS, "§aCalças");
        ItemStack armorItem4 = ItemBuilder.createNamedItem(Material.DIAMOND_BOOTS, "§aBotas");

        //gives items //
        player.getInventory().setHelmet(armorItem1);
        player.getInventory().setChestplate(armorItem2);
        player.getInventory().setLeggings(armorItem3);
        player.getInventory().setBoots(armorItem4);

        player.getInventory().setItem(0,damageItem1);

    }

    // Equipamento AntiStomper //
    public static void giveAntiStomperKit(Player player) {
        // AntiStomper kit: Sharpness stone sword, diamond helmet, and iron chestplate, leggings
        // and boots.
        player.getInventory().clear();

        giveBaseItems(player);
        setKitName(player, "AntiStomper");

        // declares items //
        ItemStack damageItem1 = ItemBuilder.createEnchantedItem(Material.STONE_SWORD, "§aEspada", Enchantment.DAMAGE_ALL);
        ItemStack armorItem1 = ItemBuilder.createNamedItem(Material.DIAMOND_HELMET, "§aCapacete");
        ItemStack armorItem2 = ItemBuilder.createNamedItem(Material.IRON_CHESTPLATE, "§aPeitoral");
        ItemStack armorItem3 = ItemBuilder.createNamedItem(Material.IRON_LEGGINGS, "§aCalças");
        ItemStack armorItem4 = ItemBuilder.createNamedItem(Material.IRON_BOOTS, "§aBotas");

        //gives items //
        player.getInventory().setHelmet(armorItem1);
        player.getInventory().setChestplate(armorItem2);
        player.getInventory().setLeggings(armorItem3);
        player.getInventory().setBoots(armorItem4);

        player.getInventory().setItem(0,damageItem1);
    }
    // Equipamento Lava //
    public static void giveLavaKit(Player player) {
        // Lava kit only clears, gives base items and records the name: no armor or weapon is set,
        // so slot 0 keeps its soup.
        player.getInventory().clear();

        giveBaseItems(player);
        setKitName(player, "Lava");
    }
}
