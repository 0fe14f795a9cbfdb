/*
 * Covers the staff commands: build mode, gamemode, clearing chat, staff chat and the coin
 * commands. Each test checks the refusal for a player without permission as well as the command's
 * effect on blocks, players or stats.yml.
 */
package me.garvevel.dkkitpvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.junit.Test;

public class StaffCommandsTest extends ServerTestBase {
    @Test
    public void buildModeAloneLetsAPlayerChangeBlocks() {
        // Steve's break before /build, and Alex's break after his refused /build, both leave the
        // blocks as they were.
        run("op Steve", "join Steve", "join Alex", "break Steve 1 63 1", "chat Steve /build", "break Steve 1 63 1",
                "place Steve 2 64 2", "chat Alex /build", "break Alex 3 63 3");
        assertEquals(Material.AIR, server.world.getBlockAt(1, 63, 1).getType());
        assertEquals(Material.STONE, server.world.getBlockAt(2, 64, 2).getType());
        assertEquals(Material.GRASS, server.world.getBlockAt(3, 63, 3).getType());
        assertTrue(messages("Steve").endsWith("§6[DKKitPvP] §aModo construção ativado, Steve!"));
        // A second /build turns the mode off, so the later place is refused.
        run("chat Steve /build", "place Steve 4 64 4");
        assertTrue(messages("Steve").endsWith("§6[DKKitPvP] §cModo construção desativado, Steve!"));
        assertEquals(Material.AIR, server.world.getBlockAt(4, 64, 4).getType());
    }

    @Test
    public void gamemodeSetsAndNamesTheMode() {
        // Gamemode takes the numbers 0 to 3, and 3 is spectator.
        run("op Steve", "join Steve", "chat Steve /gamemode 3");
        assertEquals(GameMode.SPECTATOR, player("Steve").getGameMode());
        assertTrue(messages("Steve").endsWith("§7Agora você esta no modo §bEspectador"));
        // 4 is out of range; Alex, who is not op, is refused until he is given dkkitpvp.gamemode.
        run("chat Steve /gamemode 4", "join Alex", "chat Alex /gamemode 1");
        assertTrue(messages("Steve").endsWith("§cUse /gamemode <0,1,2 ou 3>"));
        assertEquals(GameMode.SURVIVAL, player("Alex").getGameMode());
        assertTrue(messages("Alex").endsWith("§cVocê não tem permissão para usar este comando!"));
        run("/pex user Alex add dkkitpvp.gamemode", "chat Alex /gamemode 1");
        assertEquals(GameMode.CREATIVE, player("Alex").getGameMode());
    }

    @Test
    public void clearChatAndStaffChat() {
        run("op Steve", "join Steve", "join Alex", "join Bob", "/pex user Bob add dkkitpvp.staffchat", "chat Alex /clearchat");
        assertTrue(messages("Alex").endsWith("§cVocê não tem permissão para usar este comando!"));
        run("chat Steve /clearchat");
        // Alex's chat is flooded: 120 messages follow the denial he got earlier.
        assertEquals(120, player("Alex").messages.size() - 1);
        assertTrue(messages("Bob").endsWith("\n\n§aO chat foi limpo por §fSteve§a!"));
        run("/clearchat");
        assertTrue(output().endsWith("[console] §cComando apenas para players!\n"));
        run("chat Steve /sc reuniao agora");
        // Only op Steve and Bob, who holds dkkitpvp.staffchat, see the staff chat, shown with the
        // sender's rank prefix.
        assertTrue(messages("Bob").endsWith("§c[StaffChat] §4[Dono] Steve§f: reuniao agora"));
        assertTrue(messages("Steve").endsWith("§c[StaffChat] §4[Dono] Steve§f: reuniao agora"));
        assertFalse(messages("Alex").contains("StaffChat"));
        // /sc with no text gets the usage line.
        run("chat Bob /sc", "chat Alex /sc oi");
        assertTrue(messages("Bob").endsWith("§cUse /sc <mensagem>"));
        assertTrue(messages("Alex").endsWith("§cVocê não tem permissão para usar este comando!"));
    }

    @Test
    public void coinCommandsChangeTheNamedPlayersCoins() throws Exception {
        // Old joins once and gets 70 coins, and is offline after the restart.
        run("op Steve", "join Old", "/addcoins Old 70");
        restart();
        // "al" matches the online Alex by the start of his name: 70 less 20 leaves 50.
        run("join Steve", "join Alex", "chat Steve /addcoins Alex 70", "chat Steve /removecoins al 20");
        assertEquals(50, stat("Alex", "Money"));
        // Removing 80 from 50 stops at 0.
        run("chat Steve /removecoins Alex 80");
        assertEquals(0, stat("Alex", "Money"));
        run("chat Steve /setcoins Alex 40", "chat Steve /setcoins Steve 9");
        assertEquals(40, stat("Alex", "Money"));
        // /resetcoins from the console zeroes every player in stats.yml, offline Old included.
        run("/resetcoins");
        assertEquals(0, stat("Alex", "Money") + stat("Steve", "Money") + stat("Old", "Money"));
        // An offline Zed, an amount that is not a number, and a player without permission all
        // leave the coins unchanged.
        run("chat Steve /addcoins Zed 5", "chat Steve /setcoins Alex dez", "chat Alex /addcoins Alex 5");
        assertTrue(messages("Steve").endsWith("§cO jogador precisa esta online para que possa receber os coins!\n"
                + "§cPor favor digite um valor valido!"));
        assertTrue(messages("Alex").endsWith("§cVocê não tem permissão para usar este comando!\n/addcoins"));
        assertEquals(0, stat("Alex", "Money"));
    }
}
