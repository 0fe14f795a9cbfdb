// Stand-in of the Spigot 1.8.8 server (stubs/): a mob, or the living part of a player: health, killer, potion effects.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.potion.PotionEffect;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    public CraftPlayer killer;
    public final List<PotionEffect> effects = new ArrayList<PotionEffect>();
    public boolean canPickupItems = true;
    private double health = 20;
    private double maxHealth = 20;

    public CraftLivingEntity(CraftServer server, String name, Location location, UUID id) {
        super(server, name, location, id);
    }

    public void damage(double amount) {
        server.damage(this, null, DamageCause.CUSTOM, amount);
    }

    public double getHealth() {
        return health;
    }

    // as on a server: out of range is refused, and 0 kills
    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + health);
        }
        this.health = health;
        if (health == 0 && !dead) {
            server.die(this);
        }
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(double health) {
        // No check here; Spigot refuses a max health that is not above 0.
        maxHealth = health;
        this.health = Math.min(this.health, health);
    }

    public Player getKiller() {
        return killer;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        // Always true here, even for a type already active, which Spigot refuses with false.
        return effects.add(effect);
    }

    public void setCanPickupItems(boolean pickup) {
        canPickupItems = pickup;
    }
}
