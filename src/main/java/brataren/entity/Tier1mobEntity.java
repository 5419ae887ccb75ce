package brataren.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import brataren.init.AdvancedTeleportersModEntities;

public class Tier1mobEntity extends PathfinderMob {
	public Tier1mobEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AdvancedTeleportersModEntities.TIER_1MOB.get(), world);
	}

	public Tier1mobEntity(EntityType<Tier1mobEntity> type, Level world) {
		super(type, world);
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
