// Stand-in for the host.
package net.minecraft.nbt;

import java.util.*;

// Values are kept as Java objects; their NBT type ids are worked out from their class.
public class CompoundTag {
	private final Map<String, Object> tags = new HashMap<>();

	public void put(String key, Object value) {
		tags.put(key, value);
	}

	public void putString(String key, String value) {
		tags.put(key, value);
	}

	public void putInt(String key, int value) {
		tags.put(key, value);
	}

	public void putLong(String key, long value) {
		tags.put(key, value);
	}

	public void putFloat(String key, float value) {
		tags.put(key, value);
	}

	public void putDouble(String key, double value) {
		tags.put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	// Type 99 matches any number, as in the host.
	public boolean contains(String key, int type) {
		Object value = tags.get(key);
		return value != null && (typeOf(value) == type || type == 99 && value instanceof Number);
	}

	public String getString(String key) {
		return tags.get(key) instanceof String s ? s : "";
	}

	public int getInt(String key) {
		return number(key).intValue();
	}

	public long getLong(String key) {
		return number(key).longValue();
	}

	public float getFloat(String key) {
		return number(key).floatValue();
	}

	public double getDouble(String key) {
		return number(key).doubleValue();
	}

	public boolean getBoolean(String key) {
		return number(key).byteValue() != 0;
	}

	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	/**
	 * The element type is ignored; the host returns an empty list when a non-empty list holds
	 * another type.
	 */
	public ListTag getList(String key, int type) {
		return tags.get(key) instanceof ListTag list ? list : new ListTag();
	}

	private Number number(String key) {
		return tags.get(key) instanceof Number n ? n : 0;
	}

	static int typeOf(Object value) {
		return switch (value) {
			case Byte b -> 1;
			case Short s -> 2;
			case Integer i -> 3;
			case Long l -> 4;
			case Float f -> 5;
			case Double d -> 6;
			case byte[] a -> 7;
			case String s -> 8;
			case ListTag l -> 9;
			case CompoundTag c -> 10;
			case int[] a -> 11;
			default -> 12;
		};
	}
}
