/*
 * Handles a request to move the entity to teleporter slot 6, the position and dimension kept in
 * its player-variables capability as x6, y6, z6 and dimension6. The capability's isRemote flag
 * picks the path. When it is false the jump is free. When it is true the entity must be a Player
 * holding a BOYUTINCISI, and one is taken after the teleport command is issued. A saved dimension
 * equal to the current one uses a plain tp command followed by delayed particles and sound, while
 * any other dimension goes through an "execute in" command.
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
 * Holds only the static entry point; no state is kept between calls.
 */
public class Button6TeleportProcedure {
	/**
	 * x, y, z serve only as the effect position: sounds play there, and the delayed particles use
	 * x + 0.5 and z + 0.5. For x = 10 and z = -4 they centre on 10.5, -3.5. A null entity returns
	 * before any capability lookup.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The capability is looked up again for every read. If it is absent, each lookup falls
		// back to a fresh PlayerVariables, so that class's defaults are used. When isRemote is
		// false, no item is needed.
		if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
			// dimension6 holds the text "null" while slot 6 is unsaved, the same sentinel
			// Button7ResetProcedure writes for slot 7. Only a saved slot gets past this check.
			if (!(((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension6).equals("null"))) {
				// The first particle burst marks the entity's position before it moves, and only a
				// ServerLevel can send it.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123746_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
				{
					// A server-side level plays the sound for nearby players with no excluded
					// player. A client level plays it locally instead, so the same block works on
					// either side.
					Level _level = world instanceof Level ? (Level) world : null;
					if (_level != null) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
				}
				// Both sides are the text form of a dimension key, the form the save procedure
				// stores. Equal strings mean the entity is already in the saved dimension, so a
				// same-dimension tp is enough.
				if (("" + entity.m_9236_().m_46472_())
						.equals(("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension6))) {
					// Commands run only on the server, through its command manager, at permission
					// level 4 with the entity as @s. x6 and z6 are rounded and given a ".0"
					// suffix, so 120.4 becomes "120.0". y6 is concatenated unrounded.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
								entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								("tp @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x6) + ".0"
										+ " " + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y6
										+ " " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z6) + ".0"));
					// The follow-up effects are queued with a delay of 5 so they land after the
					// tp. The lambda reads the entity's position when it runs, so the second burst
					// shows at the destination while the first marks the centred start point.
					AdvancedTeleportersMod.queueServerWork(5, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, x + 0.5, (y), z + 0.5, 80, 0.5, 1.5, 0.5, 0.0001);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
						{
							// This is the same teleport sound as before the jump, replayed at the
							// original x, y, z.
							Level _level = world instanceof Level ? (Level) world : null;
							if (_level != null) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1,
											1, false);
								}
							}
						}
					});
				} else {
					// The dimension string is cut down from "ResourceKey[minecraft:dimension /
					// minecraft:the_nether]" to " minecraft:the_nether". The space kept in front
					// of it is what separates the id from "execute in". The coordinates are
					// whole numbers without ".0" here, unlike the tp branch.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
								entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								("execute in"
										+ (("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension6)
												.replace("ResourceKey[minecraft:dimension /", "").replace("]", ""))
										+ " run teleport @s "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x6)
										+ " "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y6)
										+ " "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z6)));
					// The cross-dimension branch has no queued effects. Instead, a second command
					// plays the vanilla portal travel sound to the entity alone.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
								entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								("playsound minecraft:block.portal.travel master @s"));
				}
				// This runs after either branch, so the success message and menu close happen at
				// once, before the queued effects of the same-dimension path.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You have teleported to Teleporter 6."), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			} else {
				// An unsaved slot only informs the player; nothing moves.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You should choose an active teleporter!"), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		} else if (entity instanceof Player _plr && _plr.m_150109_().m_36063_(new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get()))) {
			// This is reached only when isRemote is true and the player's inventory contains a
			// BOYUTINCISI. The item is checked here but taken only once a teleport command has
			// been issued, so an unsaved slot costs nothing.
			if (!(((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension6).equals("null"))) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123746_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
				{
					Level _level = world instanceof Level ? (Level) world : null;
					if (_level != null) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
				}
				// This uses the same dimension test and the same command text as the free path.
				if (("" + entity.m_9236_().m_46472_()).equals(("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension6))) {
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
								entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								("tp @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x6) + ".0 "
										+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y6 + " "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z6) + ".0"));
					// Takes 1 BOYUTINCISI after the tp command, picking stacks whose m_41720_
					// value matches that of a new BOYUTINCISI stack.
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get());
						_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
					}
					AdvancedTeleportersMod.queueServerWork(5, () -> {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, x + 0.5, (y), z + 0.5, 80, 0.5, 1.5, 0.5, 0.0001);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
						{
							Level _level = world instanceof Level ? (Level) world : null;
							if (_level != null) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
						{
							// This extra sound plays only on the paid path. Its id has no
							// namespace, so ResourceLocation resolves it under minecraft.
							Level _level = world instanceof Level ? (Level) world : null;
							if (_level != null) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
					});
				} else {
					// This is the cross-dimension command built as in the free path, with all
					// three coordinates rounded and no ".0" suffix.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
								entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								("execute in"
										+ (("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension6)
												.replace("ResourceKey[minecraft:dimension /", "").replace("]", ""))
										+ " run teleport @s "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x6) + " "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y6) + " "
										+ Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z6)));
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
								entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								("playsound minecraft:block.portal.travel master @s"));
					// Here the item is taken after both commands, and no queued effects follow.
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get());
						_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
					}
				}
				// The success message and menu close are the same as on the free path.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You have teleported to Teleporter 6."), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			} else {
				// When the slot is unsaved, nothing moves and no item is taken.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You should choose an active teleporter!"), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		} else {
			// isRemote is true but the entity is not a Player holding a BOYUTINCISI. A non-Player
			// entity gets no message, and nothing else happens.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You need 1 Dimension pearl to teleport!"), false);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
