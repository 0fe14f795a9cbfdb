/*
 * Routes each stat read or write for kills, deaths and money to one of two backends. Every method
 * reloads plugins/DKKitPVP/config.yml through MessagesConfig and, when its storage value equals
 * "MySQL" ignoring case, calls MySqlStats; otherwise it reads and writes Main's statsConfig under
 * players.<name>.Kills, .Deaths or .Money and calls save after each change. The storage key must
 * be present because its value is compared directly, and since the file is read on every call, a
 * change to it applies from the next call on.
 */
package me.evlavia.kitpvp;

import java.io.File;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

//runs the type of storage that you have selected on *config.yml* //
public final class PlayerStatsStore {

    /**
     * Sets the balance outright; the file branch stores it as a boxed Integer.
     */
    private static void setMoney(Player player, int money) {
        if (MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
            MySqlStats.setCoins(player, money);
        } else {
            Main.getInstance().statsConfig.set("players." + player.getName() + ".Money", Integer.valueOf(money));
            Main.getInstance().save();
        }
    }

    /**
     * Takes an OfflinePlayer, so a balance can be zeroed for someone not online; only the name is
     * needed to build the file path.
     */
    private static void resetMoney(OfflinePlayer player) {
        if (MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
            MySqlStats.resetCoins(player);
        } else {
            Main.getInstance().statsConfig.set("players." + player.getName() + ".Money", 0);
            Main.getInstance().save();
        }
    }

    /**
     * Read-modify-write on the file: getInt yields 0 for an absent path, so a player's first kill
     * stores 1.
     */
    private static void addKill(Player player) {
        if (MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
            MySqlStats.addKill(player);
        } else {
            int kills = Main.getInstance().statsConfig.getInt("players." + player.getName() + ".Kills");
            Main.getInstance().statsConfig.set("players." + player.getName() + ".Kills", kills + 1);
            Main.getInstance().save();
        }
    }

    /**
     * Same read-modify-write as addKill on the Deaths path: a stored 4 becomes 5.
     */
    private static void addDeath(Player player) {
        if (MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
            MySqlStats.addDeath(player);
        } else {
            int deaths = Main.getInstance().statsConfig.getInt("players." + player.getName() + ".Deaths");
            Main.getInstance().statsConfig.set("players." + player.getName() + ".Deaths", deaths + 1);
            Main.getInstance().save();
        }
    }

    /**
     * Fixed reward of 100: a file balance of 250 becomes 350.
     */
    private static void rewardKillMoney(Player player) {
        if (MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
            MySqlStats.addCoins(player, 100);
        } else {
            int money = Main.getInstance().statsConfig.getInt("players." + player.getName() + ".Money");
            Main.getInstance().statsConfig.set("players." + player.getName() + ".Money", money + 100);
            Main.getInstance().save();
        }
    }

    /**
     * No clamping happens here, so the file branch stores the current balance plus i exactly as
     * given.
     */
    private static void addMoney(Player player, int i) {
        if (MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
            MySqlStats.addCoins(player, i);
        } else {
            int money = Main.getInstance().statsConfig.getInt("players." + player.getName() + ".Money");
            Main.getInstance().statsConfig.set("players." + player.getName() + ".Money", money + i);
            Main.getInstance().save();
        }
    }

    /**
     * File branch clamps at zero: 80 becomes 30, while 50 or 30 both become 0 because money - 50
     * is not above 0. The MySQL branch passes 50 straight to MySqlStats.removeCoins.
     */
    private static void chargeFiftyMoney(Player player) {
        if (MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
            MySqlStats.removeCoins(player, 50);
        } else {
            int money = Main.getInstance().statsConfig.getInt("players." + player.getName() + ".Money");
            if (money - 50 > 0) {
                Main.getInstance().statsConfig.set("players." + player.getName() + ".Money", money - 50);
                Main.getInstance().save();
            } else {
                Main.getInstance().statsConfig.set("players." + player.getName() + ".Money", 0);
                Main.getInstance().save();
            }
        }
    }

    /**
     * Same clamp as chargeFiftyMoney with a caller-given amount: 120 minus 200 stores 0, and 300
     * minus 200 stores 100.
     */
    private static void removeMoney(Player player, int money) {
        if (MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
            MySqlStats.removeCoins(player, money);
        } else {
            int playerCash = Main.getInstance().statsConfig.getInt("players." + player.getName() + ".Money");
            if (playerCash - money > 0) {
                Main.getInstance().statsConfig.set("players." + player.getName() + ".Money", playerCash - money);
                Main.getInstance().save();
            } else {
                Main.getInstance().statsConfig.set("players." + player.getName() + ".Money", 0);
                Main.getInstance().save();
            }
        }
    }


    /**
     * MySQL results are narrowed with an int cast; the file branch yields 0 for a player with no
     * entry.
     */
    private static int getKills(Player player) {
        if (MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
            return (int)MySqlStats.getKills(player);
        } else {
            return Main.getInstance().statsConfig.getInt("players." + player.getName() + ".Kills");
        }
    }

    private static int getDeaths(Player player) {
        if (MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
            return (int)MySqlStats.getDeaths(player);
        } else {
            return Main.getInstance().statsConfig.getInt("players." + player.getName() + ".Deaths");
        }
    }

    /**
     * Same backend choice as getKills; a new player in file storage reads as 0 money.
     */
    private static int getMoney(Player player) {
        if (MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
            return (int)MySqlStats.getCoins(player);
        } else {
            return Main.getInstance().statsConfig.getInt("players." + player.getName() + ".Money");
        }
    }

}
