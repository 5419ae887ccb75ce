package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

/**
 * 插槽12保存过程
 * 
 * 作用：将玩家当前位置保存到传送器插槽12
 */
public class Button12SaveProcedure {
	/**
	 * Same as the slot 10 save but targets slot 12. The isRemote check uses a fresh default
	 * PlayerVariables when the capability is absent.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		
		// 检查是否是远程控制器，如果是则不允许保存
		if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
			// 保存 X 坐标（四舍五入）
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						// Rounds half up to a long. For example, 10.5 becomes 11 and -0.5 becomes
						// 0.
						capability.x12 = Math.round(entity.m_20185_());
						capability.syncPlayerVariables(entity);
					});
			
			// 保存 Y 坐标（四舍五入）
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.y12 = Math.round(entity.m_20186_());
						capability.syncPlayerVariables(entity);
					});
			
			// 保存 Z 坐标（四舍五入）
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.z12 = Math.round(entity.m_20189_());
						capability.syncPlayerVariables(entity);
					});
			
			// 保存维度名称
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						// Keeps the key's string form, which is compared against the "null" reset
						// marker.
						capability.dimension12 = "" + entity.m_9236_().m_46472_();
						capability.syncPlayerVariables(entity);
					});
			
			// 显示保存成功消息
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Coordinates are saved to Teleporter 12."), false);
			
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
