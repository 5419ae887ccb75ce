// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour: block properties, accepted but not kept.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

/**
 * The constructor ignores its properties, and each Properties setter returns this with its
 * arguments dropped, unlike Minecraft, which keeps them.
 */
public abstract class BlockBehaviour {
	protected BlockBehaviour(Properties properties) {
	}

	public static class Properties {
		public static Properties m_284310_() {
			return new Properties();
		}

		public Properties m_60913_(float destroyTime, float explosionResistance) {
			return this;
		}

		public Properties m_60953_(ToIntFunction<BlockState> lightLevel) {
			return this;
		}

		public Properties m_60910_() {
			return this;
		}

		public Properties m_60955_() {
			return this;
		}
	}
}
