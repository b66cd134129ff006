// Stand-in for the host.
package net.minecraft.world.item;

import net.neoforged.neoforge.common.*;

public class AxeItem extends Item {
	public AxeItem(Properties properties) {
		super(properties);
	}

	@Override
	public boolean canPerformAction(ItemStack stack, ItemAbility ability) {
		// Only wax-off here; the game's axe also digs, strips and scrapes.
		return ability == ItemAbilities.AXE_WAX_OFF;
	}
}
