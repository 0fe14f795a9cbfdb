// Stand-in of the Spigot 1.8.8 server (stubs/): a scoreboard with its objectives, scores and teams; refuses what a server refuses.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class CraftScoreboard implements Scoreboard {
    public final Map<String, CraftTeam> teams = new LinkedHashMap<String, CraftTeam>();
    private final Map<String, CraftObjective> objectives = new LinkedHashMap<String, CraftObjective>();

    public Objective registerNewObjective(String name, String criteria) {
        // Only a duplicate name is refused here; Spigot also refuses a name longer than 16
        // characters.
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        CraftObjective objective = new CraftObjective();
        objective.displayName = name;
        objectives.put(name, objective);
        return objective;
    }

    public CraftObjective getObjective(DisplaySlot slot) {
        for (CraftObjective objective : objectives.values()) {
            if (objective.slot == slot) {
                return objective;
            }
        }
        return null;
    }

    public CraftTeam getTeam(String teamName) {
        return teams.get(teamName);
    }

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name) || name.length() > 16) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use or longer than 16");
        }
        CraftTeam team = new CraftTeam(name);
        teams.put(name, team);
        return team;
    }

    public void resetScores(String entry) {
        for (CraftObjective objective : objectives.values()) {
            objective.scores.remove(entry);
        }
    }

    // the sidebar as a client shows it: its title, then each entry between its team's prefix and suffix, highest first
    public List<String> sidebar() {
        List<String> lines = new ArrayList<String>();
        CraftObjective objective = getObjective(DisplaySlot.SIDEBAR);
        if (objective != null) {
            lines.add(objective.displayName);
            List<Map.Entry<String, Integer>> scores = new ArrayList<Map.Entry<String, Integer>>(objective.scores.entrySet());
            scores.sort((a, b) -> b.getValue() - a.getValue());
            for (Map.Entry<String, Integer> score : scores) {
                CraftTeam team = null;
                for (CraftTeam each : teams.values()) {
                    team = each.entries.contains(score.getKey()) ? each : team;
                }
                lines.add(team == null ? score.getKey() : team.prefix + score.getKey() + team.suffix);
            }
        }
        return lines;
    }

    public static final class CraftObjective implements Objective {
        private final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
        private String displayName;
        private DisplaySlot slot;

        public void setDisplayName(String displayName) {
            // No length check here; Spigot refuses a display name over 32 characters.
            this.displayName = displayName;
        }

        public void setDisplaySlot(DisplaySlot slot) {
            // An objective already in this slot keeps it here, so getObjective returns the first
            // registered; on Spigot the new one takes the slot over.
            this.slot = slot;
        }

        public Score getScore(final String entry) {
            // Entries of any length are kept here; Spigot refuses one over 40 characters.
            return score -> scores.put(entry, score);
        }
    }

    public final class CraftTeam implements Team {
        public String prefix = "";
        public String suffix = "";
        public final Set<String> entries = new HashSet<String>();
        private final String name;

        CraftTeam(String name) {
            this.name = name;
        }

        public void setPrefix(String prefix) {
            this.prefix = limit(prefix);
        }

        public void setSuffix(String suffix) {
            this.suffix = limit(suffix);
        }

        private String limit(String text) {
            if (text.length() > 16) {
                throw new IllegalArgumentException("'" + text + "' is longer than the limit of 16 characters");
            }
            return text;
        }

        public boolean hasPlayer(OfflinePlayer player) {
            return entries.contains(player.getName());
        }

        public void addPlayer(OfflinePlayer player) {
            addEntry(player.getName());
        }

        // an entry is in one team of a scoreboard at a time
        public void addEntry(String entry) {
            for (CraftTeam team : teams.values()) {
                team.entries.remove(entry);
            }
            entries.add(entry);
        }

        public void unregister() {
            teams.remove(name);
        }
    }
}
