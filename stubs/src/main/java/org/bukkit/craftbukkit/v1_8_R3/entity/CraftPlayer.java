// Stand-in of the Spigot 1.8.8 server (stubs/): a joined player. Everything sent to it is kept and printed with its name.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer extends CraftLivingEntity implements Player {
    public final CraftInventory inventory = new CraftInventory(36, "container.inventory");
    public final List<String> messages = new ArrayList<String>();
    public Inventory openInventory;
    public boolean sneaking;
    public int food = 20;
    public String tabHeader;
    public String tabFooter;
    private final EntityPlayer handle = new EntityPlayer(this);
    private String displayName;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Scoreboard scoreboard;

    public CraftPlayer(CraftServer server, String name) {
        super(server, name, server.world.getSpawnLocation(),
                UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        displayName = name;
        scoreboard = server.getMainScoreboard();
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public void print(String line) {
        server.print("[to " + getName() + "] " + line);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        print(message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return server.hasPermission(getName(), permission);
    }

    @Override
    public boolean isOp() {
        return server.ops.contains(getName().toLowerCase());
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    /**
     * Does nothing here; on a server the sound reaches this player.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public void updateInventory() {
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        // A null is accepted here, unlike Spigot, which refuses it.
        this.scoreboard = scoreboard;
    }

    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void respawn() {
                server.respawn(CraftPlayer.this);
            }
        };
    }

    public CraftInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public InventoryView openInventory(Inventory inventory) {
        // No open or close events fire here, and the previous inventory is replaced without being
        // closed, unlike Spigot.
        openInventory = inventory;
        print("(opens " + inventory.getTitle() + ", " + inventory.getSize() + " slots)");
        return new InventoryView(this, inventory);
    }

    public void closeInventory() {
        // No close event fires here.
        openInventory = null;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public Player getPlayer() {
        return this;
    }
}
