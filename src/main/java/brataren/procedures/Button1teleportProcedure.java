/*
 * Teleports the entity to the destination saved in slot 1 of its player-variables capability
 * (dimension1, x1, y1, z1), choosing a path by the capability's isRemote flag. With isRemote false
 * the jump is free; with it true the player must hold a BOYUTINCISI item, and one is removed once
 * a teleport command has been sent. A stored dimension of "null" marks an empty slot, which only
 * gets a chat message. In the same dimension it runs tp and queues a second round of particles and
 * sound; across dimensions it runs execute in ... run teleport and plays the portal travel sound.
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

public class Button1teleportProcedure {
	/**
	 * The x, y, z arguments place the sounds and the delayed particle burst; they are not the
	 * entity's position. Particles need world to be a ServerLevel and sounds need a Level,
	 * otherwise those effects are skipped. Each capability read falls back to a new
	 * PlayerVariables, so an entity without the capability is handled with that class's default
	 * values.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Free path: with isRemote false, no item is checked or consumed.
		if (!((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote)) {
			// The literal text "null" is the empty-slot marker, the same value the reset procedure
			// writes. An unsaved slot goes to the else branch and only gets a message.
			if (!(((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension1)
					.equals("null"))) {
				// Departure burst: 80 particles around the entity's current position, spread 0.5,
				// 1.5 and 0.5 on x, y and z.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
				// The two branches pick the level call that fits the side the level is on. Both
				// play the same sound id at x, y, z with volume 1 and pitch 1.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
				// Same-dimension test: the current level key is turned into text the same way the
				// save procedure stores it, so equal strings mean the destination is in this
				// dimension.
				if (("" + entity.m_9236_().m_46472_())
						.equals("" + ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension1))) {
					Entity entityToTeleport = entity;
					// The command runs only off the client and only when the entity has a server.
					// The source is built at the entity's position and rotation with permission
					// level 4 and the entity as executor, so @s selects it. Example: x1 12.4 and
					// z1 -7.2 become 12.0 and -7.0, while y1 is appended as it is.
					if (!entityToTeleport.m_9236_().m_5776_() && entityToTeleport.m_20194_() != null)
						entityToTeleport.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entityToTeleport.m_20182_(), entityToTeleport.m_20155_(), entityToTeleport.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null,
										4, entityToTeleport.m_7755_().getString(), entityToTeleport.m_5446_(), entityToTeleport.m_9236_().m_7654_(), entityToTeleport),
								("tp @s "
										+ (Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x1) + ".0 "
												+ ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y1 + " "
														+ (Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z1) + ".0")))));
					// These effects run later through the mod's work queue with a delay of 5.
					// Because the second burst reads the entity's position when the task runs,
					// after the tp, it appears at the destination. The first burst sits at x+0.5,
					// y, z+0.5 and the sound at x, y, z.
					AdvancedTeleportersMod.queueServerWork(5, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, (x + 0.5), y, (z + 0.5), 80, 0.5, 1.5, 0.5, 0.0001);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
					});
				} else {
					// Strip the ResourceKey wrapper from the saved dimension to get its id
					Entity entityToTeleport = entity;
					// The cross-dimension teleport rounds the stored coordinates with Math.round,
					// giving whole numbers such as 12 64 -7. The same-dimension tp above writes x
					// and z as 12.0 and -7.0, never in exponent form.
					if (!entityToTeleport.m_9236_().m_5776_() && entityToTeleport.m_20194_() != null)
						entityToTeleport.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entityToTeleport.m_20182_(), entityToTeleport.m_20155_(), entityToTeleport.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null,
										4, entityToTeleport.m_7755_().getString(), entityToTeleport.m_5446_(), entityToTeleport.m_9236_().m_7654_(), entityToTeleport),
								"execute in" + ("" + ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension1))
										.replace("ResourceKey[minecraft:dimension /", "").replace("]", "")
										+ " run teleport @s " + Math.round(((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x1))
										+ " " + Math.round(((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y1))
										+ " " + Math.round(((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z1)));
					// This follows the execute command above. That command turns a saved
					// ResourceKey[minecraft:dimension / minecraft:the_nether] with 12, 64, -7 into
					// "execute in minecraft:the_nether run teleport @s 12 64 -7". The space left
					// after the removed prefix is what separates "in" from the id. The playsound
					// targets @s, so only this entity hears it, and this path queues no delayed
					// effects.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null,
										4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								"playsound minecraft:block.portal.travel master @s");
				}
				// Both dimension cases of a saved slot end with this confirmation, sent only off
				// the client. Every branch of the method, success or refusal, ends by calling
				// m_6915_ on a player.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You have teleported to Teleporter 1."), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			} else {
				// An empty slot teleports nothing and shows a hint instead.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You should choose an active teleporter!"), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		} else {
			// Teleporting with the remote costs one dimension pearl
			if (entity instanceof Player _plr ? _plr.m_150109_().m_36063_(new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get())) : false) {
				// The empty-slot test comes after the item check, so a player with a pearl but no
				// saved slot keeps the pearl.
				if (!(((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension1)
						.equals("null"))) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// Same string comparison as the free path, choosing tp within the dimension or
					// execute in across dimensions.
					if (("" + entity.m_9236_().m_46472_())
							.equals(("" + ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension1)))) {
						Entity entityToTeleport = entity;
						if (!entityToTeleport.m_9236_().m_5776_() && entityToTeleport.m_20194_() != null)
							entityToTeleport.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, entityToTeleport.m_20182_(), entityToTeleport.m_20155_(), entityToTeleport.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null,
											4, entityToTeleport.m_7755_().getString(), entityToTeleport.m_5446_(), entityToTeleport.m_9236_().m_7654_(), entityToTeleport),
									("tp @s "
											+ (Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x1) + ".0 "
													+ ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y1 + " "
															+ (Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z1) + ".0")))));
						{
							// One item is removed after the tp command. The predicate compares
							// only the item, so any stack of BOYUTINCISI qualifies whatever its
							// size, and the count argument 1 limits the removal to a single item.
							final ItemStack _stktoremove = new ItemStack((AdvancedTeleportersModItems.BOYUTINCISI.get()));
							if (entity instanceof Player _player) {
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
						// These are the same delayed effects as the free path, including the burst
						// at the entity's new position.
						AdvancedTeleportersMod.queueServerWork(5, () -> {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123746_, (x + 0.5), y, (z + 0.5), 80, 0.5, 1.5, 0.5, 0.0001);
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 80, 0.5, 1.5, 0.5, 0.0001);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
							// This extra sound plays only on the paid same-dimension jump. The id
							// has no namespace, so ResourceLocation reads it as
							// minecraft:entity.ender_eye.death.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						});
					} else {
						// The paid cross-dimension jump builds the same execute in command as the
						// free one, with all three coordinates rounded.
						Entity entityToTeleport = entity;
						if (!entityToTeleport.m_9236_().m_5776_() && entityToTeleport.m_20194_() != null)
							entityToTeleport.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, entityToTeleport.m_20182_(), entityToTeleport.m_20155_(), entityToTeleport.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null,
											4, entityToTeleport.m_7755_().getString(), entityToTeleport.m_5446_(), entityToTeleport.m_9236_().m_7654_(), entityToTeleport),
									"execute in" + ("" + ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension1))
											.replace("ResourceKey[minecraft:dimension /", "").replace("]", "")
											+ " run teleport @s "
											+ Math.round(((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x1))
											+ " "
											+ Math.round(((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y1))
											+ " "
											+ Math.round(((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z1)));
						// The portal sound targets @s, as on the free path.
						if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
							entity.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null,
											4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
									"playsound minecraft:block.portal.travel master @s");
						{
							// Here the item is taken after both the teleport and the sound
							// commands. The same-dimension branch takes it before queuing its
							// effects.
							final ItemStack _stktoremove = new ItemStack((AdvancedTeleportersModItems.BOYUTINCISI.get()));
							if (entity instanceof Player _player) {
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
					}
					// Every paid jump, in either dimension, ends with this message and m_6915_.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You have teleported to Teleporter 1."), false);
					if (entity instanceof Player _player)
						_player.m_6915_();
				} else {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You should choose an active teleporter!"), false);
					if (entity instanceof Player _player)
						_player.m_6915_();
				}
			} else {
				// Reached when isRemote is true and the player holds no BOYUTINCISI. No teleport
				// runs and no item is touched.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You need 1 Dimension pearl to teleport!"), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		}
	}
}
