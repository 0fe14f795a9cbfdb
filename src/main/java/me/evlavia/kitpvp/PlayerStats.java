/*
 * Holds two separate sets of members: instance members that render one scoreboard sidebar line
 * through a team prefix and suffix, and static methods that read and change a player's kills,
 * deaths and money. Each static method reloads config.yml and uses MySqlStats when storage is
 * MySQL in any letter case, otherwise the statsConfig YAML under players.<name>.Kills, Deaths or
 * Money, saving through Main after writes. For a sidebar line, setValue has to run before update,
 * since update uses the entry key and text it computes; destroy takes the line off again.
 */
package me.evlavia.kitpvp;

import com.google.common.base.Preconditions;

import java.io.File;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Team;

public final class PlayerStats {
    private SidebarHolder sidebar;
    /**
     * Team name used to find or create this line's team.
     */
    private String name;
    private String prefix;
    /**
     * Scoreboard entry made from a color code plus reset, unique per line and shown as empty text.
     */
    private String entryKey;
    private String suffix;
    /**
     * Score shown for the line and the index source for the entry key's color; destroy sets it to
     * -1.
     */
    private int line;
  
    private PlayerStats(SidebarHolder sidebar, String name, int line) {
      this.sidebar = sidebar;
      this.name = name;
      this.line = line;
    }
    
    private void update() {
      Team team = this.sidebar.getScoreboard().getTeam(this.name);
      
      // Setting the score puts the entry on the objective; the team then wraps that entry with its
      // prefix and suffix.
      this.sidebar.getObjective().getScore(this.entryKey).setScore(this.line);
      
      // An existing team is reused as it is, so it keeps the entry added when it was first
      // registered.
      if (team == null) {
        team = this.sidebar.getScoreboard().registerNewTeam(this.name);
        team.addEntry(this.entryKey);
      }
      
      team.setPrefix(this.prefix);
      team.setSuffix(this.suffix);
    }
    
    private void destroy() {
      // Clears the entry's score and unregisters the team, then nulls the text fields and sets
      // line to -1.
      this.sidebar.getScoreboard().resetScores(this.entryKey);
      
      Team team;
      if ((team = this.sidebar.getScoreboard().getTeam(this.name)) != null) {
        team.unregister();
      }
      
      this.entryKey = (this.prefix = this.suffix = this.name = null);
      this.line = -1;
    }
    
    // Splits the text across the team prefix and suffix (16 characters each),
    // carrying the last color of the prefix over to the suffix.
    private void setValue(String text) {
      // The 32 limit matches two 16-character halves; it is checked on the raw text, and
      // translating & codes keeps the length unchanged.
      Preconditions.checkState(text
        .length() <= 32, "O valor nao pode ser maior que 32! ele possui " + text
        .length() + "!");
      
      String translated = ChatColor.translateAlternateColorCodes('&', text);
      
      this.prefix = translated.substring(0, Math.min(translated.length(), 16));
      // line - 1 indexes ChatColor.values(), so line has to lie between 1 and the number of
      // ChatColor constants.
      this.entryKey = (ChatColor.values()[(this.line - 1)].toString() + "§r");
      
      String rest;
      // A 16-character prefix ending in § would split a color code; the § is dropped so rest
      // starts with it, so for 20 characters with § at index 15 the prefix keeps 15 and rest the
      // last 5.
      if ((this.prefix.endsWith("§")) && (this.prefix.length() == 16)) {
        this.prefix = this.prefix.substring(0, this.prefix.length() - 1);
        rest = translated.substring(this.prefix.length());
      } else {
        rest = translated.substring(Math.min(translated.length(), this.prefix.length()));
      }
      
      // Colors active at the end of the prefix carry into the suffix, which is cut to 16
      // characters and loses any trailing § so no half code remains.
      this.suffix = (ChatColor.getLastColors(this.prefix) + rest);
      this.suffix = this.suffix.substring(0, Math.min(16, this.suffix.length()));
      
      if (this.suffix.endsWith("§")) {
        this.suffix = this.suffix.substring(0, this.suffix.length() - 1);
      }
    }
    
    public PlayerStats() {
    }
    
    /**
     * Overwrites the balance with the given amount in whichever backend is configured.
     */
    private static void setMoney(final Player target, final int money)
    {
    	if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
            Main.getInstance().statsConfig.set("players." + target.getName() + ".Money", money);
            Main.getInstance().save();
        }
        else {
        	MySqlStats.setCoins(target, money);
        }
    }
    
    /**
     * Sets the balance to 0 in the YAML store, or hands the reset to MySqlStats.resetCoins.
     */
    private static void resetMoney(final OfflinePlayer target) {
    	if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
	    	Main.getInstance().statsConfig.set("players." + target.getName() + ".Money", 0);
	        Main.getInstance().save();
    	}
        else {
        	MySqlStats.resetCoins(target);
        }    	
    }
    
    public static void addKill(final Player target) {
    	if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
	    	// A missing Kills path reads as 0 through getInt, so a player's first kill stores 1.
	    	final int kills = Main.getInstance().statsConfig.getInt("players." + target.getName() + ".Kills");
	        Main.getInstance().statsConfig.set("players." + target.getName() + ".Kills", kills + 1);
	        Main.getInstance().save();
    	}
    	else {
        	MySqlStats.addKill(target);
        }
        
      }
    
    public static void addDeath(final Player target) {
    	if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
	    	// Same read, increment and save as addKill, on the Deaths path.
	    	final int kills = Main.getInstance().statsConfig.getInt("players." + target.getName() + ".Deaths");
	        Main.getInstance().statsConfig.set("players." + target.getName() + ".Deaths", kills + 1);
	        Main.getInstance().save();
    	}
        else {
        	MySqlStats.addDeath(target);
        }   
    }
        
    
    /**
     * Adds a fixed 100 to the balance.
     */
    private static void grantBonusMoney(final Player target) {
    	if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
	    	final int money = Main.getInstance().statsConfig.getInt("players." + target.getName() + ".Money");
	        Main.getInstance().statsConfig.set("players." + target.getName() + ".Money", money + 100);
	        Main.getInstance().save();
    	}
    	else {
        	MySqlStats.addCoins(target, 100);
        }   
        
    }
    
    public static void addMoney(final Player target, final int amount) {
    	if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
	    	final int money = Main.getInstance().statsConfig.getInt("players." + target.getName() + ".Money");
	        Main.getInstance().statsConfig.set("players." + target.getName() + ".Money", money + amount);
	        Main.getInstance().save();
    	}
        else {
        	MySqlStats.addCoins(target, amount);
        }   
        
    }
    
    private static void chargeKitFee(final Player target) {
    	if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
	    	final int money = Main.getInstance().statsConfig.getInt("players." + target.getName() + ".Money");
	        // The balance is floored at 0: with 30 money, 30 - 50 = -20 is not above zero, so 0 is
	        // stored; with 80, 30 is stored.
	        if (money - 50 > 0) {
	            Main.getInstance().statsConfig.set("players." + target.getName() + ".Money", money - 50);
	        }
	        else {
	            Main.getInstance().statsConfig.set("players." + target.getName() + ".Money", 0);
	            Main.getInstance().save();
	        }
    	}
    	else {
        	// The MySQL branch passes the 50 straight to MySqlStats.removeCoins, with no floor
        	// applied here.
        	MySqlStats.removeCoins(target, 50);
        }   
    }
    
    public static void deductMoney(final Player target, final int amount) {
    	if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
	    	final int money = Main.getInstance().statsConfig.getInt("players." + target.getName() + ".Money");
	        // Same floor for any amount: 120 minus 150 stores 0, while 120 minus 20 stores 100.
	        if (money - amount > 0) {
	            Main.getInstance().statsConfig.set("players." + target.getName() + ".Money", money - amount);
	            Main.getInstance().save();
	        }
	        else {
	            Main.getInstance().statsConfig.set("players." + target.getName() + ".Money", 0);
	            Main.getInstance().save();
	        }
    	}
    	else {
        	MySqlStats.removeCoins(target, amount);
        }          
    }
    
    public static int getKills(final Player target) {
    	if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
	    	return Main.getInstance().statsConfig.getInt("players." + target.getName() + ".Kills");
    	}
    	else {
    		// MySqlStats results are cast to int before returning.
    		return (int)MySqlStats.getKills(target);
    	}
    }
    
    private static int getDeaths(final Player target) {
    	if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
	    	return Main.getInstance().statsConfig.getInt("players." + target.getName() + ".Deaths");
    	}
    	else {
    		return (int)MySqlStats.getDeaths(target);
    	}         
    }
    
    public static int getMoney(final Player target) {
    	if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage").equalsIgnoreCase("MySQL")) {
	    	return Main.getInstance().statsConfig.getInt("players." + target.getName() + ".Money");
    	}
    	else {
    		return (int)MySqlStats.getCoins(target);
    	}
    }
}
