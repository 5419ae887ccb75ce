package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

/**
 * 插槽10重置过程
 * 
 * 作用：清除插槽10中保存的坐标和维度信息
 * 
 * 重置的信息：
 * - x10, y10, z10: 坐标重置为 0
 * - dimension10: 维度重置为 "null"
 */
public class Button10ResetProcedure {
	/**
	 * Clears slot 10 back to the same values as a slot that was never saved. The dimension is the
	 * literal text "null", not a null reference, so readers compare against that string.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		
		// 重置 X 坐标为 0
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Each field is written and synced in its own capability lookup, so one reset sends
			// four sync calls. An entity without the capability is left unchanged but still gets
			// the message and the GUI closes.
			capability.x10 = 0;
			capability.syncPlayerVariables(entity);
		});
		
		// 重置 Y 坐标为 0
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.y10 = 0;
			capability.syncPlayerVariables(entity);
		});
		
		// 重置 Z 坐标为 0
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.z10 = 0;
			capability.syncPlayerVariables(entity);
		});
		
		// 重置维度为 "null"
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.dimension10 = "null";
			capability.syncPlayerVariables(entity);
		});
		
		// 显示重置成功消息
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Teleporter 10 Reset."), false);
		
		// 关闭 GUI
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
