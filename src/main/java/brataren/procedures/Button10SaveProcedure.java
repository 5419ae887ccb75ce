package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

/**
 * 插槽10保存过程
 * 
 * 作用：将玩家当前位置保存到传送器插槽10
 * 
 * 保存的信息：
 * - 玩家当前的 X, Y, Z 坐标（四舍五入）
 * - 玩家所在的维度名称
 * 
 * 限制：
 * - 使用遥控器时不能保存坐标
 */
public class Button10SaveProcedure {
	/**
	 * Saves the entity's current block position and dimension into slot 10. The GUI is closed on
	 * both branches.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		
		// 检查是否是远程控制器，如果是则不允许保存
		if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
			// 保存 X 坐标（四舍五入）
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						// Math.round on a double gives a long, and halves round up. For example,
						// -3.5 becomes -3 and 3.5 becomes 4.
						capability.x10 = Math.round(entity.m_20185_());
						capability.syncPlayerVariables(entity);
					});
			
			// 保存 Y 坐标（四舍五入）
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.y10 = Math.round(entity.m_20186_());
						capability.syncPlayerVariables(entity);
					});
			
			// 保存 Z 坐标（四舍五入）
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.z10 = Math.round(entity.m_20189_());
						capability.syncPlayerVariables(entity);
					});
			
			// 保存维度名称
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						// Stores the string form of the level's resource key. It must differ from
						// "null" so that a saved slot can be told apart from a reset one.
						capability.dimension10 = "" + entity.m_9236_().m_46472_();
						capability.syncPlayerVariables(entity);
					});
			
			// 显示保存成功消息
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Coordinates are saved to Teleporter 10."), false);
			
			// 关闭 GUI
			if (entity instanceof Player _player)
				_player.m_6915_();
		} else {
			// 如果是远程控制器，显示错误消息
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You cannot save coordinates with teleporter remote."), false);
			
			// 关闭 GUI
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
