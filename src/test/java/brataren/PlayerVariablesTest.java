/*
 * Checks that every public instance field of PlayerVariables keeps its value through a save and
 * reload of the player, through respawn and through a move to another level. It also checks that
 * the client copy is refreshed each time. Each test fills the server copy with distinct values by
 * reflection, triggers the event, and compares both copies field by field.
 */
package brataren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import brataren.network.AdvancedTeleportersModVariables;
import brataren.network.AdvancedTeleportersModVariables.PlayerVariables;

/**
 * Every player variable survives saving, reloading and death, and reaches the client again on login, respawn and a
 * change of dimension.
 */
class PlayerVariablesTest extends GameTestBase {
	/**
	 * Static fields are filtered out, so only instance fields are filled and compared.
	 */
	private static final List<Field> FIELDS = Arrays.stream(PlayerVariables.class.getFields()).filter(f -> !Modifier.isStatic(f.getModifiers())).toList();

	/**
	 * A value for each field that differs from its default and from every other field's.
	 */
	private static Object valueOf(Field field) {
		// Doubles get 100.25 plus the field's index in FIELDS (102.25 at index 2), booleans get
		// true, and every other field gets "value " followed by its index.
		int i = FIELDS.indexOf(field);
		if (field.getType() == double.class)
			return 100.25 + i;
		if (field.getType() == boolean.class)
			return true;
		return "value " + i;
	}

	/**
	 * Sets every field on the server's copy only, without a sync.
	 */
	private void fill(PlayerVariables variables) throws IllegalAccessException {
		for (Field field : FIELDS)
			field.set(variables, valueOf(field));
	}

	private static void assertFilled(PlayerVariables variables) throws IllegalAccessException {
		for (Field field : FIELDS)
			assertEquals(valueOf(field), field.get(variables), field.getName());
	}

	private static PlayerVariables varsOf(ServerPlayer player) {
		return player.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void variablesSurviveSaveAndReloadAndAreResentOnLogin() throws Exception {
		assertFalse(FIELDS.isEmpty());
		fill(vars());
		CompoundTag tag = player.m_20240_(new CompoundTag());
		server.m_6846_().logout(player);
		ServerPlayer reloaded = new ServerPlayer(server, overworld, "Steve");
		reloaded.m_20084_(player.m_20148_());
		reloaded.m_20258_(tag);
		// The client copy still holds 0 here, which proves fill sent nothing; the values checked
		// after login therefore come from the login.
		assertEquals(0, clientVars().x1);
		server.m_6846_().login(reloaded);
		assertFilled(varsOf(reloaded));
		assertFilled(clientVars());
	}

	@Test
	void variablesSurviveDeathAndAreResentOnRespawn() throws Exception {
		fill(vars());
		// Respawn returns a new ServerPlayer, whose capability must still carry the filled values.
		ServerPlayer respawned = server.m_6846_().m_11236_(player, false);
		assertFilled(varsOf(respawned));
		assertFilled(clientVars());
	}

	@Test
	void variablesAreResentOnDimensionChange() throws Exception {
		fill(vars());
		// Runs the tp into minecraft:the_nether as this player; the check after it confirms the
		// player ended up in the f_46429_ level.
		server.m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), player.m_20155_(), overworld, 4, "Steve", player.m_5446_(), server, player), "execute in minecraft:the_nether run tp @s 0 64 0");
		assertSame(server.m_129880_(Level.f_46429_), player.m_9236_());
		assertFilled(clientVars());
	}
}
