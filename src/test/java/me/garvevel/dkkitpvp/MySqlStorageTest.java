/*
 * Switches storage to MySQL by rewriting config.yml, then checks the rows the plug-in writes to
 * the DKKitPVP table through a separate JDBC connection. The table is dropped first so the run
 * starts with no rows, and dropped again at the end so that reads and writes fail.
 */
package me.garvevel.dkkitpvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

// storage: MySQL, against the MariaDB server of this machine (.ci/run and the README set it up)
public class MySqlStorageTest extends ServerTestBase {
    /**
     * Opens a new connection on each call; callers close it with try-with-resources.
     */
    private static Connection database() throws Exception {
        return DriverManager.getConnection("jdbc:mysql://localhost:3306/dkkitpvp", "dkkitpvp", "dkkitpvp");
    }

    private static String row(String nick) throws Exception {
        try (Connection c = database(); ResultSet r = c.createStatement().executeQuery(
                "SELECT Coins, Kills, Deaths FROM DKKitPVP WHERE Nick = '" + nick + "'")) {
            // Returns the stats as "coins kills deaths", each double cut to int, or none when the
            // nick has no row.
            return r.next() ? (int) r.getDouble(1) + " " + (int) r.getDouble(2) + " " + (int) r.getDouble(3) : "none";
        }
    }

    @Test
    public void statsGoToTheDkKitPvpTable() throws Exception {
        try (Connection c = database()) {
            c.createStatement().executeUpdate("DROP TABLE IF EXISTS DKKitPVP");
        }
        String config = new String(Files.readAllBytes(Paths.get("plugins/DKKitPVP/config.yml")), "UTF-8");
        restartWith("config.yml", config.replace("storage: YAML", "storage: MySQL"));
        // A query on a missing table would throw, so none here shows that the plug-in created the
        // table at start.
        assertEquals("none", row("Steve"));
        run("op Steve", "join Steve", "join Alex");
        // A join writes a row of zeros.
        assertEquals("0 0 0", row("Alex"));
        run("chat Steve /addcoins Alex 80", "chat Steve /fps", "chat Alex /fps", "tick 60", "kill Steve Alex");
        // Steve gains 100 coins; Alex's 80 lose 50 to become 30, and the kill and the death are
        // counted.
        assertEquals("100 1 0", row("Steve"));
        assertEquals("30 0 1", row("Alex"));
        run("tick 20");
        assertTrue(sidebar("Steve").contains("Kills: 1"));
        assertTrue(sidebar("Alex").contains("Mortes: 1"));
        run("chat Steve /resetcoins");
        // Coins reset to 0 while the kill stays; stats.yml has no Alex, because MySQL is used in
        // place of the YAML file.
        assertEquals("0 1 0", row("Steve"));
        assertFalse(data("stats.yml").contains("players.Alex"));
        // the table gone: reads and writes fail and close their connections, and a failed write of coins is no success
        try (Connection c = database()) {
            c.createStatement().executeUpdate("DROP TABLE DKKitPVP");
            run("tick 100", "chat Steve /setcoins Alex 10");
            ResultSet open = c.createStatement().executeQuery(
                    "SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE USER = 'dkkitpvp'");
            open.next();
            assertTrue(open.getInt(1) + " connections open", open.getInt(1) < 3);
        }
        assertTrue(messages("Steve").endsWith("§cAn internal error occurred while attempting to perform this command"));
        assertTrue(server.errors.toString().contains("Could not save the coins of Alex"));
        // Clears the expected error so that the @After check, which asserts no exceptions, passes.
        server.errors.clear();
    }
}
