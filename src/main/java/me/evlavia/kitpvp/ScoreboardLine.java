/*
 * Draws one sidebar row through a team. A unique invisible entry holds the score that places the
 * row, while the team prefix and suffix carry up to 32 visible characters. setValue must run
 * before update, because it computes entry, prefix and suffix. update writes the score and creates
 * the team on first use; destroy removes both and clears the fields.
 */
package me.evlavia.kitpvp;

import com.google.common.base.Preconditions;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.Team;

public final class ScoreboardLine {
	private SidebarHolder sidebar;

	private String name;
	private String prefix;
	private String entry;
	private String suffix;
	private int line;

	public ScoreboardLine() {

	}

	private static void registerListeners() {
		Main pl = Main.getInstance();
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new JoinListener(), pl);
		pm.registerEvents(new DeathListener(), pl);
		pm.registerEvents(new SoupListener(), pl);
		pm.registerEvents(new ItemAndWeatherListener(), pl);
		pm.registerEvents(new ProtectionListener(), pl);
		pm.registerEvents(new ChatFormatListener(), pl);
		pm.registerEvents(new WarpMenuListener(), pl);
		pm.registerEvents(new TeleportCommand(), pl);
		pm.registerEvents(new RecraftSignListener(), pl);
		pm.registerEvents(new SoupSignListener(), pl);
		pm.registerEvents(new KitMenuListener(), pl);
		pm.registerEvents(new KillStreakListener(), pl);
		pm.registerEvents(new MotdListener(), pl);
		pm.registerEvents(new NinjaKit(), pl);
		pm.registerEvents(new AjninKit(), pl);
		pm.registerEvents(new ViperListener(), pl);
		pm.registerEvents(new FishermanKit(), pl);
		pm.registerEvents(new StomperListener(), pl);
	}

	public ScoreboardLine(SidebarHolder sidebar, String name, int line) {
		this.sidebar = sidebar;
		this.name = name;
		this.line = line;
	}

	public final void update() {
		Team team = sidebar.getScoreboard().getTeam(name);

		// The entry depends only on line, so rewriting the score keeps the row in place.
		sidebar.getObjective().getScore(entry).setScore(line);

		if (team == null) {
			team = sidebar.getScoreboard().registerNewTeam(name);
			// The entry joins the team only when the team is created; later updates change just
			// the prefix and suffix.
			team.addEntry(entry);
		}

		team.setPrefix(prefix);
		team.setSuffix(suffix);
	}

	public final void destroy() {
		sidebar.getScoreboard().resetScores(entry);

		final Team team = sidebar.getScoreboard().getTeam(name);
		if (team != null) {
			team.unregister();
		}

		name = null;
		entry = null;
		prefix = null;
		suffix = null;
		line = -1;
	}

	public final void setValue(String value) {
		Preconditions.checkState(value.length() <= 32,
				"O valor nao pode ser maior que 32! ele possui " + value.length() + "!");

		value = ChatColor.translateAlternateColorCodes('&', value);

		prefix = value.substring(0, Math.min(value.length(), 16));
		// The entry is the ChatColor code at index line-1 plus a reset. Distinct lines give
		// distinct invisible entries, so line must be between 1 and the number of ChatColor
		// values.
		entry = ChatColor.values()[line - 1].toString() + "§r";
		final String remaining;

		// a color code must not be split between prefix and suffix
		if (prefix.endsWith("§") && prefix.length() == 16) {
			prefix = prefix.substring(0, prefix.length() - 1);
			remaining = value.substring(prefix.length());
		} else {
			remaining = value.substring(Math.min(value.length(), prefix.length()));
		}

		// The suffix restarts with the prefix's last color codes, so the text keeps its color
		// across the split. E.g. a 20-character value puts 16 characters in the prefix and 4 in
		// the suffix, after the carried codes, cut to 16.
		suffix = ChatColor.getLastColors(prefix) + remaining;
		suffix = suffix.substring(0, Math.min(16, suffix.length()));

		if (suffix.endsWith("§")) {
			suffix = suffix.substring(0, suffix.length() - 1);
		}
	}
}
