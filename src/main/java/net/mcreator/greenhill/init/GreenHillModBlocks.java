/*
 * Declares the mod's blocks in a NeoForge deferred block register, one holder per block built from
 * its no-argument constructor. The holders only resolve once the register has taken part in
 * registration, and calling get() on one before that throws. Other classes, such as the creative
 * tab, reach the blocks through these holders rather than through the block classes.
 */
package net.mcreator.greenhill.init;

import net.mcreator.greenhill.block.FullGrassBlockBlock;
import net.mcreator.greenhill.block.GrassBlock;
import net.mcreator.greenhill.block.GreenHillSoilBlock;
import net.mcreator.greenhill.block.GreenHillZonePortalBlock;
import net.mcreator.greenhill.block.PalmLogBlock;
import net.mcreator.greenhill.block.RingPortalAltarBlock;
import net.mcreator.greenhill.block.RingPortalContainmentBlock;
import net.mcreator.greenhill.block.SpikesBlock;
import net.mcreator.greenhill.block.SpringBlock;
import net.mcreator.greenhill.block.SunflowerBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GreenHillModBlocks {
	/**
	 * Every id registered here becomes green_hill:<name>, for example green_hill:spring. The item,
	 * sound and tab registers in this code use the same namespace string.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("green_hill");
	/**
	 * Each constructor reference acts as a supplier, so a block object is only built when
	 * registration runs. Changing a name string changes the stored id, and blocks saved under the
	 * old id no longer resolve.
	 */
	public static final DeferredBlock<Block> GRASS = REGISTRY.register("grass", GrassBlock::new);
	public static final DeferredBlock<Block> GREEN_HILL_ZONE_PORTAL = REGISTRY.register("green_hill_zone_portal", GreenHillZonePortalBlock::new);
	public static final DeferredBlock<Block> GREEN_HILL_SOIL = REGISTRY.register("green_hill_soil", GreenHillSoilBlock::new);
	public static final DeferredBlock<Block> SUNFLOWER = REGISTRY.register("sunflower", SunflowerBlock::new);
	public static final DeferredBlock<Block> SPRING = REGISTRY.register("spring", SpringBlock::new);
	public static final DeferredBlock<Block> FULL_GRASS_BLOCK = REGISTRY.register("full_grass_block", FullGrassBlockBlock::new);
	public static final DeferredBlock<Block> PALM_LOG = REGISTRY.register("palm_log", PalmLogBlock::new);
	public static final DeferredBlock<Block> SPIKES = REGISTRY.register("spikes", SpikesBlock::new);
	public static final DeferredBlock<Block> RING_PORTAL_ALTAR = REGISTRY.register("ring_portal_altar", RingPortalAltarBlock::new);
	public static final DeferredBlock<Block> RING_PORTAL_CONTAINMENT = REGISTRY.register("ring_portal_containment", RingPortalContainmentBlock::new);
}
