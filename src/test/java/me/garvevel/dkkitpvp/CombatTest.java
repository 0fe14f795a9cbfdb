/*
 * Drives fights through console lines and checks rewards, kill streaks, kit abilities and soup by
 * reading messages, stats.yml and player state. Most tests send fighters to the fps warp and wait
 * 60 ticks, the 3-second warp wait at 20 ticks a second, since /fps is what hands out the fighting
 * kit.
 */
package me.garvevel.dkkitpvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CombatTest extends ServerTestBase {
    /**
     * Ops each name before joining it, so these players may use staff commands such as /set.
     */
    private void fighters(String... names) {
        for (String name : names) {
            run("op " + name, "join " + name);
        }
    }

    @Test
    public void killPaysTheKillerChargesTheVictimAndRespawnsAtSpawn() {
        fighters("Steve", "Alex");
        // Steve sets the spawn at x 5, and Alex is given 30 coins before he dies.
        run("move Steve 5 64 0", "chat Steve /set spawn", "chat Steve /fps", "chat Alex /fps", "tick 60",
                "/addcoins Alex 30", "kill Steve Alex");
        assertTrue(messages("Steve").endsWith("§6[DKKitPvP] §aVocê matou §fAlex§a!"));
        assertTrue(messages("Alex").endsWith("§6[DKKitPvP] §cVocê foi morto por §fSteve§c!"));
        assertEquals(1, stat("Steve", "Kills"));
        // The killer goes from 0 to 100 coins. The victim loses 50 coins but not below zero, so 30
        // becomes 0; MySqlStorageTest shows 80 becoming 30.
        assertEquals(100, stat("Steve", "Money"));
        assertEquals(1, stat("Alex", "Deaths"));
        assertEquals(0, stat("Alex", "Money"));
        // One tick lets the respawn run; Alex then stands at the spawn x 5 with the lobby's kit
        // chest in slot 3.
        run("tick 1");
        assertFalse(player("Alex").isDead());
        assertEquals(5.0, player("Alex").getLocation().getX(), 0);
        assertEquals("CHEST \"§aKits\"", item("Alex", 3));
        run("tick 20");
        assertTrue(sidebar("Alex").contains("Kit: Nenhum"));
        // A death with no killer, after a warp to spawn, still respawns Steve and leaves his kill
        // count at 1.
        run("chat Steve /spawn", "tick 60", "die Steve", "tick 1");
        assertFalse(player("Steve").isDead());
        assertEquals(1, stat("Steve", "Kills"));
    }

    @Test
    public void everyFifthKillInAStreakIsAnnounced() {
        fighters("Steve", "Alex", "Bob");
        // Steve enters fps once and stays; Alex re-enters before each kill because every death
        // sends him back to spawn.
        run("chat Steve /fps", "tick 60");
        for (int kill = 1; kill <= 5; kill++) {
            run("chat Alex /fps", "tick 60", "kill Steve Alex", "tick 1");
            // Bob only watches: he gets the announcement on the fifth kill and not on kills one to
            // four.
            assertEquals(kill == 5, messages("Bob").contains("conseguiu um killstreak de: §65"));
        }
        assertTrue(messages("Alex").endsWith("§aO jogador §6Steve §aconseguiu um killstreak de: §65"));
    }

    @Test
    public void ninjaTeleportsToItsTargetWithinRangeAndCooldown() {
        fighters("Steve", "Alex");
        kit("Steve", 11);
        // With no remembered target, sneaking gives the no-players message.
        run("chat Alex /fps", "tick 60", "sneak Steve", "sneak Steve");
        assertTrue(messages("Steve").endsWith("§cVocê não tem players disponiveis para se teleportar!"));
        // The hit makes Alex the target, but at x 40 he is out of reach.
        run("hit Steve Alex", "move Alex 40 64 0", "sneak Steve", "sneak Steve");
        assertTrue(messages("Steve").endsWith("§cO Jogador esta muito longe de você!"));
        // At x 30 Alex is within reach, and Steve lands on his x.
        run("move Alex 30 64 0", "sneak Steve");
        assertEquals(30.0, player("Steve").getLocation().getX(), 0);
        // A second use inside the cooldown is refused.
        run("sneak Steve", "move Alex 0 64 0", "sneak Steve", "sneak Steve");
        assertTrue(messages("Steve").endsWith("§cAguarde para usar seu ninja novamente!"));
        // 200 ticks, 10 seconds, end the cooldown; the target is no longer remembered after the
        // earlier teleport, so Steve stays at x 30.
        run("tick 200", "sneak Steve", "sneak Steve");
        assertTrue(messages("Steve").endsWith("§aAgora você pode usar seu kit ninja!\n"
                + "§cVocê não tem players disponiveis para se teleportar!"));
        assertEquals(30.0, player("Steve").getLocation().getX(), 0);
    }

    @Test
    public void ajninPullsItsTarget() {
        fighters("Steve", "Alex");
        kit("Steve", 12);
        // Steve stands at x 20, so Alex at x 60, 40 blocks away, is out of reach.
        run("chat Alex /fps", "tick 60", "move Steve 20 64 0", "hit Steve Alex", "move Alex 60 64 0", "sneak Steve");
        assertTrue(messages("Steve").endsWith("§cO Jogador esta muito longe de você!"));
        // At x 40, 20 blocks away, Alex is pulled onto Steve's x 20.
        run("sneak Steve", "move Alex 40 64 0", "sneak Steve");
        assertEquals(20.0, player("Alex").getLocation().getX(), 0);
        assertTrue(messages("Steve").endsWith("§aVocê usou o kit Ajnin!"));
        run("sneak Steve", "sneak Steve");
        assertTrue(messages("Steve").endsWith("§cAguarde para usar seu Ajnin novamente!"));
    }

    @Test
    public void viperPoisonsAboutOneHitInFourAndFishermanPulls() {
        fighters("Steve", "Alex");
        kit("Steve", 13);
        run("chat Alex /fps", "tick 60");
        // The hits do 0 damage, so Alex survives all 100 and only the poison chance is measured.
        for (int hit = 0; hit < 100; hit++) {
            run("hit Steve Alex 0");
        }
        int poisoned = player("Alex").effects.size();
        // At one in four about 25 are expected; the bounds 5 and 50 leave room for chance, so the
        // test rarely fails by luck.
        assertTrue(poisoned + " of 100", poisoned > 5 && poisoned < 50);
        run("chat Steve /spawn", "tick 60");
        kit("Steve", 14);
        run("move Alex 30 64 0", "fish Steve Alex");
        // The rod pulls Alex onto Steve's exact location, not only onto his x.
        assertEquals(player("Steve").getLocation().toString(), player("Alex").getLocation().toString());
        assertTrue(messages("Steve").endsWith("§aVocê pescou o jogador§6 Alex"));
    }

    @Test
    public void stomperHurtsNearbyPlayersButNotAntiStomperOrSneakers() {
        fighters("Steve", "Alex", "Bob", "Carl", "Dan");
        kit("Steve", 15);
        kit("Alex", 16);
        // Alex, the AntiStomper, and Bob stand 2 blocks from Steve; Carl sneaks about 4.2 blocks
        // away and Dan stands about 5.7 blocks away.
        run("chat Bob /fps", "chat Carl /fps", "chat Dan /fps", "tick 60", "move Alex 2 64 0", "move Bob 0 64 2",
                "move Carl 3 64 3", "sneak Carl", "move Dan 4 64 4", "fall Steve 8");
        // Steve's 8-block fall costs him 2 health while Bob loses 8; Alex, Carl and Dan all stay
        // at 20.
        assertEquals(18.0, player("Steve").getHealth(), 0);
        assertEquals(20.0, player("Alex").getHealth(), 0);
        assertEquals(12.0, player("Bob").getHealth(), 0);
        assertEquals(20.0, player("Carl").getHealth(), 0);
        assertEquals(20.0, player("Dan").getHealth(), 0);
        // A 1-block fall costs Steve 1 health, from 18 to 17.
        run("fall Steve 1");
        assertEquals(17.0, player("Steve").getHealth(), 0);
        // Bob is left at 1 health, and Carl's and Bob's falls record no kill and no death.
        run("fall Bob 10", "fall Carl 1");
        assertEquals(1.0, player("Bob").getHealth(), 0);
        assertEquals(0, stat("Carl", "Kills") + stat("Bob", "Deaths"));
    }

    @Test
    public void soupHealsSevenUpToTheMaximumAndBecomesABowl() {
        fighters("Steve");
        // At full health, right-clicking keeps the soup.
        run("chat Steve /fps", "tick 60", "slot Steve 1", "rclick Steve");
        assertEquals("MUSHROOM_SOUP \"§aSopa\"", item("Steve", 1));
        // The fall leaves Steve at 10 health; the soup adds 7 to reach 17 and turns into a bowl.
        run("fall Steve 10", "rclick Steve");
        assertEquals(17.0, player("Steve").getHealth(), 0);
        assertEquals("BOWL \"§aPote\"", item("Steve", 1));
        // At 17 the next soup stops at the maximum of 20 rather than 24, and the soup in slot 3 is
        // untouched.
        run("slot Steve 2", "rclick Steve");
        assertEquals(20.0, player("Steve").getHealth(), 0);
        assertEquals("MUSHROOM_SOUP \"§aSopa\"", item("Steve", 3));
    }
}
