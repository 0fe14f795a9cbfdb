/*
 * Builds the sidebar text for one target player. On each call, update collects the target's kit,
 * kills, deaths, coins, kill streak, display name and rank prefix. It works out a kill-based rank
 * name from ranks.yml, then fills the placeholders in each configured line of scoreboard.linhas.
 * The three YAML files are loaded again on every call, and ScoreboardManager calls update once a
 * second.
 */
package me.evlavia.kitpvp;

import java.io.File;
import java.util.List;

import me.garvevel.dkkitpvp.Main;

import org.bukkit.entity.Player;

final class PlayerScoreboard extends SidebarHolder {

    /**
     * The player whose stats are shown. The viewer passed to the superclass can be a different
     * player.
     */
    private final Player target;

    PlayerScoreboard(Player viewer, Player target) {
        super(viewer);
        this.target = target;
    }

    @Override
    public final SidebarHolder update() {
        final String ativo = KitManager.getKitName(this.target);
        final int kills = PlayerStats.getKills(this.target);
        // Deaths come from the YAML statsConfig or from MySqlStats, following the same storage
        // switch used on join.
        final int death = !MessagesConfig.load(new File("plugins/DKKitPVP/config.yml")).getConfig().getString("storage")
                .equalsIgnoreCase("MySQL")
                ? Main.getInstance().statsConfig.getInt("players." + this.target.getName() + ".Deaths")
                : (int) MySqlStats.getDeaths(this.target);
        final int money = PlayerStats.getMoney(this.target);
        // The cast value is null for a player with no kill streak entry, and the {streak}
        // placeholder then shows the text "null".
        final Integer killStreak = (Integer) KillStreakListener.killStreaks.get(this.target.getName());
        final String display = this.target.getDisplayName();
        final List<String> lines = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml")).getConfig().getStringList("scoreboard.linhas");
        final String cargo = Rank.getRankFor(this.target).getColoredName();

        // the rank is the first one whose kill threshold has not been reached yet
        final MessagesConfig messagesConfig = MessagesConfig.load(new File("plugins/DKKitPVP/ranks.yml"));
        final double rankKills = PlayerStats.getKills(this.target);
        String rankName;
        // Each test "kills <= threshold - 1" means kills are below that rank's threshold. With
        // Unranked.Kills 10 and INICIANTE.Kills 50, 9 kills gives Unranked, 10 gives INICIANTE and
        // 50 moves on to APRENDIZ. The thresholds are expected to rise in the order checked.
        if(rankKills <= messagesConfig.getConfig().getInt("Ranks.Unranked.Kills")-1) {
            rankName = messagesConfig.getConfig().getString("Ranks.Unranked.Name").replace('&','§');
        } else if(rankKills <= messagesConfig.getConfig().getInt("Ranks.INICIANTE.Kills")-1) {
            rankName = messagesConfig.getConfig().getString("Ranks.INICIANTE.Name").replace('&','§');
        } else if(rankKills <= messagesConfig.getConfig().getInt("Ranks.APRENDIZ.Kills")-1) {
            rankName = messagesConfig.getConfig().getString("Ranks.APRENDIZ.Name").replace('&','§');
        } else if(rankKills <= messagesConfig.getConfig().getInt("Ranks.EXPERT.Kills")-1) {
            rankName = messagesConfig.getConfig().getString("Ranks.EXPERT.Name").replace('&','§');
        } else if(rankKills <= messagesConfig.getConfig().getInt("Ranks.SILVER.Kills")-1) {
            rankName = messagesConfig.getConfig().getString("Ranks.SILVER.Name").replace('&','§');
        } else if(rankKills <= messagesConfig.getConfig().getInt("Ranks.GOLD.Kills")-1) {
            rankName = messagesConfig.getConfig().getString("Ranks.GOLD.Name").replace('&','§');
        } else if(rankKills <= messagesConfig.getConfig().getInt("Ranks.DIAMOND.Kills")-1) {
            rankName = messagesConfig.getConfig().getString("Ranks.DIAMOND.Name").replace('&','§');
        } else if(rankKills <= messagesConfig.getConfig().getInt("Ranks.EMERALD.Kills")-1) {
            rankName = messagesConfig.getConfig().getString("Ranks.EMERALD.Name").replace('&','§');
        } else if(rankKills <= messagesConfig.getConfig().getInt("Ranks.RUBY.Kills")-1) {
            rankName = messagesConfig.getConfig().getString("Ranks.RUBY.Name").replace('&','§');
        } else if(rankKills <= messagesConfig.getConfig().getInt("Ranks.SAFIRA.Kills")-1) {
            rankName = messagesConfig.getConfig().getString("Ranks.SAFIRA.Name").replace('&','§');
        } else {
            messagesConfig.getConfig().getInt("Ranks.LENDARIO.Kills");
            rankName = messagesConfig.getConfig().getString("Ranks.LENDARIO.Name").replace('&','§');
        }

        // At most 16 configured lines are used, and any beyond that are ignored. Config line i
        // goes to index 15 - i, so the first entry gets index 15 and the sixteenth gets index 0.
        for(int i = 0; i < Math.min(lines.size(), 16); i++) {
            this.setLine(15-i,
                    (lines.get(i))
                            .replace("{kills}", String.valueOf(kills))
                            .replace("{deaths}", String.valueOf(death))
                            .replace("{coins}", String.valueOf(money))
                            .replace("{nick}", String.valueOf(display))
                            .replace("{cargo}", String.valueOf(cargo))
                            .replace("{kit}", String.valueOf(ativo))
                            .replace("{rank}", String.valueOf(rankName))
                            .replace("{streak}", String.valueOf(killStreak))
            );
        }
        // Returns itself so the caller can store the holder straight after the first update.
        return this;
    }

}
