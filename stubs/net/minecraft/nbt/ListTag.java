// Stand-in for the host.
package net.minecraft.nbt;

import java.util.*;

/**
 * No single element type is enforced, unlike the host's list tag.
 */
public class ListTag extends ArrayList<Object> {
	public CompoundTag getCompound(int index) {
		return get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public int getInt(int index) {
		return get(index) instanceof Number n ? n.intValue() : 0;
	}
}
