/*
 * Makes sure a tier 3 mob stands one block above the given position. If no Tier3MobEntity is found
 * in a one-block box centred there, it breaks the block at that spot, summons a new mob at the
 * block centre with zero motion, and then places the default state of DIA_LIGHT in that same cell.
 */
package brataren.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import brataren.entity.Tier3MobEntity;
import brataren.init.AdvancedTeleportersModBlocks;
import brataren.init.AdvancedTeleportersModEntities;

public class CheckFixMobTier3Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The box is 1x1x1 around (x, y + 1, z), so only a mob overlapping that cell counts; any
		// match ends the call with the world unchanged.
		if (!world.m_6443_(Tier3MobEntity.class, AABB.m_165882_(new Vec3(x, y + 1, z), 1, 1, 1), e -> true).isEmpty())
			return;
		// The false argument breaks the block without dropping items, which clears the cell before
		// the mob spawns.
		world.m_46961_(BlockPos.m_274561_(x, y + 1, z), false);
		if (world instanceof ServerLevel _level) {
			// Spawning needs a ServerLevel; on any other accessor no mob appears, but the block is
			// still broken and replaced. The +0.5 offsets centre the mob on the block.
			Entity entityToSpawn = AdvancedTeleportersModEntities.TIER_3_MOB.get().m_262496_(_level, BlockPos.m_274561_(x + 0.5, y + 1, z + 0.5), MobSpawnType.MOB_SUMMONED);
			if (entityToSpawn != null) {
				entityToSpawn.m_20334_(0, 0, 0);
			}
		}
		// Flag 3 updates neighbours and sends the change to clients.
		world.m_7731_(BlockPos.m_274561_(x, y + 1, z), AdvancedTeleportersModBlocks.DIA_LIGHT.get().m_49966_(), 3);
	}
}
