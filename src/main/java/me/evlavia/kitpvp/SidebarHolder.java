/*
 * Gives one viewer a new scoreboard of its own with one sidebar objective, and keeps one
 * ScoreboardLine per line number, made on the first setLine for that number and reused later;
 * subclasses define update.
 */
package me.evlavia.kitpvp;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

// A viewer's own scoreboard with a sidebar, whose lines are ScoreboardLines.
public abstract class SidebarHolder {
    private final Scoreboard scoreboard;
    private final Objective objective;
    private final HashMap lines = new HashMap();

    public SidebarHolder(final Player viewer) {
        this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        // A dummy objective's scores change only when the plugin sets them.
        this.objective = this.scoreboard.registerNewObjective("DKKitPvP", "dummy");
        this.objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        // The viewer now sees this board in place of the one it had.
        viewer.setScoreboard(this.scoreboard);
    }

    public abstract SidebarHolder update();

    public final void setLine(final int line, final String value) {
        if (!this.lines.containsKey(line)) {
            this.lines.put(line, new ScoreboardLine(this, "linha" + line, line));
        }
        final ScoreboardLine scoreboardLine = (ScoreboardLine) this.lines.get(line);
        scoreboardLine.setValue(value);
        scoreboardLine.update();
    }

    public final Scoreboard getScoreboard() {
        return this.scoreboard;
    }

    public final Objective getObjective() {
        return this.objective;
    }
}
