/*
 * A plain item whose only customization is uncommon rarity, which tints its displayed name.
 */
package net.mcreator.greenhill.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RingItem extends Item {
	public RingItem() {
		super(new Item.Properties().rarity(Rarity.UNCOMMON));
	}
}
