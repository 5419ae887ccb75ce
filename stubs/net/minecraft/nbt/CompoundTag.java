// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: named values, written and read in the game's binary NBT form (double, string, byte and nested compounds).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds and writes only byte, double, string and compound values, where the game's compound takes
 * every NBT type.
 */
public class CompoundTag implements Tag {
	private static final byte BYTE = 1, DOUBLE = 6, STRING = 8, COMPOUND = 10;
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	public Tag m_128365_(String key, Tag value) {
		// Returns the value just stored, where the game returns the tag it replaced, or null.
		values.put(key, value);
		return value;
	}

	public double m_128459_(String key) {
		return values.get(key) instanceof Double d ? d : 0;
	}

	public String m_128461_(String key) {
		return values.get(key) instanceof String s ? s : "";
	}

	public boolean m_128471_(String key) {
		return values.get(key) instanceof Byte b && b != 0;
	}

	public CompoundTag m_128469_(String key) {
		return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public Tag m_128423_(String key) {
		return values.get(key) instanceof Tag t ? t : null;
	}

	public boolean m_128441_(String key) {
		return values.containsKey(key);
	}

	@Override
	public byte m_7060_() {
		return COMPOUND;
	}

	@Override
	public void m_6434_(DataOutput output) throws IOException {
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			byte type = value instanceof Byte ? BYTE : value instanceof Double ? DOUBLE : value instanceof String ? STRING : ((Tag) value).m_7060_();
			output.writeByte(type);
			output.writeUTF(entry.getKey());
			if (value instanceof Byte b)
				output.writeByte(b);
			else if (value instanceof Double d)
				output.writeDouble(d);
			else if (value instanceof String s)
				output.writeUTF(s);
			else
				((Tag) value).m_6434_(output);
		}
		output.writeByte(0);
	}

	/**
	 * Reads the payload that m_6434_ writes.
	 */
	public static CompoundTag read(DataInput input) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (byte type = input.readByte(); type != 0; type = input.readByte()) {
			String key = input.readUTF();
			switch (type) {
				case BYTE -> tag.values.put(key, input.readByte());
				case DOUBLE -> tag.values.put(key, input.readDouble());
				case STRING -> tag.values.put(key, input.readUTF());
				case COMPOUND -> tag.values.put(key, read(input));
				// Any other type fails here, where the game reads every NBT type.
				default -> throw new IOException("Unknown tag type " + type);
			}
		}
		return tag;
	}
}
