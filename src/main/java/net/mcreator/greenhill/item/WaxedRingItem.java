/*
 * An item with default properties whose getName always returns the fixed English text Waxed Ring,
 * whatever language is selected.
 */
package net.mcreator.greenhill.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class WaxedRingItem extends Item {
	public WaxedRingItem() {
		super(new Item.Properties());
	}

	@Override
	public Component getName(ItemStack stack) {
		return Component.literal("Waxed Ring");
	}
}
