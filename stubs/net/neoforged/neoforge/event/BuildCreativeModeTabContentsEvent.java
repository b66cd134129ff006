// Stand-in for the host.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

// Posted on the mod bus after a tab has listed its own items, to add more to it.
public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
	private final CreativeModeTab tab;
	private final CreativeModeTab.Output output;

	public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, CreativeModeTab.Output output) {
		this.tab = tab;
		this.output = output;
	}

	public CreativeModeTab getTab() {
		return tab;
	}

	public void accept(ItemLike item) {
		output.accept(item);
	}
}
