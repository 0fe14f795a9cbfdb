/*
 * Checks what a start and a join leave behind: the five data files, the registered commands, a
 * player's items, tab list, sidebar, rank prefix and chat format, the server-list MOTD, and the
 * enable and disable messages.
 */
package me.garvevel.dkkitpvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.junit.Test;

public class StartAndJoinTest extends ServerTestBase {
    @Test
    public void startWritesTheFilesAndRegistersEachPartOnce() throws Exception {
        // The first start writes all five files into the empty folder.
        for (String file : new String[] {"config.yml", "messages.yml", "ranks.yml", "stats.yml", "warps.yml"}) {
            assertTrue(file, new File("plugins/DKKitPVP", file).isFile());
        }
        assertTrue(output().contains("[console] §aPlugin: DKKitPvP ativado"));
        assertEquals("3306", data("config.yml").getString("mysql.porta"));
        assertEquals("none", data("config.yml").getString("ranks.membro.permission"));
        for (String command : new String[] {"spawn", "fps", "lavachallenge", "set", "build", "gamemode", "clearchat",
                "staffchat", "sc", "addcoins", "removecoins", "setcoins", "resetcoins"}) {
            // The plug-in must have set an executor for each command.
            assertNotNull(command, server.commands.get(command).getExecutor());
        }
        run("join Steve", "op Steve", "chat Steve /fps", "tick 60", "slot Steve 1", "hit Steve Steve 10", "rclick Steve");
        // Counted by splitting the console output, the tab header is sent once across all these
        // events.
        assertEquals(1, output().split("\\(tab header").length - 1);
        // 10 damage and then a soup: 20 less 10, plus 7, gives 17.
        assertEquals(17.0, player("Steve").getHealth(), 0);
        // With permission none the rank applies to everyone, and the file is kept as written
        // rather than replaced by defaults.
        restartWith("config.yml", "storage: YAML\nranks:\n  vip:\n    name: Vip\n    prefix: '&a'\n    permission: none\n    possicao: a\n");
        assertEquals("none", data("config.yml").getString("ranks.vip.permission"));
        run("join Alex");
        assertEquals("§aAlex", player("Alex").getDisplayName());
        server.stop();
        assertTrue(output().contains("[console] §aPlugin: DKKitPvP Desativado"));
    }

    @Test
    public void joinPreparesThePlayerAndQuitClearsTheKit() {
        // Alex lands on the spawn set at x 7 when he joins.
        run("op Steve", "join Steve", "move Steve 7 64 7", "chat Steve /set spawn", "join Alex");
        CraftPlayer alex = player("Alex");
        // A new player's Kills, Deaths and Money are written as 0, not left out of the file.
        assertEquals(0, stat("Alex", "Kills") + stat("Alex", "Deaths") + stat("Alex", "Money"));
        assertTrue(data("stats.yml").contains("players.Alex.Deaths"));
        assertEquals("§6§lDKKitPvP\n§eServidor de KitPvP", alex.tabHeader);
        assertEquals("§aBoa luta!", alex.tabFooter);
        assertEquals(7.0, alex.getLocation().getX(), 0);
        assertEquals(20.0, alex.getHealth(), 0);
        assertEquals("CHEST \"§aKits\"", item("Alex", 3));
        assertEquals("COMPASS \"§aWarps\"", item("Alex", 5));
        // Slot 1 holds a glass pane with data value 3.
        assertEquals("STAINED_GLASS_PANE:3 \"§cVidro\"", item("Alex", 1));
        // Only Steve, shown with the Dono prefix, gets a join announcement; Alex joins silently.
        assertFalse(output().contains("Alex §eentrou"));
        assertTrue(output().contains("[to all] §4[Dono] Steve §eentrou no servidor!"));
        run("tick 20");
        assertTrue(sidebar("Alex"), sidebar("Alex").contains("Streak: 0"));
        run("chat Alex /fps", "tick 60", "quit Alex", "tick 20", "join Alex", "tick 20");
        // The quit message is suppressed, and on rejoin the kit is back to none.
        assertFalse(output().contains("left the game"));
        assertTrue(sidebar("Alex"), sidebar("Alex").contains("Kit: Nenhum"));
    }

    @Test
    public void sidebarChatMotdAndRankPrefixFollowTheFiles() {
        // dkkitpvp.rank.vip gives Bob the Vip prefix in his display name and in his scoreboard
        // team.
        run("join Bob", "/pex user Bob add dkkitpvp.rank.vip", "tick 20");
        assertEquals("§a[Vip] Bob", player("Bob").getDisplayName());
        assertEquals("§a[Vip] ", ((CraftScoreboard) player("Bob").getScoreboard()).getTeam("c_Bob").prefix);
        String sidebar = sidebar("Bob");
        for (String line : new String[] {"DKKitPvP", "[Vip] Bob", "Cargo: Vip", "Rank: Unranked",
                "Kills: 0", "Mortes: 0", "Streak: 0", "Coins: 0", "Kit: Nenhum"}) {
            assertTrue(line + " in " + sidebar, sidebar.contains(line));
        }
        // A % in a chat message must come through exactly as typed.
        run("chat Bob oi", "chat Bob 100% certo");
        assertTrue(output().contains("[chat to 1] §7- §a[Vip] Bob§7: §foi"));
        assertTrue(output().contains("[chat to 1] §7- §a[Vip] Bob§7: §f100% certo"));
        run("join Bartholomew_1234", "tick 20");
        // Team names stop at 16 characters, z_ plus the first 14 of the name, and a player with no
        // rank gets the §7 prefix.
        assertEquals("§7", ((CraftScoreboard) player("Bob").getScoreboard()).getTeam("z_Bartholomew_12").prefix);
        // A server-list ping shows the two-line MOTD.
        run("ping");
        assertTrue(output().contains("[motd] §6[DKKitPvP] §aServidor de KitPvP\n§eEscolha seu kit e boa luta!"));
    }
}
