/*
 * A motionless tier 1 teleporter mob whose interaction runs Tier1clickProcedure at the mob's
 * position with the clicking player. It is built either from the registered TIER_1MOB type or from
 * a spawn packet, and its attribute builder sets two attributes on top of the Mob defaults.
 */
package brataren.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import brataren.init.AdvancedTeleportersModEntities;
import brataren.procedures.Tier1clickProcedure;

public class Tier1mobEntity extends PathfinderMob {
	/**
	 * The packet's contents are not read; the mob is rebuilt from the registered type.
	 */
	public Tier1mobEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AdvancedTeleportersModEntities.TIER_1MOB.get(), world);
	}

	public Tier1mobEntity(EntityType<Tier1mobEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The result depends only on the level's side and is fixed before the parent call and the
		// procedure run, so neither of them can change it.
		InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
		super.m_6071_(sourceentity, hand);
		Tier1clickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), sourceentity);
		return retval;
	}

	public static void init() {
	}

	/**
	 * The mob only stands in the teleporter frame as its visible body, so it never moves.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		return builder;
	}
}
