/*
 * Moves the entity to the position saved in slot 7 of its player-variables capability, with
 * particles and sounds around the jump. The path splits on isRemote: when it is false the teleport
 * is free; when it is true the player must carry a BOYUTINCISI item, and one is removed after the
 * teleport command runs. Slot 7 counts as empty when dimension7 is the string "null". Otherwise
 * the stored dimension string is compared with the current level's key to choose between a
 * same-level tp and an "execute in … run teleport" command. For a player, each path ends with a
 * chat message and a call to m_6915_.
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

import brataren.AdvancedTeleportersMod;
import brataren.init.AdvancedTeleportersModItems;
import brataren.network.AdvancedTeleportersModVariables;

/**
 * Teleports the entity to the slot-7 position saved in its player variables, or explains why it
 * cannot. With the remote, one Dimension pearl is needed and spent on a successful teleport.
 */
public class Button7TeleportProcedure {
	/**
	 * x, y and z are the call position and are used only for sounds and the delayed particle
	 * burst. The destination always comes from the capability's x7, y7, z7 and dimension7.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Every capability read goes through orElse with a new PlayerVariables, so an entity
		// without the capability is read from that fresh object's values instead of failing.
		if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote == false) {
			// The literal string "null" marks an empty slot (the reset procedure writes the same
			// marker for slot 8), so an unset slot gets the "choose an active teleporter" message
			// instead of a teleport.
			if (!((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension7.equals("null"))) {
				// These particles and the sound below are produced at the starting point, before
				// any command moves the entity.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
				{
					// Exactly one branch runs. A server level plays the sound with a null player
					// through m_5594_, and a client level plays it locally through m_7785_; both
					// are anchored at the call position, not the destination.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("advanced_teleporters:teleport"))),
									SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("advanced_teleporters:teleport"))),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
				}
				// Both sides are string forms of a level key, and the save procedure stores
				// dimension values with the same "" + key concatenation, so equal strings mean the
				// slot was saved in this level. Example: x7 = 100.4, y7 = 64.0, z7 = -20.6 gives
				// "tp @s 100.0 64.0 -21.0". Math.round returns a long, so the ".0" suffix supplies
				// the decimal, while y7 is a double and prints its own.
				if (("" + entity.m_9236_().m_46472_())
						.equals(("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension7))) {
					// In the same dimension a plain tp is used with the stored values and their ".0";
					// only the cross-dimension branch drops it.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(),
								entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
								entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								"tp @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x7) + ".0 "
								+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y7 + " "
								+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z7) + ".0");
					// The delayed task captures world, entity and the call position. It reads the
					// entity's coordinates only when it runs, after the tp command has already
					// been dispatched.
					AdvancedTeleportersMod.queueServerWork(5, () -> {
						// x, y and z are the original call position, so this burst spawns at the
						// spot that was left; the next one spawns at the entity's new position.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, x + 0.5, y, z + 0.5, 80, 0.5, 1.5, 0.5, 0.0001);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
						{
							// The teleport sound repeats after the delay, again at the call
							// position rather than the destination.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("advanced_teleporters:teleport"))),
											SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z,
											(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("advanced_teleporters:teleport"))),
											SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
					});
				} else {
					// The command runs as the entity with permission level 4, only off the client
					// and with a non-null m_20194_(). Example: a stored
					// "ResourceKey[minecraft:dimension / minecraft:the_nether]" loses the prefix
					// and the "]", leaving " minecraft:the_nether" with a leading space, which is
					// why "execute in" has none. With x7 = 10.6, y7 = 70.0 and z7 = -3.2 this
					// yields "execute in minecraft:the_nether run teleport @s 11 70 -3".
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
										entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4, entity.m_7755_().getString(),
										entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								"execute in" + ((("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension7)).replace("ResourceKey[minecraft:dimension /", "")
										.replace("]", ""))
								+ " run teleport @s "
								+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x7)
								+ " " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y7)
								+ " " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z7));
					// A cross-level jump gets a portal-travel playsound for @s instead of the
					// same-level path's delayed particles and repeated sound.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(),
								entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
								entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								"playsound minecraft:block.portal.travel master @s");
				}
				// This is reached after either teleport branch, and the message is sent only off
				// the client.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You have teleported to Teleporter 7."), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			} else {
				// On an empty slot there is no teleport and no effects, and no variable changes.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You should choose an active teleporter!"), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		} else {
			// A non-player never passes this check, so it falls to the missing-pearl branch, which
			// messages only players.
			if ((entity instanceof Player _plr
					? _plr.m_150109_()
							.m_36063_(new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get()))
					: false)) {
				// The pearl check comes first, but nothing is removed here, so an empty slot with
				// a pearl costs nothing.
				if (!((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension7.equals("null"))) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
					{
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("advanced_teleporters:teleport"))),
										SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(x, y, z,
										(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("advanced_teleporters:teleport"))),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
					}
					if (("" + entity.m_9236_().m_46472_())
							.equals(("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension7))) {
						if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
							entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(),
									entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
									entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
									"tp @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x7) + ".0 "
									+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y7 + " "
									+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z7) + ".0");
						{
							// One pearl is taken right after the tp command. m_36022_ removes up
							// to 1 item whose m_41720_ matches the pearl's, so a stack of 5 drops
							// to 4.
							final Entity _ent = entity;
							if (_ent instanceof Player _player) {
								ItemStack _stktoremove = new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get());
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
						// The delayed work matches the free path's, plus one extra sound.
						AdvancedTeleportersMod.queueServerWork(5, () -> {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123746_, x + 0.5, y, z + 0.5, 80, 0.5, 1.5, 0.5, 0.0001);
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
							{
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
												(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("advanced_teleporters:teleport"))),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(x, y, z,
												(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("advanced_teleporters:teleport"))),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
							{
								// "entity.ender_eye.death" has no namespace prefix, so
								// ResourceLocation resolves it under minecraft.
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
												(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death"))),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(x, y, z,
												(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death"))),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						});
					} else {
						// This is the same execute-in command as the free path, built from the
						// same stored values.
						if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
							entity.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
											entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4, entity.m_7755_().getString(),
											entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
									"execute in" + ((("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension7)).replace("ResourceKey[minecraft:dimension /", "")
											.replace("]", ""))
									+ " run teleport @s "
									+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x7)
									+ " "
									+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y7)
									+ " "
									+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z7));
						if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
							entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(),
									entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
									entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
									"playsound minecraft:block.portal.travel master @s");
						{
							// The pearl is taken only after both the cross-level teleport and the
							// portal playsound commands, and again one item is matched by
							// m_41720_.
							final Entity _ent = entity;
							if (_ent instanceof Player _player) {
								ItemStack _stktoremove = new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get());
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You have teleported to Teleporter 7."), false);
					if (entity instanceof Player _player)
						_player.m_6915_();
				} else {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You should choose an active teleporter!"), false);
					if (entity instanceof Player _player)
						_player.m_6915_();
				}
			} else {
				// With the remote and no pearl, nothing moves and no item or variable changes.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You need 1 Dimension pearl to teleport!"), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		}
	}
}
