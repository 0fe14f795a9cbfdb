/*
 * Maps a player's kill count from PlayerStats to a display string read from ranks.yml. Each method
 * reloads the file and walks the tiers in a fixed order, from Unranked through INICIANTE, APRENDIZ
 * and so on up to LENDARIO. It returns the text of the first tier whose Kills threshold the count
 * is below, with & turned into § colour codes. rankSymbol returns a tier's Symbol key, and the
 * other three methods return its Name key by the same walk. Counts past every checked threshold
 * fall back to LENDARIO.
 */
package me.evlavia.kitpvp;

import java.io.File;

import org.bukkit.entity.Player;

public final class RankText
{
    /**
     * The tiers act as ascending upper bounds, so the Kills values in ranks.yml must increase from
     * Unranked to LENDARIO. A tier whose Kills is not above an earlier tier's can never be
     * returned, because any count below it already matched the earlier check.
     */
    private static String rankSymbol(Player player
                                              )
    {
        MessagesConfig ranks = MessagesConfig.load(new File("plugins/DKKitPVP/ranks.yml"));

        // The count is held as a double and compared against each int threshold minus 1, so for
        // whole counts "kills <= Kills - 1" means kills strictly below Kills. Example with
        // Unranked.Kills 1 and INICIANTE.Kills 10: 0 kills gives Unranked, 9 kills gives
        // INICIANTE, and 10 kills moves on to the APRENDIZ check.
        double kills = PlayerStats.getKills(player
                                                    );

        if(kills <= ranks.getConfig().getInt("Ranks.Unranked.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.Unranked.Symbol").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.INICIANTE.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.INICIANTE.Symbol").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.APRENDIZ.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.APRENDIZ.Symbol").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.EXPERT.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.EXPERT.Symbol").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.SILVER.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.SILVER.Symbol").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.GOLD.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.GOLD.Symbol").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.DIAMOND.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.DIAMOND.Symbol").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.EMERALD.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.EMERALD.Symbol").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.RUBY.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.RUBY.Symbol").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.SAFIRA.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.SAFIRA.Symbol").replace('&', '§');
        }

        // This branch and the final return both give LENDARIO, so the LENDARIO Kills value does
        // not change the result. Every count at or above the SAFIRA threshold ends with the
        // LENDARIO symbol.
        if(kills <= ranks.getConfig().getInt("Ranks.LENDARIO.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.LENDARIO.Symbol").replace('&', '§');
        }

        return ranks.getConfig().getString("Ranks.LENDARIO.Symbol").replace('&', '§');
    }
    /**
     * Same tier walk as rankSymbol but reading each tier's Name key. With thresholds 1, 10 and 25
     * for the first three tiers, a player with 12 kills fails the Unranked (12 <= 0) and INICIANTE
     * (12 <= 9) checks and gets APRENDIZ's name (12 <= 24).
     */
    private static String rankName(Player player
                                              )
    {
        // ranks.yml is read again on every call, so edits to the file take effect on the next
        // lookup without any reload step, and each lookup does file I/O.
        MessagesConfig ranks = MessagesConfig.load(new File("plugins/DKKitPVP/ranks.yml"));

        double kills = PlayerStats.getKills(player
                                                    );

        if(kills <= ranks.getConfig().getInt("Ranks.Unranked.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.Unranked.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.INICIANTE.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.INICIANTE.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.APRENDIZ.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.APRENDIZ.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.EXPERT.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.EXPERT.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.SILVER.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.SILVER.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.GOLD.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.GOLD.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.DIAMOND.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.DIAMOND.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.EMERALD.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.EMERALD.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.RUBY.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.RUBY.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.SAFIRA.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.SAFIRA.Name").replace('&', '§');
        }

        // As in rankSymbol, a count below the LENDARIO threshold and a count above it both yield
        // the LENDARIO name.
        if(kills <= ranks.getConfig().getInt("Ranks.LENDARIO.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.LENDARIO.Name").replace('&', '§');
        }

        return ranks.getConfig().getString("Ranks.LENDARIO.Name").replace('&', '§');
    }

    /**
     * Reads the same Name keys in the same order as rankName, so for identical file contents it
     * returns the same string as rankName for every kill count.
     */
    private static String rankTitle(Player player
    )
    {
        MessagesConfig ranks = MessagesConfig.load(new File("plugins/DKKitPVP/ranks.yml"));

        double kills = PlayerStats.getKills(player
        );

        if(kills <= ranks.getConfig().getInt("Ranks.Unranked.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.Unranked.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.INICIANTE.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.INICIANTE.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.APRENDIZ.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.APRENDIZ.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.EXPERT.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.EXPERT.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.SILVER.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.SILVER.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.GOLD.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.GOLD.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.DIAMOND.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.DIAMOND.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.EMERALD.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.EMERALD.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.RUBY.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.RUBY.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.SAFIRA.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.SAFIRA.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.LENDARIO.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.LENDARIO.Name").replace('&', '§');
        }

        return ranks.getConfig().getString("Ranks.LENDARIO.Name").replace('&', '§');
    }

    /**
     * Also a copy of the rankName walk over the Name keys, giving the same result as rankName and
     * rankTitle for any kill count.
     */
    private static String rankLabel(Player player
    )
    {
        // Like the other three methods, it reloads ranks.yml itself rather than sharing a loaded
        // copy, so the four lookups can see different file contents if the file changes between
        // calls.
        MessagesConfig ranks = MessagesConfig.load(new File("plugins/DKKitPVP/ranks.yml"));

        double kills = PlayerStats.getKills(player
        );

        if(kills <= ranks.getConfig().getInt("Ranks.Unranked.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.Unranked.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.INICIANTE.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.INICIANTE.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.APRENDIZ.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.APRENDIZ.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.EXPERT.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.EXPERT.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.SILVER.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.SILVER.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.GOLD.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.GOLD.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.DIAMOND.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.DIAMOND.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.EMERALD.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.EMERALD.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.RUBY.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.RUBY.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.SAFIRA.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.SAFIRA.Name").replace('&', '§');
        }

        if(kills <= ranks.getConfig().getInt("Ranks.LENDARIO.Kills") - 1)
        {
            return ranks.getConfig().getString("Ranks.LENDARIO.Name").replace('&', '§');
        }

        return ranks.getConfig().getString("Ranks.LENDARIO.Name").replace('&', '§');
    }

}
