// Stand-in for the host.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
	/**
	 * Here air is no block item.
	 */
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item HONEYCOMB = register("honeycomb", new Item(new Item.Properties()));
	public static final Item IRON_AXE = register("iron_axe", new AxeItem(new Item.Properties().durability(250)));

	private Items() {
	}

	private static Item register(String name, Item item) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
	}
}
