// Stand-in of the Spigot 1.8.8 server (stubs/): the meta of every kind of item: name, lore, leather colour, skull owner, potion effects.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;

public class CraftItemMeta implements LeatherArmorMeta, SkullMeta, PotionMeta, Cloneable {
    private String displayName;
    private List<String> lore;
    private Color color;
    private String owner;
    private List<PotionEffect> effects = new ArrayList<PotionEffect>();

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<String>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<String>(lore);
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
        // overwrite is ignored: another effect of the same type is added beside the first, whereas
        // Spigot replaces it or, without overwrite, returns false.
        return effects.add(effect);
    }

    @Override
    public CraftItemMeta clone() {
        try {
            CraftItemMeta copy = (CraftItemMeta) super.clone();
            copy.effects = new ArrayList<PotionEffect>(effects);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    private List<Object> fields() {
        return Arrays.<Object>asList(displayName, lore, color, owner, effects);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CraftItemMeta && ((CraftItemMeta) other).fields().equals(fields());
    }

    @Override
    public int hashCode() {
        return fields().hashCode();
    }
}
