// Stand-in of the Spigot 1.8.8 API (stubs/): only the members DKKitPVP calls.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Damageable {
    Player getKiller();

    boolean addPotionEffect(PotionEffect effect);

    void setCanPickupItems(boolean pickup);
}
