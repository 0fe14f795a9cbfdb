/*
 * Scheduled runnable that removes a dropped item entity if it is still alive and plays a smoke
 * effect where it lay; an item already dead is left untouched.
 */
package me.evlavia.kitpvp;

import org.bukkit.Effect;
import org.bukkit.entity.Item;

final class ItemRemovalTask implements Runnable {
    private ItemAndWeatherListener owner;
    private final Item         item;

    ItemRemovalTask(ItemAndWeatherListener listener, Item item) {
        this.owner = listener;
        this.item = item;
    }

    @Override
    public final void run() {
        if (!this.item.isDead()) {
            this.item.remove();
            this.item.getWorld().playEffect(this.item.getLocation(), Effect.SMOKE, 10);
        }
    }
}
