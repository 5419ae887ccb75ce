/*
 * Teleports the entity to the position and dimension stored in slot 5 of its player capability,
 * then reports the result in chat and closes the open screen. When the capability's isRemote flag
 * is false the jump is free. When it is true, the player must carry a BOYUTINCISI item, and one is
 * removed after the teleport command is issued. A slot whose dimension string equals "null" is
 * refused in both modes. Within the same dimension a tp command runs and particles and sounds are
 * queued to replay after the move; across dimensions an execute-in teleport runs, followed by a
 * portal travel sound command.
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

public class Button5TeleportProcedure {
    /**
     * The x, y, z arguments are the call's origin: they place the start sound and the delayed
     * departure particles, while the teleport target comes only from the capability fields. A null
     * entity is ignored.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // Every capability read here falls back to a fresh PlayerVariables when the entity has
        // none, so the field access itself never hits a missing capability. This flag alone
        // decides whether a pearl is required and charged.
        if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
            // The literal string "null" marks an empty slot; Button5ResetProcedure writes that
            // same marker for slot 5, so a reset slot lands in the "choose an active teleporter"
            // branch.
            if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension5.equals("null")) {
                // Departure particles are spawned at the entity's current position, before any
                // teleport command moves it, so they mark where it stood.
                if (world instanceof ServerLevel _level)
                    _level.m_8767_(ParticleTypes.f_123746_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
                if (world instanceof Level _level) {
                    // On the server the sound is broadcast to nearby players with no excluded
                    // player (null); on the client it is only played locally, so each side makes a
                    // single call.
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
                    } else {
                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
                    }
                }
                // Same dimension: plain tp, otherwise teleport across dimensions with "execute in"
                if (("" + entity.m_9236_().m_46472_()).equals("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension5)) {
                    {
                        // The tp string rounds x and z and appends ".0", while y is appended as
                        // the raw double. With stored 100, 64, -20 it reads "tp @s 100.0 64.0
                        // -20.0".
                        Entity _ent = entity;
                        // The command is skipped on the client or when no server is attached. The
                        // source stack runs as the entity, at its position and level, with
                        // permission level 4 so tp is accepted for any player, and its command
                        // source discards the command's output.
                        if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
                            _ent.m_20194_().m_129892_().m_230957_(
                                    new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
                                            _ent.m_9236_().m_7654_(), _ent),
                                    "tp @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x5) + ".0 "
                                            + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y5 + " "
                                            + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z5) + ".0");
                        // The effects go through the mod's server work queue with a delay of 5, so
                        // they run after the tp. By then the entity position read inside the
                        // lambda is the arrival point, while the captured x, y, z still give the
                        // departure spot.
                        AdvancedTeleportersMod.queueServerWork(5, () -> {
                            // The departure burst is shifted half a block on x and z from the call
                            // position.
                            if (world instanceof ServerLevel _level)
                                _level.m_8767_(ParticleTypes.f_123746_, (x + 0.5), y, (z + 0.5), 80, 0.5, 1.5, 0.5, 0.0001);
                            // This second burst reads the entity's position when the queued work
                            // runs, so it appears at the destination.
                            if (world instanceof ServerLevel _level)
                                _level.m_8767_(ParticleTypes.f_123746_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
                            // The teleport sound is played again at the call position, not at the
                            // destination.
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
                                } else {
                                    _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
                                }
                            }
                        });
                    }
                } else {
                    {
                        // The same-dimension tp keeps the ".0" of the stored values, but here each
                        // coordinate is rounded with Math.round, so 10.6 becomes 11.
                        Entity _ent = entity;
                        // After the prefix and "]" are removed, "ResourceKey[minecraft:dimension /
                        // minecraft:the_nether]" leaves " minecraft:the_nether". Its leading space
                        // is what separates it from "execute in". Stored 100.4, 64, -20 give
                        // "execute in minecraft:the_nether run teleport @s 100 64 -20".
                        if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
                            _ent.m_20194_().m_129892_().m_230957_(
                                    new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
                                            _ent.m_9236_().m_7654_(), _ent),
                                    "execute in" + ("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension5)
                                            .replace("ResourceKey[minecraft:dimension /", "").replace("]", "") + " run teleport @s "
                                            + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x5) + " "
                                            + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y5) + " "
                                            + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z5));
                    }
                    {
                        // The portal travel sound is sent to the entity alone by command, and this
                        // branch queues no delayed particles or sounds.
                        Entity _ent = entity;
                        if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
                            _ent.m_20194_().m_129892_().m_230957_(
                                    new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
                                            _ent.m_9236_().m_7654_(), _ent),
                                    "playsound minecraft:block.portal.travel master @s");
                    }
                }
                // The success message goes out only from the server, as a chat line rather than an
                // action-bar line (false). It is sent even if the teleport command failed, because
                // the command result is never checked.
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_("You have teleported to Teleporter 5."), (false));
                // Closing the container dismisses the open screen on whichever side runs this
                // procedure, so the menu never stays open after a jump or a refusal.
                if (entity instanceof Player _player)
                    _player.m_6915_();
            } else {
                // Reached when slot 5 holds the "null" marker: nothing is teleported, and no
                // effects play.
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_("You should choose an active teleporter!"), (false));
                if (entity instanceof Player _player)
                    _player.m_6915_();
            }
        } else {
            // Teleporting with the remote costs one dimension pearl
            if (entity instanceof Player _plr && _plr.m_150109_().m_36063_(new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get()))) {
                // Only a Player whose inventory contains the pearl item gets here. The slot is
                // still checked first, so an empty slot refuses the jump without taking a pearl.
                if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension5.equals("null")) {
                    if (world instanceof ServerLevel _level)
                        _level.m_8767_(ParticleTypes.f_123746_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
                    if (world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
                        } else {
                            _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
                        }
                    }
                    // Both sides are compared as strings of the dimension key. A stored value
                    // therefore counts as the current dimension only when it uses that exact
                    // toString form.
                    if (("" + entity.m_9236_().m_46472_()).equals("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension5)) {
                        {
                            Entity _ent = entity;
                            // This builds the same tp command as the free branch, with x and z
                            // rounded to ".0" and y taken as stored.
                            if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
                                _ent.m_20194_().m_129892_().m_230957_(
                                        new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
                                                _ent.m_9236_().m_7654_(), _ent),
                                        "tp @s " + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x5) + ".0 "
                                                + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y5 + " "
                                                + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z5) + ".0");
                            if (entity instanceof Player _player) {
                                ItemStack _stktoremove = new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get());
                                // The predicate compares only the Item, ignoring count and NBT,
                                // and the limit of 1 removes a single item even from a larger
                                // stack. The player inventory menu's crafting slots are passed in
                                // as well, so a pearl there can also be taken.
                                _player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
                            }
                            // Unlike the free branch, the queued effects here add a second sound
                            // at the call position after the teleport sound.
                            AdvancedTeleportersMod.queueServerWork(5, () -> {
                                if (world instanceof ServerLevel _level)
                                    _level.m_8767_(ParticleTypes.f_123746_, (x + 0.5), y, (z + 0.5), 80, 0.5, 1.5, 0.5, 0.0001);
                                if (world instanceof ServerLevel _level)
                                    _level.m_8767_(ParticleTypes.f_123746_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 80, 0.5, 1.5, 0.5, 0.0001);
                                if (world instanceof Level _level) {
                                    if (!_level.m_5776_()) {
                                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1);
                                    } else {
                                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("advanced_teleporters:teleport")), SoundSource.PLAYERS, 1, 1, false);
                                    }
                                }
                                // This sound id has no namespace, so ResourceLocation resolves it
                                // in the minecraft namespace.
                                if (world instanceof Level _level) {
                                    if (!_level.m_5776_()) {
                                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death")), SoundSource.PLAYERS, 1, 1);
                                    } else {
                                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_eye.death")), SoundSource.PLAYERS, 1, 1, false);
                                    }
                                }
                            });
                        }
                    } else {
                        {
                            Entity _ent = entity;
                            // This uses the same stripped dimension id and rounded coordinates as
                            // the free cross-dimension teleport.
                            if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
                                _ent.m_20194_().m_129892_().m_230957_(
                                        new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
                                                _ent.m_9236_().m_7654_(), _ent),
                                        "execute in" + ("" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension5)
                                                .replace("ResourceKey[minecraft:dimension /", "").replace("]", "") + " run teleport @s "
                                                + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x5) + " "
                                                + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y5) + " "
                                                + Math.round((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z5));
                        }
                        {
                            Entity _ent = entity;
                            // The portal sound is sent to the entity alone, as in the free branch.
                            if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
                                _ent.m_20194_().m_129892_().m_230957_(
                                        new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
                                                _ent.m_9236_().m_7654_(), _ent),
                                        "playsound minecraft:block.portal.travel master @s");
                        }
                        // The pearl is taken after both commands have run, whether or not the
                        // teleport succeeded. There is no queued effect block in this branch.
                        if (entity instanceof Player _player) {
                            ItemStack _stktoremove = new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get());
                            _player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
                        }
                    }
                    // Same success message and screen close as the free branch, shown after the
                    // pearl has been charged.
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(Component.m_237113_("You have teleported to Teleporter 5."), (false));
                    if (entity instanceof Player _player)
                        _player.m_6915_();
                } else {
                    // Slot 5 is empty, so the player is refused without a pearl being removed.
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(Component.m_237113_("You should choose an active teleporter!"), (false));
                    if (entity instanceof Player _player)
                        _player.m_6915_();
                }
            } else {
                // A player without the pearl, or any non-player entity, lands here. Only players
                // see the message and get their screen closed.
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(Component.m_237113_("You need 1 Dimension pearl to teleport!"), (false));
                if (entity instanceof Player _player)
                    _player.m_6915_();
            }
        }
    }
}
