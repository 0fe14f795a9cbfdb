// Stand-in of the Spigot 1.8.8 API (stubs/): only the members DKKitPVP calls.
package org.bukkit.entity;

public interface Damageable extends Entity {
    void damage(double amount);

    double getHealth();

    void setHealth(double health);

    double getMaxHealth();

    void setMaxHealth(double health);
}
