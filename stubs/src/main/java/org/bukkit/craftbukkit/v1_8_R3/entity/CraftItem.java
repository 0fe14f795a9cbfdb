// Stand-in of the Spigot 1.8.8 server (stubs/): an item lying in the world.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends CraftEntity implements Item {
    private final ItemStack item;

    public CraftItem(CraftServer server, Location location, ItemStack item) {
        super(server, "Item", location, UUID.randomUUID());
        this.item = item;
    }

    public ItemStack getItemStack() {
        return item;
    }
}
