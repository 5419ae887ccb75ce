/*
 * Teleports the player to the location saved in slot 8 of their player-variables capability, with
 * particles and sounds around the jump. The capability's isRemote flag picks the path: when it is
 * false the jump is free, and when it is true the player must hold the item the messages call a
 * Dimension pearl, and one is used up. A dimension8 value of the text "null" marks an empty slot,
 * so only a warning is shown. The move itself is a command run as the player: a plain tp when the
 * saved dimension matches the current one, otherwise execute in ... run teleport.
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

public class Button8teleportProcedure {
	/**
	 * x, y and z are where the action was triggered; they place the sounds and the delayed
	 * particles at the starting spot, while the target comes only from the capability. The
	 * capability is looked up again at every read. A missing capability falls back to a fresh
	 * PlayerVariables, so reads then see its default values.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// isRemote false leads to this free branch with no item check; the else branch further
		// down repeats the same steps but needs and removes a pearl.
		if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
			// The literal text "null", not a Java null, marks an empty slot; the reset procedure
			// writes that same text for slot 9.
			if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension8.equals("null")) {
				// This burst uses the player's position before the move; the delayed task below
				// adds bursts at both ends afterwards.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123746_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
				if (world instanceof Level _level) {
					// On the server the sound goes to nearby players with no source player
					// excluded; on the client the else branch only plays it locally.
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
				// The same-dimension test compares text: the string form of the current dimension
				// key against dimension8. When a slot is saved the way Button9SaveProcedure saves
				// slot 9, both sides read like "ResourceKey[minecraft:dimension /
				// minecraft:overworld]".
				if (("" + entity.m_9236_().m_46472_()).equals("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension8)) {
					{
						// With x8=120, y8=64 and z8=-35 the command becomes "tp @s 120.0 64.0
						// -35.0"; y8 is printed as the raw double, so it keeps any fraction it
						// holds.
						Entity _ent = entity;
						// The command runs only off the client and only when a server is present,
						// so a client-side call moves nothing.
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							// The command runs at permission level 4 with the player as @s. x and z
							// are written as whole numbers with ".0", which saved values
							// already are.
							_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"" + ("tp @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x8) + ".0 "
											+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y8
											+ " "
											+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z8) + ".0"));
						}
					}
					// The task is queued with a delay of 5. By the time it runs, the entity has
					// moved, so the second burst appears at the arrival point, while x+0.5 and
					// z+0.5 centre the first burst on the starting block.
					AdvancedTeleportersMod.queueServerWork(5, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, (x + 0.5), (y), (z + 0.5), 80, 0.5, 1.5, 0.5, 0.0001);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1,
										false);
							}
						}
					});
				} else {
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							// The dimension text is trimmed to its id:
							// "ResourceKey[minecraft:dimension / minecraft:the_nether]" loses its
							// prefix and "]", leaving " minecraft:the_nether", whose leading space
							// separates it from "in". With the numbers above the result is
							// "execute in minecraft:the_nether run teleport @s 120 64 -35", with
							// all three coordinates rounded and written without ".0".
							_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"" + ("execute in"
											+ ("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension8)
													.replace("ResourceKey[minecraft:dimension /", "").replace("]", "")
											+ " run teleport @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x8)
											+ " " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y8)
											+ " " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z8)));
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							// The portal travel sound plays to this player alone through a
							// command, and only on the cross-dimension path; no delayed effects
							// are queued here.
							_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"" + "playsound minecraft:block.portal.travel master @s");
						}
					}
				}
				// Both the same- and cross-dimension paths reach this point. The success message
				// is sent only on the server, while the menu is closed on either side.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You have teleported to Teleporter 8."), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			} else {
				// Empty slot: nothing moves and no effects play; the player gets the prompt and
				// the menu closes.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You should choose an active teleporter!"), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		} else {
			// Pearl branch: the inventory must contain at least one BOYUTINCISI item. A non-player
			// entity counts as having none and falls to the last else, which acts only on players
			// and so does nothing for it.
			if ((entity instanceof Player _player ? _player.m_150109_().m_36063_(new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get())) : false)) {
				if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension8.equals("null")) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123746_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// These are the same two paths as in the free branch; the differences are one
					// pearl removed after the command and an extra sound in the delayed task.
					if (("" + entity.m_9236_().m_46472_()).equals("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension8)) {
						{
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"" + ("tp @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x8) + ".0 "
												+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y8
												+ " "
												+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z8) + ".0"));
							}
						}
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get());
							// The call removes at most one item whose type matches the pearl, with
							// the inventory menu's crafting grid passed in as well.
							_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
						}
						AdvancedTeleportersMod.queueServerWork(5, () -> {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123746_, (x + 0.5), (y), (z + 0.5), 80, 0.5, 1.5, 0.5, 0.0001);
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123746_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1,
											false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									// A ResourceLocation without a namespace resolves under
									// "minecraft", so this is the vanilla ender eye death sound,
									// played in addition to the teleport sound.
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death")),
											SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						});
					} else {
						{
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"" + ("execute in"
												+ ("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension8)
														.replace("ResourceKey[minecraft:dimension /", "").replace("]", "")
												+ " run teleport @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x8)
												+ " " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y8)
												+ " " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z8)));
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"" + "playsound minecraft:block.portal.travel master @s");
							}
						}
						// The cross-dimension pearl cost is taken after both commands; unlike the
						// same-dimension path, no delayed effects follow.
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get());
							_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
						}
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You have teleported to Teleporter 8."), false);
					if (entity instanceof Player _player)
						_player.m_6915_();
				} else {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You should choose an active teleporter!"), false);
					if (entity instanceof Player _player)
						_player.m_6915_();
				}
			} else {
				// The player has no pearl, so nothing is moved or consumed.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You need 1 Dimension pearl to teleport!"), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		}
	}
}
