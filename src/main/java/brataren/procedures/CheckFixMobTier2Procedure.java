/*
 * Restores a missing tier 2 mob above the block at x, y, z. If no Tier2mobEntity is found in a
 * 1-wide box centred on (x, y+1, z), the block at y+1 is cleared and a new TIER_2MOB is spawned
 * there with zero velocity. A GOLDLIGHT block is then placed in that same spot. When a mob is
 * already present, nothing changes.
 */
package brataren.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import brataren.entity.Tier2mobEntity;
import brataren.init.AdvancedTeleportersModBlocks;
import brataren.init.AdvancedTeleportersModEntities;

public class CheckFixMobTier2Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_6443_(Tier2mobEntity.class, AABB.m_165882_(new Vec3(x, (y + 1), z), 1, 1, 1), e -> true).isEmpty()) {
			world.m_46961_(BlockPos.m_274561_(x, (y + 1), z), false);
			if (world instanceof ServerLevel _level) {
				// The spawn happens only on a ServerLevel, but the block is still cleared and
				// replaced on any level. BlockPos.m_274561_ floors its arguments, so for z = 4
				// both 4 and 4.5 land in block column 4.
				Entity entityToSpawn = AdvancedTeleportersModEntities.TIER_2MOB.get().m_262496_(_level, BlockPos.m_274561_((x + 0.5), (y + 1), (z + 0.5)), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.m_20334_(0, 0, 0);
				}
			}
			// Flag 3 both notifies neighbours and sends the change to clients. The block goes in
			// after the spawn, at the mob's position.
			world.m_7731_(BlockPos.m_274561_(x, (y + 1), z), AdvancedTeleportersModBlocks.GOLDLIGHT.get().m_49966_(), 3);
		}
	}
}
