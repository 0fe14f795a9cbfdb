/*
 * Formats each chat message with a rank symbol chosen from the sender's kill count and a template
 * taken from messages.yml. Both messages.yml and ranks.yml are read from disk on every chat event,
 * and PlayerStats supplies the kill count from whichever storage backend is configured.
 */
package me.evlavia.kitpvp;

import java.io.File;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public final class ChatFormatListener implements Listener
{
    @EventHandler
    private static void onChat(final AsyncPlayerChatEvent event) {
        final MessagesConfig messages = MessagesConfig.load(new File("plugins/DKKitPVP/messages.yml"));
        final Player player = event.getPlayer();
        String symbol;
        final MessagesConfig ranks = MessagesConfig.load(new File("plugins/DKKitPVP/ranks.yml"));
        final double kills = PlayerStats.getKills(player);
        // Ranks are tested in ascending order and the first whose Kills threshold is above the
        // player's kills wins, since kills <= Kills - 1 means kills < Kills for whole counts; with
        // Unranked.Kills at 10 and INICIANTE.Kills at 50, 9 kills gives Unranked and 10 gives
        // INICIANTE.
        if (kills <= ranks.getConfig().getInt("Ranks.Unranked.Kills") - 1) {
            // Ampersand codes in the symbol become section-sign color codes.
            symbol = ranks.getConfig().getString("Ranks.Unranked.Symbol").replace('&', '§');
        }
        else if (kills <= ranks.getConfig().getInt("Ranks.INICIANTE.Kills") - 1) {
            symbol = ranks.getConfig().getString("Ranks.INICIANTE.Symbol").replace('&', '§');
        }
        else if (kills <= ranks.getConfig().getInt("Ranks.APRENDIZ.Kills") - 1) {
            symbol = ranks.getConfig().getString("Ranks.APRENDIZ.Symbol").replace('&', '§');
        }
        else if (kills <= ranks.getConfig().getInt("Ranks.EXPERT.Kills") - 1) {
            symbol = ranks.getConfig().getString("Ranks.EXPERT.Symbol").replace('&', '§');
        }
        else if (kills <= ranks.getConfig().getInt("Ranks.SILVER.Kills") - 1) {
            symbol = ranks.getConfig().getString("Ranks.SILVER.Symbol").replace('&', '§');
        }
        else if (kills <= ranks.getConfig().getInt("Ranks.GOLD.Kills") - 1) {
            symbol = ranks.getConfig().getString("Ranks.GOLD.Symbol").replace('&', '§');
        }
        else if (kills <= ranks.getConfig().getInt("Ranks.DIAMOND.Kills") - 1) {
            symbol = ranks.getConfig().getString("Ranks.DIAMOND.Symbol").replace('&', '§');
        }
        else if (kills <= ranks.getConfig().getInt("Ranks.EMERALD.Kills") - 1) {
            symbol = ranks.getConfig().getString("Ranks.EMERALD.Symbol").replace('&', '§');
        }
        else if (kills <= ranks.getConfig().getInt("Ranks.RUBY.Kills") - 1) {
            symbol = ranks.getConfig().getString("Ranks.RUBY.Symbol").replace('&', '§');
        }
        else if (kills <= ranks.getConfig().getInt("Ranks.SAFIRA.Kills") - 1) {
            symbol = ranks.getConfig().getString("Ranks.SAFIRA.Symbol").replace('&', '§');
        }
        else {
            ranks.getConfig().getInt("Ranks.LENDARIO.Kills");
            symbol = ranks.getConfig().getString("Ranks.LENDARIO.Symbol").replace('&', '§');
        }
        // Bukkit fills the chat format with String.format, where %2$s stands for the message text,
        // so {message} becomes that placeholder while the display name and rank symbol are
        // inserted directly.
        event.setFormat(messages.getConfig().getString("Player.Chat").replace('&', '§').replace("{playerdisplay}", player.getDisplayName()).replace("{message}", "%2$s").replace("{rank}", symbol));
    }
}
