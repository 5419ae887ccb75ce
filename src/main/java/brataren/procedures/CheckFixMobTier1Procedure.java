/*
 * Restores a missing tier 1 mob above the block at x, y, z. If no Tier1mobEntity is found in a
 * 1-wide box centred on (x, y+1, z), the block at y+1 is cleared and a new TIER_1MOB is spawned
 * there with zero velocity. A LIGHT block is then placed in that same spot. When a mob is already
 * present, nothing changes.
 */
package brataren.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import brataren.entity.Tier1mobEntity;
import brataren.init.AdvancedTeleportersModBlocks;
import brataren.init.AdvancedTeleportersModEntities;

public class CheckFixMobTier1Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_6443_(Tier1mobEntity.class, AABB.m_165882_(new Vec3(x, (y + 1), z), 1, 1, 1), e -> true).isEmpty()) {
			world.m_46961_(BlockPos.m_274561_(x, (y + 1), z), false);
			if (world instanceof ServerLevel _level) {
				// The spawn happens only on a ServerLevel, but the block is still cleared and
				// replaced on any level. BlockPos.m_274561_ floors its arguments, so for x = 10
				// both 10 and 10.5 land in block column 10.
				Entity entityToSpawn = AdvancedTeleportersModEntities.TIER_1MOB.get().m_262496_(_level, BlockPos.m_274561_((x + 0.5), (y + 1), (z + 0.5)), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.m_20334_(0, 0, 0);
				}
			}
			// Flag 3 both notifies neighbours and sends the change to clients. The block is placed
			// after the spawn, into the space the mob now occupies.
			world.m_7731_(BlockPos.m_274561_(x, (y + 1), z), AdvancedTeleportersModBlocks.LIGHT.get().m_49966_(), 3);
		}
	}
}
