/*
 * Handles a jump to saved slot 4 for the entity, reading x4, y4, z4 and dimension4 from the
 * player-variables capability. The first split is on isRemote: when it is false the jump costs
 * nothing, and when it is true the jump goes ahead only if a Player holds a BOYUTINCISI, which is
 * then taken. A slot whose dimension4 is "null" is refused. A same-dimension jump runs a tp
 * command and queues delayed particles and sounds, while any other dimension runs an execute in
 * command followed by a portal sound. Every branch ends by sending a chat message when m_5776_ is
 * false and calling m_6915_ on a Player.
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

public class Button4TeleportProcedure {

	/**
	 * The x, y and z arguments only place the sound and the delayed particles, and the destination
	 * comes entirely from the capability. Each read looks the capability up again, and an entity
	 * without it reads its fields from a fresh PlayerVariables.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Teleporting from a teleporter block is free; teleporting with the remote costs one dimension pearl
		if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote == false) {
			// A slot counts as empty only when dimension4 equals the literal string "null", the
			// same marker Button5ResetProcedure writes for its own slot. Any other value lets the
			// jump go ahead.
			if (!(((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension4).equals("null"))) {
				// Departure burst: 80 particles with spreads of 0.5, 1.5 and 0.5 around the
				// entity's position before it moves, sent only when the world is a ServerLevel.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
				{
					// The sound at x, y, z goes through one of two calls depending on m_5776_. The
					// false branch passes a null player and a BlockPos built from the doubles.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
				}
				// Both sides are compared as strings, so this only matches when dimension4 was
				// saved as "" plus the level key. If they match, a plain tp uses the stored
				// values, x and z written out in full with ".0". Otherwise a key string like "ResourceKey[minecraft:dimension /
				// minecraft:the_nether]" is cut down to " minecraft:the_nether", and its leading
				// space is what separates it from "execute in". The coordinates are also rounded
				// on that path.
				if (("" + entity.m_9236_().m_46472_()).equals(
						"" + ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension4))) {
					// The command needs m_5776_ to be false and a non-null server. Example: x4 =
					// 100.0, y4 = 64.0 and z4 = -20.5 give "tp @s 100.0 64.0 -20.0", because
					// Math.round(-20.5) rounds half up to -20 and y4 is printed as the raw double.
					// The source stack is built from the entity's own position, rotation, level
					// and names with permission level 4, so @s is the entity and the command runs
					// whatever the player's op level.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
										entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								"tp @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x4) + ".0 "
										+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y4 + " "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z4) + ".0");
					// Runs after a delay of 5. The lambda reads the entity's position only when it
					// runs, so the second burst marks the arrival point, while the first marks the
					// original x + 0.5, z + 0.5.
					AdvancedTeleportersMod.queueServerWork(5, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, x + 0.5, y, z + 0.5, 80, 0.5, 1.5, 0.5, 0.0001);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
						{
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
					});
				} else {
					// The saved dimension is a ResourceKey string; strip its wrapper to get the dimension id
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
										entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								("execute in" + (("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension4))
										.replace("ResourceKey[minecraft:dimension /", "").replace("]", "") + " run teleport @s "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x4) + " "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y4) + " "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z4)));
					// This follows the execute in command. Example: dimension4
					// "ResourceKey[minecraft:dimension / minecraft:the_nether]" with x4 100.4, y4
					// 64.0 and z4 -20.6 produced "execute in minecraft:the_nether run teleport @s
					// 100 64 -21". This path queues no delayed effects, and the arrival sound is
					// this playsound aimed at @s.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
										entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								"playsound minecraft:block.portal.travel master @s");
				}
				// Sent after either path without checking the command's result.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You have teleported to Teleporter 4."), (false));
				if (entity instanceof Player _player)
					_player.m_6915_();
			} else {
				// Empty slot: nothing moves, and on this free path no pearl is checked or taken.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("You should choose an active teleporter!")), (false));
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		} else if (entity instanceof Player _plr ? _plr.m_150109_().m_36063_(new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get())) : false) {
			// The pearl test comes before the empty-slot test, so a pearl holder who picks an
			// empty slot gets the choose message and keeps the pearl.
			if (!(((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension4).equals("null"))) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
				{
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
				}
				// Uses the same comparison and tp command as the free path. Only the pearl removal
				// and the extra delayed sound differ.
				if (("" + entity.m_9236_().m_46472_()).equals(
						"" + ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension4))) {
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
										entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								"tp @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x4) + ".0 "
										+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y4 + " "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z4) + ".0");
					// Takes one BOYUTINCISI, the 1 being the count passed in. It runs only after
					// the tp step, so an empty slot never costs a pearl.
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get());
						_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
					}
					AdvancedTeleportersMod.queueServerWork(5, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, x + 0.5, y, z + 0.5, 80, 0.5, 1.5, 0.5, 0.0001);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
						{
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
						{
							// Extra sound heard only on the paid path. A ResourceLocation with no
							// namespace resolves to minecraft, so this is the vanilla ender eye
							// death sound.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
					});
				} else {
					// The saved dimension is a ResourceKey string; strip its wrapper to get the dimension id
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
										entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								("execute in" + (("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension4))
										.replace("ResourceKey[minecraft:dimension /", "").replace("]", "") + " run teleport @s "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x4) + " "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y4) + " "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z4)));
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
										entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								"playsound minecraft:block.portal.travel master @s");
					// On the paid cross-dimension path the pearl is taken after both commands, and
					// nothing is queued for later.
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get());
						_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
					}
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You have teleported to Teleporter 4."), (false));
				if (entity instanceof Player _player)
					_player.m_6915_();
			} else {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("You should choose an active teleporter!")), (false));
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		} else {
			// Reached when the remote is in use without a pearl, or when isRemote is true for a
			// non-Player. In the second case the two Player checks make this do nothing.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("You need 1 Dimension pearl to teleport!")), (false));
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
