/*
 * Runs after a delay to finish a LavaChallenge warp. If the player is still in the shared
 * teleporting set, it teleports them and gives the lava kit when their kit name is "Nenhum". It
 * then takes them out of the set.
 */
package me.evlavia.kitpvp;

import org.bukkit.entity.Player;

final class LavaWarpTask implements Runnable {
	private LavaCommand command;
	private final Player player;
	private final String warpName;

	LavaWarpTask(LavaCommand command, Player player, String warpName) {
		this.command = command;
		this.player = player;
		this.warpName = warpName;
	}

	@Override
	public final void run() {
		if (LavaCommand.teleporting.contains(player) && warpName.equalsIgnoreCase("LavaChallenge")) {
			player.sendMessage("§aBem vindo a warp LavaChallenge!");
			LavaCommand.teleportTo(player, "LavaChallenge");
			if (KitManager.getKitName(player) == "Nenhum") {
				KitManager.giveLavaKit(player);
			}
			LavaCommand.teleporting.remove(player);
		}
	}
}
