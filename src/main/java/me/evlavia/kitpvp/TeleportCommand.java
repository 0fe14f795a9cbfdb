/*
 * Stores each warp as six keys under its name in the plug-in's warps configuration. saveWarp
 * writes world, x, y, z, yaw and pitch from where the player stands, and getWarp rebuilds a
 * Location from the same keys, so the two must keep the same key names. The move listener ends a
 * pending wait only by taking the player out of the shared teleporting list.
 */
package me.evlavia.kitpvp;

import java.util.ArrayList;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

// Base of the warp commands: the warps of warps.yml, and the players waiting 3 seconds for one, who must not move.
public class TeleportCommand implements Listener {
    public static ArrayList teleporting = new ArrayList();

    // the warp's place in warps.yml, or null when it is not set yet
    public static Location getWarp(final String warp) {
        final YamlConfiguration warps = Main.getInstance().warpsConfig;
        // The world key alone decides whether the warp exists; a missing x, y, z, yaw or pitch
        // reads as 0.0 through getDouble.
        if (!warps.contains(warp + ".world")) {
            return null;
        }
        // Yaw and pitch were saved as doubles, so they are narrowed back to float; the world is
        // looked up by its saved name at every call.
        return new Location(Bukkit.getWorld(warps.getString(warp + ".world")), warps.getDouble(warp + ".x"),
                warps.getDouble(warp + ".y"), warps.getDouble(warp + ".z"), (float) warps.getDouble(warp + ".yaw"),
                (float) warps.getDouble(warp + ".pitch"));
    }

    // a warp not set yet leaves the player where they stand
    public static void teleportToWarp(final Player player, final String warp) {
        final Location location = getWarp(warp);
        if (location != null) {
            player.teleport(location);
        }
    }

    public static void teleportTo(final Player player, final String warp) {
        // The move happens at once, with no wait and no entry in teleporting.
        teleportToWarp(player, warp);
    }

    public static void saveWarp(final Player player, final String warp) {
        final Location location = player.getLocation();
        final YamlConfiguration warps = Main.getInstance().warpsConfig;
        warps.set(warp + ".world", location.getWorld().getName());
        warps.set(warp + ".x", location.getX());
        warps.set(warp + ".y", location.getY());
        warps.set(warp + ".z", location.getZ());
        // Floats are widened to double so that getWarp can read them back with getDouble; a yaw of
        // 90.5 is stored as 90.5.
        warps.set(warp + ".yaw", (double) location.getYaw());
        warps.set(warp + ".pitch", (double) location.getPitch());
        // Called after all six keys are set, so one save covers the whole warp.
        Main.getInstance().save();
    }

    @EventHandler
    private void onPlayerMove(final PlayerMoveEvent event) {
        final Player player = event.getPlayer();
        // Only a change of block coordinates counts. Turning the head, or stepping from x 0.5 to
        // 0.9, stays in the same block and leaves the wait running; a step into another block
        // cancels it.
        if (teleporting.contains(player) && (event.getFrom().getBlockX() != event.getTo().getBlockX()
                || event.getFrom().getBlockY() != event.getTo().getBlockY()
                || event.getFrom().getBlockZ() != event.getTo().getBlockZ())) {
            teleporting.remove(player);
            player.sendMessage("§cVocê se moveu, o teleporte foi cancelado!");
        }
    }
}
