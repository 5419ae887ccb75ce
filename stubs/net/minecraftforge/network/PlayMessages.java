// Stand-in for Forge's net.minecraftforge.network.PlayMessages: the spawn packet a client entity factory receives; never sent here.
package net.minecraftforge.network;

public class PlayMessages {
	/**
	 * Empty, unlike Forge's, which carries the spawn data.
	 */
	public static class SpawnEntity {
	}
}
