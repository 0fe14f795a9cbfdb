/*
 * Plugin entry point for a kit PvP server. On enable it creates the MySQL stats table, copies
 * bundled YAML resources into the data folder, loads ranks and starts the one-second CooldownTask.
 * It then loads stats.yml only when the configured storage is not MySQL, always loads warps.yml,
 * and registers the listeners and command executors. save() writes these YAML files back under the
 * same storage test. The constructor stores the instance, so getInstance works for other classes
 * from construction on.
 */
package me.garvevel.dkkitpvp;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;

import me.evlavia.kitpvp.AddCoinsCommand;
import me.evlavia.kitpvp.AjninKit;
import me.evlavia.kitpvp.BuildCommand;
import me.evlavia.kitpvp.ChatFormatListener;
import me.evlavia.kitpvp.ClearChatCommand;
import me.evlavia.kitpvp.DeathListener;
import me.evlavia.kitpvp.FishermanKit;
import me.evlavia.kitpvp.FpsCommand;
import me.evlavia.kitpvp.GameModeCommand;
import me.evlavia.kitpvp.ItemAndWeatherListener;
import me.evlavia.kitpvp.JoinListener;
import me.evlavia.kitpvp.KillStreakListener;
import me.evlavia.kitpvp.KitMenuListener;
import me.evlavia.kitpvp.LavaCommand;
import me.evlavia.kitpvp.MessagesConfig;
import me.evlavia.kitpvp.MotdListener;
import me.evlavia.kitpvp.MySqlStats;
import me.evlavia.kitpvp.NinjaKit;
import me.evlavia.kitpvp.ProtectionListener;
import me.evlavia.kitpvp.Rank;
import me.evlavia.kitpvp.RecraftSignListener;
import me.evlavia.kitpvp.RemoveCoinsCommand;
import me.evlavia.kitpvp.ResetCoinsCommand;
import me.evlavia.kitpvp.SetCoinsCommand;
import me.evlavia.kitpvp.SetWarpCommand;
import me.evlavia.kitpvp.SoupListener;
import me.evlavia.kitpvp.SoupSignListener;
import me.evlavia.kitpvp.SpawnCommand;
import me.evlavia.kitpvp.StaffChatCommand;
import me.evlavia.kitpvp.StomperListener;
import me.evlavia.kitpvp.TeleportCommand;
import me.evlavia.kitpvp.ViperListener;
import me.evlavia.kitpvp.WarpMenuListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    private File statsFile;
    /**
     * Stays null when storage is MySQL, because onEnable loads it only in the other case.
     */
    public YamlConfiguration statsConfig;
    private File warpsFile;
    public YamlConfiguration warpsConfig;
    private File dataFile;
    private YamlConfiguration dataConfig;
    /**
     * Static and raw-typed, so it is one list shared across the plugin, not tied to a Main
     * instance.
     */
    public static ArrayList buildModePlayers = new ArrayList();
    private static Main instance;
    private static FileConfiguration config;

    /**
     * Setting instance here, not in onEnable, means getInstance already returns this during
     * onLoad.
     */
    public Main() {
        instance = this;
    }

    public void onLoad() {
        Bukkit.getConsoleSender().sendMessage("§aPlugin: DKLobby esta carregando");
    }

    public void onEnable() {


        // Try-with-resources closes the statement and the connection. Any exception is swallowed,
        // so an unreachable database does not stop the rest of onEnable.
        try (Connection con = MySqlStats.openConnection();
             PreparedStatement queryCreate = con.prepareStatement(
                    "CREATE TABLE IF NOT EXISTS DKKitPVP(Nick VARCHAR(45),Coins DOUBLE,Kills DOUBLE,Deaths DOUBLE);")) {
            queryCreate.executeUpdate();
        } catch (Exception ex) {
        }
        // copyDefaults merges the bundled defaults into the in-memory config. saveDefaultConfig
        // writes config.yml only if it is absent, and the saveConfig call at the end of onEnable
        // persists the merged keys.
        instance.getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        // The existence checks make saveResource copy each bundled file only once, leaving server
        // edits in place.
        if (!new File(getDataFolder(), "messages.yml").exists()) {
            this.saveResource("messages.yml", false);
        }
        if (!new File(getDataFolder(), "ranks.yml").exists()) {
            this.saveResource("ranks.yml", false);
        }
        // Runs after ranks.yml is ensured and before the task whose run calls Rank.getRankFor is
        // scheduled.
        Rank.loadRanks();
        // Delay 0 and period 20 ticks give a first run at once, then one per second at 20 ticks
        // per second.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new CooldownTask(this), 0L, 20L);

        // The storage value is compared ignoring case, so "mysql" also selects the database path.
        // The path is resolved from the working directory, not from getDataFolder.
        if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage")
                .equalsIgnoreCase("MySQL")) {
            if (!new File(getDataFolder(), "stats.yml").exists()) {
                this.saveResource("stats.yml", false);
            }
            statsFile = new File(this.getDataFolder(), "stats.yml");
            statsConfig = YamlConfiguration.loadConfiguration(statsFile);
        }
        if (!new File(getDataFolder(), "warps.yml").exists()) {
            this.saveResource("warps.yml", false);
        }
        warpsFile = new File(this.getDataFolder(), "warps.yml");
        warpsConfig = YamlConfiguration.loadConfiguration(warpsFile);
        // save() checks the same storage test as the stats load above, so it never tries to save a
        // statsConfig that was not loaded.
        save();
        // This is the same object as this, because the constructor set instance.
        Main plugin = Main.getInstance();
        Bukkit.getPluginManager().registerEvents(new ViperListener(), plugin);
        Bukkit.getPluginManager().registerEvents(new DeathListener(), plugin);
        Bukkit.getPluginManager().registerEvents(new SoupListener(), plugin);
        Bukkit.getPluginManager().registerEvents(new ItemAndWeatherListener(), plugin);
        Bukkit.getPluginManager().registerEvents(new ProtectionListener(), plugin);
        Bukkit.getPluginManager().registerEvents(new ChatFormatListener(), plugin);
        Bukkit.getPluginManager().registerEvents(new WarpMenuListener(), plugin);
        // TeleportCommand is registered as an event listener here; it gets no command executor in
        // this class.
        Bukkit.getPluginManager().registerEvents(new TeleportCommand(), plugin);
        Bukkit.getPluginManager().registerEvents(new RecraftSignListener(), plugin);
        Bukkit.getPluginManager().registerEvents(new SoupSignListener(), plugin);
        Bukkit.getPluginManager().registerEvents(new KitMenuListener(), plugin);
        Bukkit.getPluginManager().registerEvents(new KillStreakListener(), plugin);
        Bukkit.getPluginManager().registerEvents(new JoinListener(), plugin);
        Bukkit.getPluginManager().registerEvents(new MotdListener(), plugin);
        Bukkit.getPluginManager().registerEvents(new NinjaKit(), plugin);
        Bukkit.getPluginManager().registerEvents(new AjninKit(), plugin);
        Bukkit.getPluginManager().registerEvents(new FishermanKit(), plugin);
        Bukkit.getPluginManager().registerEvents(new StomperListener(), plugin);
        // Each name must be declared in plugin.yml, because getCommand is used here without a null
        // check.
        this.getCommand("spawn").setExecutor(new SpawnCommand());
        this.getCommand("fps").setExecutor(new FpsCommand());
        this.getCommand("LavaChallenge").setExecutor(new LavaCommand());
        this.getCommand("set").setExecutor(new SetWarpCommand());
        this.getCommand("build").setExecutor(new BuildCommand());
        this.getCommand("gamemode").setExecutor(new GameModeCommand());
        this.getCommand("clearchat").setExecutor(new ClearChatCommand());
        this.getCommand("staffchat").setExecutor(new StaffChatCommand());
        this.getCommand("addcoins").setExecutor(new AddCoinsCommand());
        this.getCommand("removecoins").setExecutor(new RemoveCoinsCommand());
        this.getCommand("setcoins").setExecutor(new SetCoinsCommand());
        this.getCommand("resetcoins").setExecutor(new ResetCoinsCommand());
        Bukkit.getConsoleSender().sendMessage("§aPlugin: DKKitPvP ativado");
        // Registers Main itself, since it implements Listener.
        Bukkit.getPluginManager().registerEvents(this, this);
        saveConfig();
    }

    /**
     * Sets the same twelve executors as onEnable does.
     */
    private void registerCommands() {
        this.getCommand("spawn").setExecutor(new SpawnCommand());
        this.getCommand("fps").setExecutor(new FpsCommand());
        this.getCommand("LavaChallenge").setExecutor(new LavaCommand());
        this.getCommand("set").setExecutor(new SetWarpCommand());
        this.getCommand("build").setExecutor(new BuildCommand());
        this.getCommand("gamemode").setExecutor(new GameModeCommand());
        this.getCommand("clearchat").setExecutor(new ClearChatCommand());
        this.getCommand("staffchat").setExecutor(new StaffChatCommand());
        this.getCommand("addcoins").setExecutor(new AddCoinsCommand());
        this.getCommand("removecoins").setExecutor(new RemoveCoinsCommand());
        this.getCommand("setcoins").setExecutor(new SetCoinsCommand());
        this.getCommand("resetcoins").setExecutor(new ResetCoinsCommand());
    }

    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage("§aPlugin: DKKitPvP Desativado");
    }

    public static Main getInstance() {
        return instance;
    }

    /**
     * Both saves share one try block, so an IOException from stats.yml skips the warps.yml save.
     * The error is printed, not rethrown.
     */
    public final void save() {
        try {
            if (!MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage")
                    .equalsIgnoreCase("MySQL")) {
                this.statsConfig.save(statsFile);
            }
            this.warpsConfig.save(warpsFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules CooldownTask with the same delay and period as onEnable. A second copy would lower
     * each counter twice per second.
     */
    private void startTickTask() {
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new CooldownTask(this), 0L, 20L);
    }
}
