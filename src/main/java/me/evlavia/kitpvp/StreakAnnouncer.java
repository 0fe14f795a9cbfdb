/*
 * Runs one tick after a kill and, when the killer's streak is a multiple of five from 5 to 80,
 * sends every online player a message naming the killer and the streak.
 */
package me.evlavia.kitpvp;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

final class StreakAnnouncer implements Runnable {
    private KillStreakListener owner;
    private final Player player;

    StreakAnnouncer(KillStreakListener listener, Player player) {
        this.owner = listener;
        this.player = player;
    }

    @Override
    public final void run() {
        // Unboxes the map entry, so the name must be present; a streak of 85, or any non-multiple
        // such as 7, reaches the empty default and sends nothing.
        switch ((int)KillStreakListener.killStreaks.get(this.player.getName())) {
            case 5:
            case 10:
            case 15:
            case 20:
            case 25:
            case 30:
            case 35:
            case 40:
            case 45:
            case 50:
            case 55:
            case 60:
            case 65:
            case 70:
            case 75:
            case 80: {
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.sendMessage("§aO jogador §6" + this.player.getName() + " §aconseguiu um killstreak de: §6" + KillStreakListener.killStreaks.get(this.player.getName()));
                }
                break;
            }
            default: {}
        }
    }
}
