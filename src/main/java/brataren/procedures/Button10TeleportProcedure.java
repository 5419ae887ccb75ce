package brataren.procedures;

/**
 * 插槽10传送过程（空实现）
 */
public class Button10TeleportProcedure {
	/**
	 * Has no body, so pressing the slot 10 teleport button does nothing here.
	 */
	public static void execute() {
	}
}
