/*
 * Builds the mod's single creative-mode tab, which takes its title from a translation key and uses
 * the ring item as its icon. The tab is filled with the mod's items and block items. Because it
 * reads item and block holders inside suppliers, those registers must be populated before the
 * tab's contents are first shown.
 */
package net.mcreator.greenhill.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GreenHillModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "green_hill");
	/**
	 * The icon is a supplier, so the ring item is looked up only when the tab is drawn, by which
	 * time items exist.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GREEN_HILL_STUFF = REGISTRY.register("green_hill_stuff",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.green_hill.green_hill_stuff")).icon(() -> new ItemStack(GreenHillModItems.RING.get())).displayItems((parameters, tabData) -> {
				// Entries appear in the tab in the order they are accepted.
				tabData.accept(GreenHillModItems.RING.get());
				// Blocks are added through asItem(), which yields air for a block that has no
				// registered item.
				tabData.accept(GreenHillModBlocks.GRASS.get().asItem());
				tabData.accept(GreenHillModBlocks.GREEN_HILL_SOIL.get().asItem());
				tabData.accept(GreenHillModBlocks.SUNFLOWER.get().asItem());
				tabData.accept(GreenHillModBlocks.SPRING.get().asItem());
				tabData.accept(GreenHillModBlocks.FULL_GRASS_BLOCK.get().asItem());
				tabData.accept(GreenHillModBlocks.PALM_LOG.get().asItem());
				tabData.accept(GreenHillModBlocks.SPIKES.get().asItem());
				tabData.accept(GreenHillModItems.MOTO_BUG_SPAWN_EGG.get());
				tabData.accept(GreenHillModBlocks.RING_PORTAL_ALTAR.get().asItem());
				tabData.accept(GreenHillModBlocks.RING_PORTAL_CONTAINMENT.get().asItem());
			}).build());
}
