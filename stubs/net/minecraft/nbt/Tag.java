// Stand-in for Minecraft's net.minecraft.nbt.Tag: an NBT value that writes its own payload.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
	byte m_7060_();

	void m_6434_(DataOutput output) throws IOException;
}
