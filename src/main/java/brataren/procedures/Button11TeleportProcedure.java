/*
 * Teleports a player to the position and dimension stored in the slot 11 fields of its
 * PlayerVariables capability, with particles and sounds around the move. The isRemote flag splits
 * the code into two nearly identical halves. When isRemote is false the move is free; when it is
 * true, an m_36063_ check for a BOYUTINCISI stack must pass, and one such item is charged after
 * the teleport command is sent. In each half, a stored dimension of "null" ends with a chat
 * refusal. A dimension equal to the current level's uses a plain tp command plus a queued effect
 * task, and any other dimension uses execute in … run teleport plus a portal sound command. Every
 * outcome ends with m_6915_ on the player.
 */
package brataren.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

import brataren.AdvancedTeleportersMod;
import brataren.init.AdvancedTeleportersModItems;
import brataren.network.AdvancedTeleportersModVariables;

/**
 * Teleports the player to slot 11's stored position and dimension, charging one item from
 * BOYUTINCISI when isRemote is true, and announcing or refusing with a chat message.
 */
public class Button11TeleportProcedure {
	/**
	 * x, y, z come from the button message. They only place the sounds and the first particle
	 * burst of the queued task; the destination comes from x11, y11 and z11 alone.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// With no capability attached, a fresh PlayerVariables is used, so isRemote, dimension11
		// and x11/y11/z11 come from its defaults.
		if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote == false) {
			// The literal text "null" marks slot 11 as unset; only this string is rejected, not a
			// Java null.
			if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension11.equals("null")) {
				// Departure effects fire first, at the player's current position, before any
				// teleport command is sent. The particle call needs a ServerLevel, so it is
				// skipped for any other LevelAccessor.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
				if (world instanceof Level _level) {
					// Both branches play the mod's teleport sound at the button position. Which of
					// the two calls is used depends on m_5776_ of the level.
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("advanced_teleporters:teleport")),
								SoundSource.PLAYERS, 1, 1, false);
					}
				}
				// Both sides go through string concatenation, so the match depends on dimension11
				// being stored in the same ResourceKey text form the current level key prints.
				if (("" + entity.m_9236_().m_46472_()).equals(
						"" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension11)) {
					// The command is built with permission level 4 and the player as the executing
					// entity, so @s is the player. x11 and z11 are rounded and given a ".0"
					// suffix, while y11 goes in as stored: with x11 = 12.6 and z11 = -3.5, the x
					// and z parts read 13.0 and -3.0, because Math.round rounds halves up.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
								entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								"tp @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x11) + ".0 "
										+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y11 + " "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z11) + ".0");
					// The task is handed to queueServerWork with 5 after the tp command. The
					// lambda captures the button coordinates and the entity, so its second
					// particle burst uses the entity's position when the task runs, while the
					// first stays centred on the button block at x + 0.5, z + 0.5.
					AdvancedTeleportersMod.queueServerWork(5, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, (x) + 0.5, y, (z) + 0.5, 80, 0.5, 1.5, 0.5, 0.0001);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(x, y, z,
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("advanced_teleporters:teleport")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
					});
				} else {
					// dimension11 holds the ResourceKey's text form; strip it down to the dimension id
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
								entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								"execute in"
										+ (("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension11)
												.replace("ResourceKey[minecraft:dimension /", "").replace("]", ""))
										+ " run teleport @s " + Math.round(
												(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x11)
										+ " " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y11) + " "
										+ Math.round(
												(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z11));
					// This path has no queued effect task; a second command plays the portal
					// travel sound with @s as the listener. For the command above, a dimension11
					// of "ResourceKey[minecraft:dimension / minecraft:the_nether]" is cut by the
					// two replaces to " minecraft:the_nether". That leading space is why "execute
					// in" has none, giving "execute in minecraft:the_nether run teleport @s 13 64
					// -3".
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
								entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								"playsound minecraft:block.portal.travel master @s");
				}
				// Reached after either teleport path. The chat line is sent only when m_5776_ is
				// false, while m_6915_ is called either way.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You have teleported to Teleporter 11."), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			} else {
				// Slot 11 still holds the "null" marker, so no effect or command runs, only the
				// refusal and m_6915_.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You should choose an active teleporter!"), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		} else {
			// From here isRemote is true. The same flow is gated first on m_36063_ against a
			// BOYUTINCISI stack, and a non-Player entity counts as failing.
			if ((entity instanceof Player _player
					? _player.m_150109_().m_36063_(new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get()))
					: false)) {
				// The item check comes first, so a player without the item gets the pearl message
				// even when slot 11 is unset.
				if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension11
						.equals("null")) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("advanced_teleporters:teleport")),
									SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("advanced_teleporters:teleport")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// Same string comparison as in the free half. Here too y11 enters the tp
					// command unrounded, while the cross-dimension command below rounds all three
					// coordinates.
					if (("" + entity.m_9236_().m_46472_()).equals(
							"" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension11)) {
						if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
							entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
									entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
									"tp @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x11) + ".0 "
											+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y11
											+ " "
											+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z11) + ".0");
						// The charge follows the tp command. The predicate matches any stack whose
						// item is the same object as BOYUTINCISI's item, and 1 is the count
						// passed.
						if (entity instanceof Player _player)
							_player.m_150109_().m_36022_(p -> new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get()).m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
						// This queued task repeats the free half's particles and teleport sound,
						// then adds a second sound.
						AdvancedTeleportersMod.queueServerWork(5, () -> {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123746_, (x) + 0.5, y, (z) + 0.5, 80, 0.5, 1.5, 0.5, 0.0001);
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z,
											ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("advanced_teleporters:teleport")),
											SoundSource.PLAYERS, 1, 1, false);
								}
							}
							// A ResourceLocation with no namespace, as here, falls under the
							// minecraft namespace, so this looks up a vanilla sound event.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("entity.ender_eye.death")),
											SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z,
											ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("entity.ender_eye.death")),
											SoundSource.PLAYERS, 1, 1, false);
								}
							}
						});
					} else {
						// dimension11 holds the ResourceKey's text form; strip it down to the dimension id
						if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
							entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
									entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
									"execute in"
											+ (("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension11)
													.replace("ResourceKey[minecraft:dimension /", "").replace("]", ""))
											+ " run teleport @s " + Math.round(
													(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x11)
											+ " " + Math.round(
													(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y11)
											+ " " + Math.round(
													(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z11));
						// Portal travel sound for the cross-dimension move, as in the free half.
						if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
							entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
									entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
									"playsound minecraft:block.portal.travel master @s");
						// On the cross-dimension path the charge comes after both commands, with
						// the same predicate and count as on the same-dimension path.
						if (entity instanceof Player _player)
							_player.m_150109_().m_36022_(p -> new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get()).m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
					}
					// Shared ending of both paid paths; only these paths have charged the item.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You have teleported to Teleporter 11."), false);
					if (entity instanceof Player _player)
						_player.m_6915_();
				} else {
					// The item check passed but slot 11 is unset, so nothing is charged.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You should choose an active teleporter!"), false);
					if (entity instanceof Player _player)
						_player.m_6915_();
				}
			} else {
				// The item check failed: no command, effect or charge happens, only the message
				// and m_6915_.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You need 1 Dimension pearl to teleport!"), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		}
	}
}
