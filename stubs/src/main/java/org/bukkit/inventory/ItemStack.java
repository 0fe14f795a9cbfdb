// Stand-in of the Spigot 1.8.8 API (stubs/): an item with its type, amount, damage, meta and enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemMeta;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private CraftItemMeta meta;
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(Material type, int amount, short damage) {
        this(type, amount);
        durability = damage;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getTypeId() {
        return type.getId();
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /**
     * The stub keeps enchantments in their own map, not in the meta as Bukkit does, so getItemMeta
     * of an enchanted item shows none and hasItemMeta can stay false.
     */
    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.equals(new CraftItemMeta());
    }

    // a copy, as on a server: changes count only once set back with setItemMeta
    public ItemMeta getItemMeta() {
        return meta == null ? new CraftItemMeta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : ((CraftItemMeta) itemMeta).clone();
        // The stub always returns true; Bukkit returns false when the meta does not fit the item's
        // type.
        return true;
    }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && stack.type == type && stack.durability == durability
                && stack.enchantments.equals(enchantments) && stack.getItemMeta().equals(getItemMeta());
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta == null ? null : meta.clone();
            copy.enchantments = new LinkedHashMap<Enchantment, Integer>(enchantments);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return type + (durability != 0 ? ":" + durability : "") + (meta != null && meta.hasDisplayName()
                ? " \"" + meta.getDisplayName() + "\"" : "") + (amount != 1 ? " x" + amount : "")
                + (enchantments.isEmpty() ? "" : " " + enchantments);
    }
}
