// Stand-in of the Spigot 1.8.8 server (stubs/): an entity of the one world.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Entity;

public class CraftEntity implements Entity {
    public boolean dead;
    protected final CraftServer server;
    private final String name;
    private final UUID id;
    private Location location;

    public CraftEntity(CraftServer server, String name, Location location, UUID id) {
        this.server = server;
        this.name = name;
        this.location = location;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
    }

    public boolean hasPermission(String permission) {
        return false;
    }

    public boolean isOp() {
        return false;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        // Always succeeds here, even for a dead entity, while Spigot returns false for a dead
        // entity or one with a passenger.
        this.location = location;
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<Entity>();
        for (CraftEntity entity : server.world.entities) {
            Location at = entity.getLocation();
            if (entity != this && Math.abs(at.getX() - location.getX()) <= x
                    && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z) {
                nearby.add(entity);
            }
        }
        return nearby;
    }

    public UUID getUniqueId() {
        return id;
    }

    public boolean isDead() {
        return dead;
    }

    public void remove() {
        dead = true;
        server.world.entities.remove(this);
    }
}
