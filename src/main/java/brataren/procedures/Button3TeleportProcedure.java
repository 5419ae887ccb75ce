/*
 * Teleports an entity to the location stored in slot 3 of its player-variables capability (x3, y3,
 * z3, dimension3), with particles, sounds and a chat message around the jump. The isRemote flag
 * picks one of two nearly identical paths. When it is false the jump is free. When it is true the
 * player's inventory must contain a BOYUTINCISI item, and one is removed once the command is
 * issued. Each path first turns away a slot whose dimension3 is the text "null", then compares the
 * stored dimension text with the current dimension to choose a plain "tp" command or an "execute
 * in ... run teleport" command, both dispatched with the entity as source.
 */
package brataren.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

import brataren.AdvancedTeleportersMod;
import brataren.init.AdvancedTeleportersModItems;
import brataren.network.AdvancedTeleportersModVariables;

public class Button3TeleportProcedure {
	/**
	 * x, y and z anchor the sounds and the delayed origin particles at the starting point; the
	 * destination comes only from the capability, which is fetched afresh at each use rather than
	 * kept in a local.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// If the capability is absent, orElse supplies a fresh PlayerVariables, so isRemote and
		// the slot fields come from its defaults. A false isRemote takes the free path below, and
		// a true one falls to the item-cost path at the else.
		if (!(entity
				.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
			// The string "null" marks an empty slot, which is what Button3ResetProcedure writes
			// for its own slot, so this compares text rather than testing a Java null.
			if ((entity
										.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension3.equals("null")) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("You should choose an active teleporter!")), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			} else {
				// The first burst of 80 particles, spread 0.5, 1.5 and 0.5 at speed 0.0001, is
				// placed at the entity's position before it moves.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
				// The sound is played one way on each side of the level check: as a positioned
				// world sound with no excluded player on one side, and as a local sound on the
				// other, both at the x, y, z origin.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
				// Both sides are compared as text, with the current dimension key turned into a
				// string by "" + in the same way a save stores it, as Button4SaveProcedure does
				// for its slot. Equal text means the target is in this dimension, so a plain tp is
				// enough.
				if (("" + entity.m_9236_().m_46472_())
						.equals(("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension3))) {
					{
						// The command runs at permission level 4 with this entity as source, so @s
						// resolves to it; the guard skips it when its level check is true or no
						// server is returned.
						Entity _ent = entity;
						// x3 and z3 are rounded and given a literal ".0", while y3 is appended as
						// a double unchanged; with x3 = 12, y3 = 64 and z3 = -5 the command is "tp
						// @s 12.0 64.0 -5.0".
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"tp @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x3) + ".0"
											+ " " + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y3
											+ " " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z3) + ".0");
					}
					// The work is queued with a delay argument of 5. The lambda reads the entity's
					// position when it runs, so once the tp has moved the entity the second burst
					// marks the arrival point, while x + 0.5 and z + 0.5 centre the first burst on
					// the origin block.
					AdvancedTeleportersMod.queueServerWork(5, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, x + 0.5, (y), (z + 0.5), 80, 0.5, 1.5, 0.5, 0.0001);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(x, y, z,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
					});
				} else {
					{
						// For a dimension3 of "ResourceKey[minecraft:dimension /
						// minecraft:the_nether]", the first replace leaves "
						// minecraft:the_nether]" and the second drops the bracket, so the kept
						// leading space yields "execute in minecraft:the_nether run teleport @s X
						// Y Z". All three coordinates are rounded with no ".0", and this branch
						// queues no delayed effects.
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"execute in" + (""
											+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension3).replace("ResourceKey[minecraft:dimension /", "").replace("]", "")
											+ " run teleport @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x3)
											+ " " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y3)
											+ " " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z3));
					}
					{
						// The portal travel sound goes only to @s on the master source, and only
						// on this cross-dimension path.
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"playsound minecraft:block.portal.travel master @s");
					}
				}
				// This point is reached after either branch, whether or not the guarded commands
				// actually ran.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("You have teleported to Teleporter 3.")), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		} else {
			// This item-cost path is taken when isRemote is true. A non-Player entity, or a player
			// without a BOYUTINCISI item, goes to the "Dimension pearl" message at the else, and
			// no teleport happens.
			if (entity instanceof Player _plr && _plr.m_150109_().m_36063_(new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get()))) {
				// The slot is checked only after the item test, and an empty slot is reported
				// without any item being taken.
				if ((entity
											.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension3.equals("null")) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("You should choose an active teleporter!")), false);
					if (entity instanceof Player _player)
						_player.m_6915_();
				} else {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// The dimension test and tp format are the same as on the free path; what
					// differs here is the item removal and an extra sound in the delayed work.
					if (("" + entity.m_9236_().m_46472_())
							.equals(("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension3))) {
						{
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"tp @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x3) + ".0"
												+ " " + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y3
												+ " " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z3) + ".0");
						}
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get());
							// The item is removed after the tp command is issued. The predicate
							// matches any stack of the same item as a new BOYUTINCISI stack, and
							// the count argument of 1 limits the removal.
							_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
						}
						// The delayed work matches the free path's, then adds
						// entity.ender_eye.death at the origin; that ResourceLocation has no
						// namespace, so it falls under the default minecraft namespace.
						AdvancedTeleportersMod.queueServerWork(5, () -> {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123746_, x + 0.5, (y), (z + 0.5), 80, 0.5, 1.5, 0.5, 0.0001);
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						});
					} else {
						{
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"execute in" + (""
												+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension3).replace("ResourceKey[minecraft:dimension /", "").replace("]", "")
												+ " run teleport @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x3)
												+ " " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y3)
												+ " " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z3));
						}
						{
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"playsound minecraft:block.portal.travel master @s");
						}
						// On the cross-dimension path the item is removed after both commands,
						// with the same predicate and count of 1, and no delayed effects are
						// queued.
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get());
							_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
						}
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("You have teleported to Teleporter 3.")), false);
					if (entity instanceof Player _player)
						_player.m_6915_();
				}
			} else {
				// This is reached only when isRemote is true and the item check fails, and slot 3
				// is never read here.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("You need 1 Dimension pearl to teleport!")), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		}
	}
}
