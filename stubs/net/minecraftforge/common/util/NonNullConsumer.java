// Stand-in for Forge's net.minecraftforge.common.util.NonNullConsumer: a consumer of a present value.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
	void accept(T value);
}
