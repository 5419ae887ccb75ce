package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

/**
 * 插槽12重置过程
 * 
 * 作用：清除插槽12中保存的坐标和维度信息
 */
public class Button12ResetProcedure {
	/**
	 * Same as the slot 10 reset but writes x12, y12, z12 and dimension12. Keep the "null" marker
	 * text identical across slots.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		
		// 重置 X 坐标为 0
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// One sync is sent per field. Without the capability nothing changes, yet the reset
			// message still shows.
			capability.x12 = 0;
			capability.syncPlayerVariables(entity);
		});
		
		// 重置 Y 坐标为 0
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.y12 = 0;
			capability.syncPlayerVariables(entity);
		});
		
		// 重置 Z 坐标为 0
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.z12 = 0;
			capability.syncPlayerVariables(entity);
		});
		
		// 重置维度为 "null"
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.dimension12 = "null";
			capability.syncPlayerVariables(entity);
		});
		
		// 显示重置成功消息
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Teleporter 12 Reset."), false);
		
		// 关闭 GUI
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
