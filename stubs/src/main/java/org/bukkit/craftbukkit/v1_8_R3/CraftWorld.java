// Stand-in of the Spigot 1.8.8 server (stubs/): the one flat world, its blocks (grass up to y 63) and its entities.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.event.entity.ItemSpawnEvent;

public class CraftWorld implements World {
    public final List<CraftEntity> entities = new ArrayList<CraftEntity>();
    public boolean storm;
    private final CraftServer server;
    private final Map<String, CraftBlock> blocks = new HashMap<String, CraftBlock>();

    CraftWorld(CraftServer server) {
        this.server = server;
    }

    @Override
    public String getName() {
        return "world";
    }

    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }

    @Override
    public CraftBlock getBlockAt(int x, int y, int z) {
        String key = x + "," + y + "," + z;
        if (!blocks.containsKey(key)) {
            blocks.put(key, new CraftBlock(new Location(this, x, y, z), y < 64 ? Material.GRASS : Material.AIR));
        }
        return blocks.get(key);
    }

    @Override
    public void playEffect(Location location, Effect effect, int data) {
        // Only printed here; Spigot sends the effect to nearby players.
        server.print("[effect] " + effect + " at " + location);
    }

    public void dropItem(CraftItem item) {
        if (!server.cancelled(server.callEvent(new ItemSpawnEvent(item)))) {
            entities.add(item);
        }
    }

    // a block is its own state: a wall sign keeps its four lines
    public static final class CraftBlock implements Block, Sign {
        public final String[] lines = {"", "", "", ""};
        private final Location location;
        private Material type;

        CraftBlock(Location location, Material type) {
            this.location = location;
            this.type = type;
        }

        public Material getType() {
            return type;
        }

        public void setType(Material type) {
            this.type = type;
        }

        public BlockState getState() {
            // Edits to this state apply at once and every call gives the same object, unlike
            // Spigot, whose getState gives a fresh snapshot applied only by update().
            return this;
        }

        public Block getBlock() {
            return this;
        }

        public Location getLocation() {
            return location;
        }

        public String[] getLines() {
            return lines.clone();
        }

        public String getLine(int index) {
            return lines[index];
        }
    }
}
