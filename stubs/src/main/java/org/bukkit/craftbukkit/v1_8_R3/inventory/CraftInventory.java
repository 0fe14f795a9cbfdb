// Stand-in of the Spigot 1.8.8 server (stubs/): a chest-like inventory, or a player's 36 slots with armour and the held slot. Items are copied in.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventory implements PlayerInventory {
    private final String title;
    private final ItemStack[] items;
    private final ItemStack[] armor = new ItemStack[4];
    private int heldSlot;

    public CraftInventory(int size, String title) {
        this.title = title;
        items = new ItemStack[size];
    }

    public int getSize() {
        return items.length;
    }

    public String getName() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : item.clone();
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < add.length; i++) {
            // Each stack goes whole into the first empty slot; unlike Spigot, nothing merges with
            // a similar stack and no stack is split at its max stack size.
            int slot = Arrays.asList(items).indexOf(null);
            if (slot < 0) {
                left.put(i, add[i]);
            } else {
                setItem(slot, add[i]);
            }
        }
        return left;
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    public List<ItemStack> contents() {
        List<ItemStack> all = new ArrayList<ItemStack>(Arrays.asList(items));
        all.addAll(Arrays.asList(armor));
        return all;
    }

    // boots, leggings, chestplate, helmet, as on a server
    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < 4; i++) {
            armor[i] = items == null || i >= items.length || items[i] == null ? null : items[i].clone();
        }
    }

    public void setHelmet(ItemStack helmet) {
        armor[3] = helmet == null ? null : helmet.clone();
    }

    public void setChestplate(ItemStack chestplate) {
        armor[2] = chestplate == null ? null : chestplate.clone();
    }

    public void setLeggings(ItemStack leggings) {
        armor[1] = leggings == null ? null : leggings.clone();
    }

    public void setBoots(ItemStack boots) {
        armor[0] = boots == null ? null : boots.clone();
    }

    public ItemStack getItemInHand() {
        return items[heldSlot];
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        heldSlot = slot;
    }
}
