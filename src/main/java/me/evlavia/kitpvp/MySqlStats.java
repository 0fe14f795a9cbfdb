/*
 * Keeps coins, kills and deaths for each player name in the MySQL table DKKitPVP. Every method
 * opens its own connection through openConnection, which rereads config.yml each time, and closes
 * it with try-with-resources. Reads return 0.0, or false, when no row matches or any step fails.
 * Updates change nothing until a row exists for the name. Failures are swallowed, except in
 * setCoins and resetCoins, which rethrow them as IllegalStateException.
 */
package me.evlavia.kitpvp;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public final class MySqlStats {
    /**
     * Nick has no key or unique constraint, so a second insert for the same name adds a duplicate
     * row. Reads then take whichever row comes first, and updates change every copy.
     */
    private static void createTable() {
        try (final Connection c = openConnection();
             final PreparedStatement statement = c.prepareStatement("CREATE TABLE IF NOT EXISTS DKKitPVP(Nick VARCHAR(45),Coins DOUBLE,Kills DOUBLE,Deaths DOUBLE);")) {
            statement.executeUpdate();
        }
        catch (Exception ex) {}
    }
    
    /**
     * Starts a row at 0 coins, kills and deaths; only the name is bound, and the zeros are literal
     * in the SQL.
     */
    private static void insertPlayer(final Player player) {
        final String playerName = player.getName();
        try (final Connection c = openConnection();
             final PreparedStatement statement = c.prepareStatement("INSERT INTO DKKitPVP VALUES (?,0,0,0);")) {
            statement.setString(1, playerName);
            statement.executeUpdate();
        }
        catch (Exception ex) {}
    }
    
    /**
     * Returns the stored coins, or 0.0 if the row is missing, the connection is null or the query
     * fails. A stored 0 and a missing player look the same, so use hasStats to tell them apart.
     */
    public static double getCoins(final Player player) {
        double amount = 0.0;
        try {
            final String playerName = player.getName();
            try (final Connection c = openConnection();
                 final PreparedStatement statement = c.prepareStatement("SELECT Coins FROM DKKitPVP WHERE Nick = ?;")) {
                statement.setString(1, playerName);
                final ResultSet result = statement.executeQuery();
                if (result.next()) {
                    amount = result.getDouble("Coins");
                }
            }
            catch (Exception ex) {}
        }
        catch (Exception ex2) {}
        return amount;
    }
    
    /**
     * Same lookup as getCoins, for the Kills column; counts are stored as DOUBLE, so 3 kills come
     * back as 3.0.
     */
    public static double getKills(final Player player) {
        double amount = 0.0;
        try {
            final String playerName = player.getName();
            try (final Connection c = openConnection();
                 final PreparedStatement statement = c.prepareStatement("SELECT Kills FROM DKKitPVP WHERE Nick = ?;")) {
                statement.setString(1, playerName);
                final ResultSet result = statement.executeQuery();
                if (result.next()) {
                    amount = result.getDouble("Kills");
                }
            }
            catch (Exception ex) {}
        }
        catch (Exception ex2) {}
        return amount;
    }
    
    public static double getDeaths(final Player player) {
        double amount = 0.0;
        try {
            final String playerName = player.getName();
            try (final Connection c = openConnection();
                 final PreparedStatement statement = c.prepareStatement("SELECT Deaths FROM DKKitPVP WHERE Nick = ?;")) {
                statement.setString(1, playerName);
                final ResultSet result = statement.executeQuery();
                if (result.next()) {
                    amount = result.getDouble("Deaths");
                }
            }
            catch (Exception ex) {}
        }
        catch (Exception ex2) {}
        return amount;
    }
    
    /**
     * Returns true when at least one row exists for the name; a connection or query failure also
     * gives false.
     */
    public static boolean hasStats(final Player player) {
        try {
            final String playerName = player.getName();
            try (final Connection c = openConnection();
                 final PreparedStatement statement = c.prepareStatement("SELECT Coins FROM DKKitPVP WHERE Nick = ?;")) {
                statement.setString(1, playerName);
                final ResultSet result = statement.executeQuery();
                return result.next();
            }
            catch (Exception ex) {}
        }
        catch (Exception ex2) {}
        return false;
    }
    
    /**
     * Overwrites the balance outright. Parameters are bound by placeholder index, not by call
     * order: index 1 is the new Coins value and index 2 is the Nick.
     */
    public static void setCoins(final Player player, final double amount) {
        final String playerName = player.getName();
        try (final Connection c = openConnection();
             final PreparedStatement statement = c.prepareStatement("UPDATE DKKitPVP SET Coins = ? WHERE Nick = ?;")) {
            statement.setString(2, playerName);
            statement.setDouble(1, amount);
            statement.executeUpdate();
        }
        catch (Exception ex) {
            throw new IllegalStateException("Could not save the coins of " + playerName, ex);
        }
    }
    
    /**
     * Takes an OfflinePlayer, so a player who is not online can be reset; the name it reports is
     * the key, and failures throw as in setCoins.
     */
    public static void resetCoins(final OfflinePlayer player) {
        final String playerName = player.getName();
        try (final Connection c = openConnection();
             final PreparedStatement statement = c.prepareStatement("UPDATE DKKitPVP SET Coins = ? WHERE Nick = ?;")) {
            statement.setString(2, playerName);
            statement.setDouble(1, 0.0);
            statement.executeUpdate();
        }
        catch (Exception ex) {
            throw new IllegalStateException("Could not save the coins of " + playerName, ex);
        }
    }
    
    /**
     * The database adds to the current value, and the int is bound as a double: adding 5 turns
     * 12.0 coins into 17.0.
     */
    public static void addCoins(final Player player, final int amount) {
        final String playerName = player.getName();
        try (final Connection c = openConnection();
             final PreparedStatement statement = c.prepareStatement("UPDATE DKKitPVP SET Coins = Coins + ? WHERE Nick = ?;")) {
            statement.setString(2, playerName);
            statement.setDouble(1, amount);
            statement.executeUpdate();
        }
        catch (Exception ex) {}
    }
    
    /**
     * Adds 1.0 to Kills on every row with this name; errors are ignored.
     */
    public static void addKill(final Player player) {
        final String playerName = player.getName();
        try (final Connection c = openConnection();
             final PreparedStatement statement = c.prepareStatement("UPDATE DKKitPVP SET Kills = Kills + ? WHERE Nick = ?;")) {
            statement.setString(2, playerName);
            statement.setDouble(1, 1.0);
            statement.executeUpdate();
        }
        catch (Exception ex) {}
    }
    
    public static void addDeath(final Player player) {
        final String playerName = player.getName();
        try (final Connection c = openConnection();
             final PreparedStatement statement = c.prepareStatement("UPDATE DKKitPVP SET Deaths = Deaths + ? WHERE Nick = ?;")) {
            statement.setString(2, playerName);
            statement.setDouble(1, 1.0);
            statement.executeUpdate();
        }
        catch (Exception ex) {}
    }
    
    /**
     * GREATEST clamps the balance at zero: with 30 coins, removing 50 gives GREATEST(-20, 0) = 0,
     * while removing 10 leaves 20.
     */
    public static void removeCoins(final Player player, final int amount) {
        final String playerName = player.getName();
        try (final Connection c = openConnection();
             final PreparedStatement statement = c.prepareStatement("UPDATE DKKitPVP SET Coins = GREATEST(Coins - ?, 0) WHERE Nick = ?;")) {
            statement.setString(2, playerName);
            statement.setDouble(1, amount);
            statement.executeUpdate();
        }
        catch (Exception ex) {}
    }
    
    /**
     * Returns null when storage is not MySQL, compared ignoring case, or when connecting fails.
     * The caller's prepareStatement then throws, and its catch block turns that into a 0 result, a
     * silent skip or an IllegalStateException.
     */
    public static Connection openConnection() {
        final MessagesConfig mc = MessagesConfig.load(new File("plugins/DKKitPVP/config.yml"));
        if (mc.getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
            try {
                final String senha = mc.getConfig().getString("mysql.senha");
                final String user = mc.getConfig().getString("mysql.usuario");
                final String host = mc.getConfig().getString("mysql.host");
                final String port = mc.getConfig().getString("mysql.porta");
                final String database = mc.getConfig().getString("mysql.database");
                final String url = "jdbc:mysql://" + host + ":" + port + "/" + database;
                return DriverManager.getConnection(url, user, senha);
            }
            catch (Exception e) {
                // Only a console message is sent, and the exception itself is dropped.
                Bukkit.getConsoleSender().sendMessage("§6[DKKitPvP]§cCould not connect to database, one or more information should be invalid!");
                return null;
            }
        }
        return null;
    }
}
