/*
 * Static helpers that build Bukkit item stacks with a display name and, depending on the method, a
 * stack size, damage value, lore, one to three enchantments, a skull owner, a potion effect or a
 * leather colour. Most follow the same steps. They create the stack, apply enchantments or
 * durability on it, fetch its meta, edit that meta, and write it back with setItemMeta. The meta
 * obtained is a copy, so edits are lost unless they are set again.
 */
package me.evlavia.kitpvp;

import java.util.Arrays;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class ItemBuilder {
    /**
     * A single item with no name and no meta changes.
     */
    private static ItemStack createItem(final Material material) {
        return new ItemStack(material);
    }
    
    /**
     * Unlike the builders below, this sets no name; the amount goes straight to the ItemStack
     * constructor.
     */
    private static ItemStack createItemWithAmount(final Material material, final int amount) {
        return new ItemStack(material, amount);
    }
    
    /**
     * The display name is set verbatim, so colour codes must already use '§', for example through
     * ColorUtil.colorize.
     */
    public static ItemStack createNamedItem(final Material material, final String name) {
        final ItemStack item = new ItemStack(material);
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * Same as createNamedItem, except the stack is built with 64 items.
     */
    public static ItemStack createNamedStack(final Material material, final String name) {
        final ItemStack item = new ItemStack(material, 64);
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * Adds the enchantment at level 1 through addUnsafeEnchantment, which skips the check that the
     * enchantment fits the item type. The enchantment goes on before the meta is fetched, so the
     * copy written back already holds it.
     */
    public static ItemStack createEnchantedItem(final Material material, final String name, final Enchantment enchantment) {
        final ItemStack item = new ItemStack(material);
        item.addUnsafeEnchantment(enchantment, 1);
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * Damage is cast to short: values up to 32767 pass unchanged, while 40000 wraps to -25536.
     */
    public static ItemStack createDamagedItem(final Material material, final String name, final int damage) {
        final ItemStack item = new ItemStack(material);
        item.setDurability((short)damage);
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * The amount is set after construction, giving the same stack as createItemWithAmount plus a
     * display name.
     */
    private static ItemStack createSizedItem(final Material material, final String name, final int amount) {
        final ItemStack item = new ItemStack(material);
        item.setAmount(amount);
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * Builds a skull item with damage value 3, a display name, an owner name and lore. The lore
     * must be a non-null array because Arrays.asList rejects null.
     */
    private static ItemStack createSkull(final String name, final String owner, final String[] lore) {
        final ItemStack item = new ItemStack(Material.SKULL_ITEM, 1);
        item.setDurability((short)3);
        final SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setDisplayName(name);
        meta.setOwner(owner);
        meta.setLore(Arrays.asList(lore));
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * Combines createDamagedItem and createLoreItem: short-cast damage, a name, and one lore line
     * per array element.
     */
    private static ItemStack createDamagedLoreItem(final Material material, final String name, final String[] lore, final int damage) {
        final ItemStack item = new ItemStack(material);
        item.setDurability((short)damage);
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(Arrays.asList(lore));
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * Lore and name are separate meta fields, so setting the lore first does not change the
     * result.
     */
    private static ItemStack createLoreItem(final Material material, final String name, final String[] lore) {
        final ItemStack item = new ItemStack(material);
        final ItemMeta meta = item.getItemMeta();
        meta.setLore(Arrays.asList(lore));
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * The level can be any int that addUnsafeEnchantment accepts, so levels above the usual
     * maximum, such as 10, are kept.
     */
    private static ItemStack createEnchantedLoreItem(final Material material, final String name, final String[] lore, final Enchantment enchantment, final int level) {
        final ItemStack item = new ItemStack(material);
        item.addUnsafeEnchantment(enchantment, level);
        final ItemMeta meta = item.getItemMeta();
        meta.setLore(Arrays.asList(lore));
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * The two enchantments are added in order; if both arguments are the same enchantment, the
     * second level replaces the first.
     */
    private static ItemStack createTwoEnchantLoreItem(final Material material, final String name, final String[] lore, final Enchantment enchantment, final int level, final Enchantment enchantment2, final int level2) {
        final ItemStack item = new ItemStack(material);
        item.addUnsafeEnchantment(enchantment, level);
        item.addUnsafeEnchantment(enchantment2, level2);
        final ItemMeta meta = item.getItemMeta();
        meta.setLore(Arrays.asList(lore));
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * Three-enchantment version of the lore builder, with the same order and replacement rule as
     * createTwoEnchantLoreItem.
     */
    private static ItemStack createThreeEnchantLoreItem(final Material material, final String name, final String[] lore, final Enchantment enchantment, final int level, final Enchantment enchantment2, final int level2, final Enchantment enchantment3, final int level3) {
        final ItemStack item = new ItemStack(material);
        item.addUnsafeEnchantment(enchantment, level);
        item.addUnsafeEnchantment(enchantment2, level2);
        item.addUnsafeEnchantment(enchantment3, level3);
        final ItemMeta meta = item.getItemMeta();
        meta.setLore(Arrays.asList(lore));
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * Always adds speed for 3600 ticks, which is three minutes at 20 ticks per second, with
     * amplifier 9, shown as level 10. The true flag overwrites any existing speed effect, and the
     * type strings only become lore.
     */
    private static ItemStack createPotionItem(final String name, final String[] type) {
        final ItemStack item = new ItemStack(Material.POTION);
        final PotionMeta meta = (PotionMeta) item.getItemMeta();
        meta.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 3600, 9), true);
        meta.setLore(Arrays.asList(type));
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * Builds a fixed blue leather chestplate with unbreaking 10 and a fixed name. The cast to
     * LeatherArmorMeta holds because the material is always leather armour.
     */
    private static ItemStack createBlueChestplate() {
        final ItemStack i = new ItemStack(Material.LEATHER_CHESTPLATE);
        i.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
        final LeatherArmorMeta meta = (LeatherArmorMeta)i.getItemMeta();
        meta.setColor(Color.BLUE);
        meta.setDisplayName("§bArmadura de Couro");
        i.setItemMeta(meta);
        return i;
    }
    
    /**
     * Builds a leather helmet tinted with the given colour and given unbreaking 1. The chestplate,
     * leggings and boots builders below repeat these steps for their own piece.
     */
    public static ItemStack createLeatherHelmet(final Color color, final String name) {
        final ItemStack i = new ItemStack(Material.LEATHER_HELMET);
        i.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
        final LeatherArmorMeta meta = (LeatherArmorMeta)i.getItemMeta();
        meta.setColor(color);
        meta.setDisplayName(name);
        i.setItemMeta(meta);
        return i;
    }
    
    private static ItemStack createLeatherChestplate(final Color color, final String name) {
        final ItemStack i = new ItemStack(Material.LEATHER_CHESTPLATE);
        i.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
        final LeatherArmorMeta meta = (LeatherArmorMeta)i.getItemMeta();
        meta.setColor(color);
        meta.setDisplayName(name);
        i.setItemMeta(meta);
        return i;
    }
    
    public static ItemStack createLeatherLeggings(final Color color, final String name) {
        final ItemStack i = new ItemStack(Material.LEATHER_LEGGINGS);
        i.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
        final LeatherArmorMeta meta = (LeatherArmorMeta)i.getItemMeta();
        meta.setColor(color);
        meta.setDisplayName(name);
        i.setItemMeta(meta);
        return i;
    }
    
    public static ItemStack createLeatherBoots(final Color color, final String name) {
        final ItemStack i = new ItemStack(Material.LEATHER_BOOTS);
        i.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
        final LeatherArmorMeta meta = (LeatherArmorMeta)i.getItemMeta();
        meta.setColor(color);
        meta.setDisplayName(name);
        i.setItemMeta(meta);
        return i;
    }
    
    /**
     * Passes damage value 3 to the constructor instead of calling setDurability, giving the same
     * stack as createSkull; only the order of name, lore and owner differs.
     */
    private static ItemStack createHeadItem(final String owner, final String name, final String[] lore) {
        final ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
        final SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(Arrays.asList(lore));
        meta.setOwner(owner);
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * Like createEnchantedItem, but with a chosen level instead of 1.
     */
    private static ItemStack createEnchantedNamedItem(final Material material, final String name, final Enchantment enchantment, final int level) {
        final ItemStack item = new ItemStack(material);
        item.addUnsafeEnchantment(enchantment, level);
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * Name-only counterpart of createTwoEnchantLoreItem.
     */
    private static ItemStack createTwoEnchantItem(final Material material, final String name, final Enchantment enchantment, final int level, final Enchantment enchant2, final int level2) {
        final ItemStack item = new ItemStack(material);
        item.addUnsafeEnchantment(enchantment, level);
        item.addUnsafeEnchantment(enchant2, level2);
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * Name-only counterpart of createThreeEnchantLoreItem; the enchantments are applied in
     * argument order.
     */
    private static ItemStack createThreeEnchantItem(final Material material, final String name, final Enchantment enchantment, final int level, final Enchantment enchant2, final int level2, final Enchantment enchant3, final int level3) {
        final ItemStack item = new ItemStack(material);
        item.addUnsafeEnchantment(enchantment, level);
        item.addUnsafeEnchantment(enchant2, level2);
        item.addUnsafeEnchantment(enchant3, level3);
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
}
