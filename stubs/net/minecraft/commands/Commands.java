// Stand-in for Minecraft's net.minecraft.commands.Commands: runs the commands the procedures send (tp/teleport @s X Y Z, execute in <dimension> run ..., playsound <sound> <source> @s); any other command fails and returns 0.
package net.minecraft.commands;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Commands {
	public final java.util.List<String> failed = new java.util.ArrayList<>();

	public int m_230957_(CommandSourceStack source, String command) {
		String[] words = command.trim().split("\\s+");
		int result = execute(source, source.level, words, 0);
		if (result == 0)
			failed.add(command);
		return result;
	}

	private int execute(CommandSourceStack source, ServerLevel level, String[] words, int at) {
		if (source.permissionLevel < 2 || source.entity == null || words.length <= at)
			return 0;
		Entity self = source.entity;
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
					x = Double.parseDouble(words[at + 2]);
					y = Double.parseDouble(words[at + 3]);
					z = Double.parseDouble(words[at + 4]);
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
