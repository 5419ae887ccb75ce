/*
 * Teleports an entity to the position saved in teleporter slot 2 of its player capability
 * (dimension2, x2, y2, z2). The capability's isRemote flag picks the path. Without it the trip is
 * free. With it the player must hold one BOYUTINCISI item, and one is removed after the move. Both
 * paths refuse when dimension2 holds the text "null". A move within the current dimension uses a
 * tp command and hands follow-up particles and sound to queueServerWork. A move to another
 * dimension uses "execute in ... run teleport" plus a portal travel sound. Each outcome closes a
 * player's open menu and, on the server side, sends it a chat line.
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

public class Button2teleportProcedure {
	/**
	 * x, y, z only place the particles and sounds; the destination comes from the capability
	 * alone. Each effect first checks world with instanceof, so a LevelAccessor that is neither a
	 * ServerLevel nor a Level gets no particles or sound.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// isRemote is read from a fresh capability lookup. A missing capability falls back to a
		// new PlayerVariables, so that object's default field values decide the branch.
		if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
			// The text "null" marks an empty slot; the reset procedure writes the same marker for
			// slot 3.
			if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension2.equals("null")) {
				if (world instanceof ServerLevel _level) {
					// Departure effect: 80 particles around the entity's current position, spread
					// 0.5, 1.5, 0.5, sent only when world is a ServerLevel.
					_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
				}
				if (world instanceof Level _level) {
					// On the server the sound is played at the block of x, y, z with no excluded
					// player. On a client level it is played locally instead, with the final false
					// meaning no distance delay.
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")),
								SoundSource.PLAYERS, 1, 1, false);
					}
				}
				// Both sides are compared as text. The level's dimension key prints in the same
				// ResourceKey form that the save procedure stores, so equal strings mean the
				// target is in the current dimension.
				if (("" + entity.m_9236_().m_46472_()).equals(
						"" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension2)) {
					{
						Entity _ent = entity;
						// The command runs only off the client and only when a server is present.
						// Its source carries this entity, its position, rotation, level and names,
						// so @s resolves to this entity.
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							// Permission level 4 lets the tp run whatever the player's own
							// permission level. x and z go in as whole numbers with ".0", as the
							// command reads no exponent form.
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
											_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(),
											_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									("tp @s "
											+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x2) + ".0"
											+ " "
											+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y2
											+ " "
											+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z2) + ".0"));
						}
					}
					// The follow-up effects go to queueServerWork with 5 instead of running now.
					// Particles appear at (x + 0.5, y, z + 0.5), so x = 10, z = -3 gives 10.5 and
					// -2.5. More particles appear at the entity position read when the task runs,
					// and the teleport sound plays again at x, y, z.
					AdvancedTeleportersMod.queueServerWork(5, () -> {
						if (world instanceof ServerLevel _level) {
							_level.m_8767_(ParticleTypes.f_123746_, (x + 0.5), y, (z + 0.5), 80, 0.5, 1.5, 0.5, 0.0001);
						}
						if (world instanceof ServerLevel _level) {
							_level.m_8767_(ParticleTypes.f_123746_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")),
										SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
					});
				} else {
					{
						Entity _ent = entity;
						// Worked example: dimension2 = "ResourceKey[minecraft:dimension /
						// minecraft:the_nether]" with x2, y2, z2 = 12.4, 70.0, -40.0. The replaces
						// act on the joined "execute in..." prefix and give "execute in
						// minecraft:the_nether run teleport @s 12 70 -40". The space after "in" is
						// what remains after the stripped "/". Math.round returns a long, so no
						// ".0" is printed.
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							// the saved dimension is a ResourceKey string; strip it down to the dimension id
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
											_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(),
											_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									("execute in"
											+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension2)
											.replace("ResourceKey[minecraft:dimension /", "").replace("]", "")
											+ " run teleport @s "
											+ (Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x2))
											+ " "
											+ (Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y2))
											+ " "
											+ (Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z2)));
						}
					}
					{
						// This path plays the portal travel sound on the master channel to @s
						// alone, in place of the queued effects used for same-dimension moves.
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
											_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(),
											_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									("playsound minecraft:block.portal.travel master @s"));
						}
					}
				}
				// The chat line is sent only where the level is not client-side. The menu is
				// closed on either side.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You have teleported to Teleporter 2."), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			} else {
				// The slot is empty, so there are no effects and no teleport: only the message and
				// the menu close.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You should choose an active teleporter!"), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		} else {
			// teleporting with the remote costs one dimension pearl
			if (entity instanceof Player _plr && _plr.m_150109_().m_36063_(new ItemStack((AdvancedTeleportersModItems.BOYUTINCISI.get())))) {
				// The slot check comes after the pearl check. A player without a pearl is told
				// about the pearl even when slot 2 is empty, and an empty slot never costs a
				// pearl.
				if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension2.equals("null")) {
					if (world instanceof ServerLevel _level) {
						_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
					if (("" + entity.m_9236_().m_46472_()).equals(
							"" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension2)) {
						{
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								// This is the same tp as the free path. x2 and z2 are rounded and
								// given ".0", while y2 goes in as stored: x2 12.4, y2 70.0, z2
								// -3.6 gives "tp @s 12.0 70.0 -4.0".
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(),
												_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										("tp @s "
												+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x2) + ".0"
												+ " "
												+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y2
												+ " "
												+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z2) + ".0"));
							}
						}
						if (entity instanceof Player _player) {
							// Removes at most one item whose Item is identical to the pearl's,
							// ignoring count and tags. It searches the inventory and the crafting
							// slots passed as the third argument, and runs only after the tp
							// command has been issued.
							ItemStack _stktoremove = new ItemStack((AdvancedTeleportersModItems.BOYUTINCISI.get()));
							_player.m_150109_()
									.m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
						}
						// These are the same queued effects as the free path plus an ender eye
						// sound. "entity.ender_eye.death" has no namespace, so the
						// ResourceLocation takes the default minecraft one.
						AdvancedTeleportersMod.queueServerWork(5, () -> {
							if (world instanceof ServerLevel _level) {
								_level.m_8767_(ParticleTypes.f_123746_, (x + 0.5), y, (z + 0.5), 80, 0.5, 1.5, 0.5, 0.0001);
							}
							if (world instanceof ServerLevel _level) {
								_level.m_8767_(ParticleTypes.f_123746_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")),
											SoundSource.PLAYERS, 1, 1, false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death")),
											SoundSource.PLAYERS, 1, 1, false);
								}
							}
						});
					} else {
						{
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(),
												_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										("execute in"
												+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension2)
												.replace("ResourceKey[minecraft:dimension /", "").replace("]", "")
												+ " run teleport @s "
												+ (Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x2))
												+ " "
												+ (Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y2))
												+ " "
												+ (Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z2)));
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(),
												_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										("playsound minecraft:block.portal.travel master @s"));
							}
						}
						// On the cross-dimension path the pearl is taken only after both the
						// teleport and the sound commands have been issued.
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = new ItemStack((AdvancedTeleportersModItems.BOYUTINCISI.get()));
							_player.m_150109_()
									.m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
						}
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You have teleported to Teleporter 2."), false);
					if (entity instanceof Player _player)
						_player.m_6915_();
				} else {
					// The slot is empty: the pearl stays in the inventory and nothing moves.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You should choose an active teleporter!"), false);
					if (entity instanceof Player _player)
						_player.m_6915_();
				}
			} else {
				// With no pearl found, neither the slot nor the position is checked.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You need 1 Dimension pearl to teleport!"), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		}
	}
}
