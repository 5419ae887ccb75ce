// Stand-in for Minecraft's net.minecraft.commands.Commands: runs the commands the procedures send (tp/teleport @s X Y Z, numbers of digits, '.' and '-', a whole-number X or Z taken as the block's middle, execute in <dimension> run ..., playsound <sound> <source> @s); any other command fails and returns 0.
package net.minecraft.commands;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Commands {
	public int m_230957_(CommandSourceStack source, String command) {
		return execute(source, source.level, command.trim().split("\\s+"), 0);
	}

	/**
	 * As in the game, a number is written with digits, '.' and '-' only, and a whole-number x or z means the middle of
	 * that block.
	 */
	private static double coordinate(String word, boolean centerCorrect) {
		// Relative ~ and ^ coordinates fail here; Minecraft accepts them.
		if (!word.matches("[0-9.-]+"))
			throw new NumberFormatException(word);
		return Double.parseDouble(word) + (centerCorrect && !word.contains(".") ? 0.5 : 0);
	}

	private int execute(CommandSourceStack source, ServerLevel level, String[] words, int at) {
		if (source.permissionLevel < 2 || source.entity == null || words.length <= at)
			return 0;
		Entity self = source.entity;
		// Any other command returns 0 here; Minecraft runs it.
		switch (words[at]) {
			case "execute":
				if (words.length > at + 4 && words[at + 1].equals("in") && words[at + 3].equals("run")) {
					ServerLevel target = source.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(words[at + 2])));
					return target == null ? 0 : execute(source, target, words, at + 4);
				}
				return 0;
			case "tp":
			case "teleport":
				if (words.length != at + 5 || !words[at + 1].equals("@s"))
					return 0;
				double x, y, z;
				try {
					x = coordinate(words[at + 2], true);
					y = coordinate(words[at + 3], false);
					z = coordinate(words[at + 4], true);
				} catch (NumberFormatException e) {
					return 0;
				}
				if (self instanceof ServerPlayer player)
					player.m_8999_(level, x, y, z, 0, 0);
				else if (level == self.m_9236_())
					self.m_6034_(x, y, z);
				else
					return 0;
				return 1;
			case "playsound":
				if (words.length != at + 4 || !words[at + 3].equals("@s"))
					return 0;
				Level here = self.m_9236_();
				here.events.add("sound " + new ResourceLocation(words[at + 1]) + " " + words[at + 2].toUpperCase() + " to " + self.m_7755_().getString());
				return 1;
			default:
				return 0;
		}
	}
}
