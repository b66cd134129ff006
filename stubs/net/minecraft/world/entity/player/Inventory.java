// Stand-in for the host.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public ItemStack offhand = ItemStack.EMPTY;
	public int selected;

	// Tops up stacks of the same item first, then fills empty slots; false when some is left over.
	public boolean add(ItemStack stack) {
		for (ItemStack slot : items) {
			// Stacks merge by item alone here, unlike the game, which also needs matching
			// components.
			if (!slot.isEmpty() && slot.getItem() == stack.getItem()) {
				int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
				slot.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
			if (items.get(i).isEmpty()) {
				items.set(i, stack.copy());
				stack.setCount(0);
			}
		}
		return stack.isEmpty();
	}
}
