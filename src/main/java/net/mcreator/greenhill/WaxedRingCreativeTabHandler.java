/*
 * Adds the waxed ring item to the Green Hill creative tab when that tab's contents are being
 * built.
 */
package net.mcreator.greenhill;

import net.mcreator.greenhill.init.GreenHillModItems;
import net.mcreator.greenhill.init.GreenHillModTabs;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public final class WaxedRingCreativeTabHandler {
	private WaxedRingCreativeTabHandler() {
	}

	public static void buildCreativeTab(BuildCreativeModeTabContentsEvent event) {
		// The event fires once for each tab, so the item is added only when the tab being built is
		// this one.
		if (event.getTab() == GreenHillModTabs.GREEN_HILL_STUFF.get()) {
			event.accept(GreenHillModItems.WAXED_RING.get());
		}
	}
}
