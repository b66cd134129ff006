/*
 * Registers the mod's items under green_hill: two ring items, a spawn egg bound to the Moto Bug
 * type, and block items made through the block helper. Every entry is deferred, so blocks and
 * entity types are read only when the item is built, after their own registers have filled.
 */
package net.mcreator.greenhill.init;

import net.mcreator.greenhill.item.RingItem;
import net.mcreator.greenhill.item.WaxedRingItem;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Items of the "green_hill" namespace: the rings, the spawn egg and a block item for every block
 * but the Green Hill Zone portal, each under its block's id.
 */
public class GreenHillModItems {
	/**
	 * The register must be attached to the mod event bus before any of these holders can be read.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, "green_hill");
	public static final DeferredHolder<Item, Item> RING = REGISTRY.register("ring", RingItem::new);
	/**
	 * Declared second, yet RingsTest expects it last in the mod's creative tab, after the
	 * containment.
	 */
	public static final DeferredHolder<Item, Item> WAXED_RING = REGISTRY.register("waxed_ring", WaxedRingItem::new);
	/**
	 * The item id is grass, the block's own path, so each block and its item share a name.
	 */
	public static final DeferredHolder<Item, Item> GRASS = block(GreenHillModBlocks.GRASS);
	public static final DeferredHolder<Item, Item> GREEN_HILL_SOIL = block(GreenHillModBlocks.GREEN_HILL_SOIL);
	public static final DeferredHolder<Item, Item> SUNFLOWER = block(GreenHillModBlocks.SUNFLOWER);
	public static final DeferredHolder<Item, Item> SPRING = block(GreenHillModBlocks.SPRING);
	public static final DeferredHolder<Item, Item> FULL_GRASS_BLOCK = block(GreenHillModBlocks.FULL_GRASS_BLOCK);
	public static final DeferredHolder<Item, Item> PALM_LOG = block(GreenHillModBlocks.PALM_LOG);
	public static final DeferredHolder<Item, Item> SPIKES = block(GreenHillModBlocks.SPIKES);
	/**
	 * Red with a blue highlight, like the Moto Bug itself.
	 */
	public static final DeferredHolder<Item, Item> MOTO_BUG_SPAWN_EGG = REGISTRY.register("moto_bug_spawn_egg",
			() -> new DeferredSpawnEggItem(GreenHillModEntities.MOTO_BUG, 0xCC1B1B, 0x2F5FD0, new Item.Properties()));
	/**
	 * Declared after the spawn egg, and the creative tab lists both portal pieces after the egg in
	 * this same order.
	 */
	public static final DeferredHolder<Item, Item> RING_PORTAL_ALTAR = block(GreenHillModBlocks.RING_PORTAL_ALTAR);
	public static final DeferredHolder<Item, Item> RING_PORTAL_CONTAINMENT = block(GreenHillModBlocks.RING_PORTAL_CONTAINMENT);

	/**
	 * The id is read from the holder at once, but block.get() runs only inside the supplier, when
	 * items are built after blocks exist. Passing the same block twice would register one id
	 * twice.
	 */
	private static DeferredHolder<Item, Item> block(DeferredHolder<Block, Block> block) {
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
