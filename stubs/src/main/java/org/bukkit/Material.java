// Stand-in of the Spigot 1.8.8 API (stubs/): only the materials DKKitPVP and the stand-in console use, with their ids.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), GRASS(2), BROWN_MUSHROOM(39), RED_MUSHROOM(40), CHEST(54), SIGN_POST(63), WALL_SIGN(68),
    STAINED_GLASS_PANE(160), IRON_SWORD(267), STONE_SWORD(272), DIAMOND_SWORD(276), BOWL(281), MUSHROOM_SOUP(282),
    LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), IRON_HELMET(306),
    IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309), DIAMOND_HELMET(310), DIAMOND_BOOTS(313),
    LAVA_BUCKET(327), COMPASS(345), FISHING_ROD(346), ENDER_PEARL(368), POTION(373), SPIDER_EYE(375),
    SKULL_ITEM(397), NETHER_STAR(399);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
