/*
 * Checks the lobby protections and world rules, the [Sopa] and [recraft] signs, the kill-based
 * ranks of ranks.yml and the sidebar's 32-character limit per line. Where a test needs given stats
 * or sidebar lines, it restarts with an edited data file.
 */
package me.garvevel.dkkitpvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard.CraftTeam;
import org.junit.Test;

public class WorldAndRankTest extends ServerTestBase {
    @Test
    public void lobbyIsProtectedAndTheWorldKeptQuiet() {
        // Only Steve leaves the lobby, yet both stay at 20 health after the hits and the fall.
        run("join Steve", "join Alex", "chat Steve /fps", "tick 60", "hit Steve Alex 5", "hit Alex Steve 5", "fall Alex 5");
        assertEquals(40.0, player("Steve").getHealth() + player("Alex").getHealth(), 0);
        // Alex's click in the lobby is cancelled and Steve's click on soup allowed; explosions,
        // mob spawns, rain, hunger and dropping soup are all refused.
        run("click Alex 4", "click Steve 4", "explode 0 63 0", "mob", "rain", "hunger Steve", "slot Steve 1", "drop Steve");
        assertTrue(output().contains("(InventoryClickEvent cancelled)\n(click on MUSHROOM_SOUP \"§aSopa\" allowed)"));
        assertEquals(Material.GRASS, server.world.getBlockAt(0, 63, 0).getType());
        // The two players are the only entities.
        assertEquals(2, server.world.entities.size());
        assertFalse(server.world.storm);
        assertEquals(20, player("Steve").food);
        assertEquals("MUSHROOM_SOUP \"§aSopa\"", item("Steve", 1));
        // Once eaten, the soup becomes a bowl that may be dropped, and Alex cannot pick it up.
        run("fall Steve 5", "rclick Steve", "drop Steve", "pickup Alex");
        assertNull(player("Steve").inventory.getItem(1));
        assertTrue(server.world.entities.get(2) instanceof CraftItem);
        assertTrue(output().endsWith("(PlayerPickupItemEvent cancelled)\n"));
        // The dropped item is removed on the 60th tick, with smoke at its spot.
        run("tick 59");
        assertEquals(3, server.world.entities.size());
        run("tick 1");
        assertEquals(2, server.world.entities.size());
        assertTrue(output().endsWith("[effect] SMOKE at world 0.5,64.0,0.5\n"));
    }

    @Test
    public void signsWithPermissionOpenSoupAndRecraft() {
        // Steve is op and makes working signs; Alex's sign is left plain.
        run("op Steve", "join Steve", "join Alex", "sign Steve 1 64 0 [Sopa]", "sign Steve 2 64 0 [recraft]",
                "sign Alex 3 64 0 [Sopa]");
        assertEquals("§a[Sopa]", server.world.getBlockAt(1, 64, 0).getLine(0));
        assertEquals("§fpegar recraft!", server.world.getBlockAt(2, 64, 0).getLine(2));
        assertEquals("[Sopa]", server.world.getBlockAt(3, 64, 0).getLine(0));
        // Alex's plain sign opens nothing, while the coloured signs open a 54-slot chest of soup
        // and the recraft menu.
        run("rclick Alex 3 64 0");
        assertNull(player("Alex").openInventory);
        run("rclick Alex 1 64 0");
        assertEquals(54, player("Alex").openInventory.getSize());
        assertEquals("MUSHROOM_SOUP \"§aSopa\"", String.valueOf(player("Alex").openInventory.getItem(53)));
        run("rclick Alex 2 64 0");
        assertEquals("§aRecraft", player("Alex").openInventory.getTitle());
        // Bowls fill the first slot and red mushrooms slot 26, 64 of each.
        assertEquals("BOWL \"§aPote\" x64", String.valueOf(player("Alex").openInventory.getItem(0)));
        assertEquals("RED_MUSHROOM \"§aCogumelo\" x64", String.valueOf(player("Alex").openInventory.getItem(26)));
    }

    @Test
    public void rankOfChatAndSidebarFollowsTheKillsOfRanksYml() throws Exception {
        // Steve starts one kill short of 10.
        restartWith("stats.yml", "players:\n  Steve: {Kills: 9, Deaths: 0, Money: 0}\n");
        run("join Steve", "join Alex", "chat Steve oi", "tick 20");
        assertTrue(output().contains("§7- §7Steve§7: §foi"));
        assertTrue(sidebar("Steve").contains("Rank: Unranked"));
        // The tenth kill lifts Steve from Unranked to Iniciante, with the ✦ chat symbol.
        run("chat Steve /fps", "chat Alex /fps", "tick 60", "kill Steve Alex", "chat Steve oi", "tick 20");
        assertTrue(output().contains("§a✦ §7Steve§7: §foi"));
        assertTrue(sidebar("Steve").contains("Rank: Iniciante"));
        // 1499 and 1500 kills get different symbols, so a higher rank begins at 1500.
        restartWith("stats.yml", "players:\n  Steve: {Kills: 1499}\n  Alex: {Kills: 1500}\n");
        run("join Steve", "join Alex", "chat Steve a", "chat Alex b");
        assertTrue(output().contains("§9✪ §7Steve§7: §fa"));
        assertTrue(output().contains("§5✹ §7Alex§7: §fb"));
    }

    @Test
    public void sidebarLinesKeepColourCodesWholeAndRefuseOver32() throws Exception {
        String messages = new String(Files.readAllBytes(new File("plugins/DKKitPVP/messages.yml").toPath()),
                StandardCharsets.UTF_8);
        // The text before scoreboard: is kept as written, and only the list of lines is replaced.
        String head = messages.substring(0, messages.indexOf("scoreboard:"));
        restartWith("messages.yml", head + "scoreboard:\n  linhas:\n  - '&aAAAAAAAAAAAAA&bBBBBBBBBBBBBBBB'\n");
        run("join Steve");
        // The first line belongs to the team linha15.
        CraftTeam team = (CraftTeam) player("Steve").getScoreboard().getTeam("linha15");
        // The line is split between the team prefix and suffix: the suffix repeats §a, the
        // prefix's colour, and the §b code stays whole in the suffix.
        assertEquals("§aAAAAAAAAAAAAA", team.prefix);
        assertEquals("§a§bBBBBBBBBBBBB", team.suffix);
        restartWith("messages.yml", head + "scoreboard:\n  linhas:\n  - '&aAAAAAAAAAAAAA&bBBBBBBBBBBBBBBBB'\n");
        run("join Alex");
        // One more character makes 33, over the limit of 32, and is refused with an error; the
        // error is cleared so the @After check passes.
        assertTrue(server.errors.toString().contains("O valor nao pode ser maior que 32! ele possui 33!"));
        server.errors.clear();
    }
}
