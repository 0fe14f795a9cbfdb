/*
 * Checks how the kit menu sells and hands out kits, and how the warp commands and warp menu
 * behave, by reading menus, permissions, stats.yml and warps.yml. A bought kit grants a dkkitpvp
 * permission for that kit and costs coins. A warp moves the player after a 60-tick wait, which
 * moving into another block cancels.
 */
package me.garvevel.dkkitpvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.junit.Test;

public class KitAndWarpTest extends ServerTestBase {
    @Test
    public void kitMenuGivesOwnedKitsAndSellsTheOthers() throws Exception {
        // The chest in slot 3 opens the 54-slot kit menu.
        run("join Alex", "slot Alex 3", "rclick Alex");
        assertEquals("§aKits", player("Alex").openInventory.getTitle());
        assertEquals(54, player("Alex").openInventory.getSize());
        String[] kits = {"PvP", "Ninja", "Ajnin", "Viper", "Fisherman", "Stomper", "AntiStomper"};
        for (int i = 0; i < kits.length; i++) {
            // The kits sit in slots 10 to 16, in this order.
            assertEquals("§f§e§l" + kits[i], player("Alex").openInventory.getItem(10 + i).getItemMeta().getDisplayName());
        }
        assertEquals("§aComprar por §a200 coins.", player("Alex").openInventory.getItem(10).getItemMeta().getLore().get(3));
        // 300 coins less the 200 price leave 100, and the purchase closes the menu.
        run("/addcoins Alex 300", "click Alex 10");
        assertNull(player("Alex").openInventory);
        assertTrue(player("Alex").hasPermission("dkkitpvp.pvp"));
        assertEquals(100, stat("Alex", "Money"));
        // After a restart the bought permission and the coins remain, and choosing an owned kit
        // equips it without charging again.
        restart();
        run("join Alex");
        kit("Alex", 10);
        assertEquals(100, stat("Alex", "Money"));
        assertEquals("DIAMOND_SWORD \"§aEspada\"", item("Alex", 0));
        assertEquals("MUSHROOM_SOUP \"§aSopa\"", item("Alex", 1));
        // Armour slot 3 holds the helmet.
        assertEquals("IRON_HELMET \"§aCapacete\"", String.valueOf(player("Alex").inventory.getArmorContents()[3]));
    }

    @Test
    public void kitPurchaseWithTooFewCoinsGrantsNothing() {
        // 199 is one coin under the 200 price, so nothing is granted and no coin is taken.
        run("join Alex", "/addcoins Alex 199");
        kit("Alex", 10);
        assertTrue(messages("Alex").endsWith("§cVocê não tem coins o suficiente"));
        assertFalse(player("Alex").hasPermission("dkkitpvp.pvp"));
        assertEquals(199, stat("Alex", "Money"));
        // Ninja is unowned and Alex has too few coins, so it is not granted either.
        kit("Alex", 11);
        assertFalse(player("Alex").hasPermission("dkkitpvp.ninja"));
    }

    @Test
    public void warpMenuRunsTheWarpCommands() {
        // Steve sets LavaChallenge at x 30, then opens the 27-slot warp menu with the compass in
        // slot 5.
        run("op Steve", "join Steve", "move Steve 30 64 0", "chat Steve /set LavaChallenge", "slot Steve 5", "rclick Steve");
        assertEquals("§aWarps", player("Steve").openInventory.getTitle());
        assertEquals(27, player("Steve").openInventory.getSize());
        // Slot 15 runs the LavaChallenge warp: the menu closes and the 3-second wait begins.
        run("click Steve 15");
        assertNull(player("Steve").openInventory);
        assertTrue(messages("Steve").endsWith("§edurante esses 3 segundos não se mova!"));
        run("tick 60");
        assertEquals(30.0, player("Steve").getLocation().getX(), 0);
    }

    @Test
    public void warpCommandsArriveAfterThreeSecondsWithTheirKits() {
        // Warp names are matched regardless of case and stored under fixed spellings such as
        // LavaChallenge and Fps; nether is refused with the usage line.
        run("op Steve", "join Steve", "move Steve 10 64 0", "chat Steve /set fps", "move Steve 20 64 0",
                "chat Steve /set lavachallenge", "move Steve 0 64 0", "chat Steve /set Spawn", "chat Steve /set nether");
        assertTrue(messages("Steve").endsWith("§cUse /set <fps, spawn ou LavaChallenge>"));
        assertEquals(20.0, data("warps.yml").getDouble("LavaChallenge.x"), 0);
        // Alex is not op, so he may not set warps.
        run("join Alex", "chat Alex /set fps");
        assertTrue(messages("Alex").endsWith("§cVocê não tem permissão para usar este comando!"));
        // The warp lands on the 60th tick, not the 59th.
        run("chat Alex /fps", "tick 59");
        assertEquals(0.0, player("Alex").getLocation().getX(), 0);
        run("tick 1");
        assertEquals(10.0, player("Alex").getLocation().getX(), 0);
        assertEquals("DIAMOND_SWORD \"§aEspada\"", item("Alex", 0));
        // /spawn heals the player hurt by the fall back to 20 and hands back the lobby items.
        run("fall Alex 6", "chat Alex /spawn", "tick 60");
        assertEquals(0.0, player("Alex").getLocation().getX(), 0);
        assertEquals(20.0, player("Alex").getHealth(), 0);
        assertEquals("CHEST \"§aKits\"", item("Alex", 3));
        // The LavaChallenge kit puts soup in slot 0 and gives no helmet.
        run("chat Alex /lavachallenge", "tick 60");
        assertEquals(20.0, player("Alex").getLocation().getX(), 0);
        assertEquals("MUSHROOM_SOUP \"§aSopa\"", item("Alex", 0));
        assertNull(player("Alex").inventory.getArmorContents()[3]);
        run("/fps");
        assertTrue(output().contains("[console] §cVocê precisa ser um player para ir ate o fps!"));
        // The dkkitpvp.set permission alone lets Alex set fps, here at his x 20.
        run("/pex user Alex add dkkitpvp.set", "chat Alex /set fps");
        assertEquals(20.0, data("warps.yml").getDouble("Fps.x"), 0);
    }

    @Test
    public void movingToAnotherBlockCancelsTheTeleport() {
        // Moving from 0.5 to 0.9 stays in block 0, so the wait goes on and Steve lands at x 10.
        run("op Steve", "join Steve", "move Steve 10 64 0", "chat Steve /set fps", "move Steve 0.5 64 0.5",
                "chat Steve /fps", "move Steve 0.9 64 0.9", "tick 60");
        assertEquals(10.0, player("Steve").getLocation().getX(), 0);
        // Stepping to x 11.5 enters another block, so the teleport is cancelled and Steve stays
        // there.
        run("chat Steve /spawn", "move Steve 11.5 64 0", "tick 60");
        assertTrue(messages("Steve").endsWith("§cVocê se moveu, o teleporte foi cancelado!"));
        assertEquals(new Location(server.world, 11.5, 64, 0).toString(), player("Steve").getLocation().toString());
    }
}
