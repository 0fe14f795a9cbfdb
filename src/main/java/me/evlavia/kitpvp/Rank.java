/*
 * Loads chat ranks from the config's ranks section into a static list, in key order, and picks one
 * rank per player by permission. applyPrefix writes the rank prefix into the display name and into
 * a per-player scoreboard team, so name tags carry the prefix. loadRanks must run before
 * getRankFor, which reads the list.
 */
package me.evlavia.kitpvp;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public final class Rank {
	private String name;
	private String coloredName;
	private String prefix;
	private String permission;
	private String position;
	private int order;

	private static final List RANKS = new ArrayList();

	private Rank(String name, String coloredName, String prefix, String permission, String position) {
		this.name = name;
		this.coloredName = ColorUtil.colorize(coloredName);
		this.prefix = ColorUtil.colorize(prefix);
		this.permission = permission;
		this.position = position;

		// order is the rank's 1-based position, because the constructor runs before the rank is
		// added: the first loaded rank gets 1.
		this.order = RANKS.size() + 1;
	}

	public final void applyPrefix(Player player) {
		player.setDisplayName(prefix + player.getName());
		updateTeam(player.getPlayer(), prefix, "", position);
	}

	private String getName() {
		return name;
	}

	public final String getColoredName() {
		return coloredName;
	}

	private String getPrefix() {
		return prefix;
	}

	private String getPermission() {
		return permission;
	}

	private String getPosition() {
		return position;
	}

	private int ordinal() {
		return order;
	}

	public static void loadRanks() {
		final MessagesConfig config = MessagesConfig.load(new File("plugins/DKKitPVP/config.yml"));

		for (String rank : config.getConfig().getConfigurationSection("ranks").getKeys(false)) {
			RANKS.add(new Rank(rank, config.getConfig().getString("ranks." + rank + ".name"), config.getConfig().getString("ranks." + rank + ".prefix"), config.getConfig().getString("ranks." + rank + ".permission"), config.getConfig().getString("ranks." + rank + ".possicao")));
		}

		if (RANKS.isEmpty()) {
			// A fallback so RANKS has an entry after loading; permission "none" matches every
			// player in getRankFor.
			RANKS.add(new Rank("Default", "§7Default", "§7", "none", "z"));
		}
	}

	public static Rank getRankFor(Player player) {
		for (Iterator ranks = RANKS.iterator(); ranks.hasNext();) {
			Rank current = (Rank) ranks.next();
			// The first match wins, so higher ranks must come first in the config. A "none" rank
			// matches anyone and ends the search.
			if (player.hasPermission(current.permission) || current.permission.equals("none")) {
				return current;
			}
		}
		// Reached only when no rank matched; returns the last loaded rank.
		return (Rank) RANKS.get(RANKS.size() - 1);
	}

	private static void updateTeam(Player player, String prefix, String suffix, String position) {
		Scoreboard scoreboard = player.getScoreboard();
		// a scoreboard refuses team names over 16 characters
		String teamName = position + "_" + player.getName();
		teamName = teamName.substring(0, Math.min(teamName.length(), 16));
		Team team = scoreboard.getTeam(teamName);

		if (team == null) {
			team = scoreboard.registerNewTeam(teamName);
		}

		team.setPrefix(prefix);
		team.setSuffix(suffix);

		if (!team.hasPlayer(player)) {
			team.addPlayer(player);
		}

		// Repeats the same team setup on each online player's own scoreboard.
		for (Player players : Bukkit.getOnlinePlayers()) {
			scoreboard = players.getScoreboard();

			team = scoreboard.getTeam(teamName);
			if (team == null) {
				team = scoreboard.registerNewTeam(teamName);
			}

			team.setPrefix(prefix);
			team.setSuffix(suffix);

			if (!team.hasPlayer(player)) {
				team.addPlayer(player);
			}
		}
	}
}
