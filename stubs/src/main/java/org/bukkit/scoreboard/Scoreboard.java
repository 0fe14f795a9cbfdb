// Stand-in of the Spigot 1.8.8 API (stubs/): only the members DKKitPVP calls.
package org.bukkit.scoreboard;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria);

    Objective getObjective(DisplaySlot slot);

    Team getTeam(String teamName);

    Team registerNewTeam(String name);

    void resetScores(String entry);
}
