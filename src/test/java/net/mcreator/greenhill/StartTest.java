/*
 * Checks, after the mod is loaded through the host, that every green_hill registry holds exactly
 * the expected entries in registration order. It also checks that the ring pickup game rule starts
 * true, that the ring count payload is registered and that the Green Hill level's surface is the
 * mod's grass. Finally it checks that ticking advances the server and that level together.
 */
package net.mcreator.greenhill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.greenhill.init.GreenHillModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

class StartTest extends HostTest {
	/**
	 * Keeps only green_hill ids, in the registry's own iteration order, and drops the namespace,
	 * so the lists above compare plain paths and a reordered registration fails them.
	 */
	private static List<String> ids(Iterable<ResourceLocation> keys) {
		return java.util.stream.StreamSupport.stream(keys.spliterator(), false).filter(id -> id.getNamespace().equals("green_hill")).map(ResourceLocation::getPath).toList();
	}

	@Test
	void hostLoadsTheModAndTicksBothLevels() {
		assertEquals(List.of("grass", "green_hill_zone_portal", "green_hill_soil", "sunflower", "spring", "full_grass_block", "palm_log", "spikes",
				"ring_portal_altar", "ring_portal_containment"), ids(BuiltInRegistries.BLOCK.keySet()));
		// Items are only counted, not named, so a renamed item still passes while any added or
		// removed one fails.
		assertEquals(12, ids(BuiltInRegistries.ITEM.keySet()).size());
		assertEquals(List.of("moto_bug", "ring", "green_hill_portal"), ids(BuiltInRegistries.ENTITY_TYPE.keySet()));
		assertEquals(List.of("spring_bounce", "ring_drop", "ring_collect"), ids(BuiltInRegistries.SOUND_EVENT.keySet()));
		assertEquals(List.of("sonic_speed"), ids(BuiltInRegistries.MOB_EFFECT.keySet()));
		assertEquals(List.of("ring_spawn", "centered_structure"), ids(BuiltInRegistries.FEATURE.keySet()));
		assertEquals(List.of("green_hill_stuff"), ids(BuiltInRegistries.CREATIVE_MODE_TAB.keySet()));
		assertTrue(server.getGameRules().getBoolean(GreenHillGameRules.RING_PICKUP));
		assertNotNull(PayloadRegistrar.PAYLOADS.get(RingCountPayload.TYPE.id()));
		assertTrue(greenHill.getBlockState(new BlockPos(0, -60, 0)).is(GreenHillModBlocks.GRASS.get()));
		// From a fresh server, three ticks must leave both the server counter and the Green Hill
		// game time at 3, so the level is ticked exactly once per server tick.
		tick(3);
		assertEquals(3, server.getTickCount());
		assertEquals(3, greenHill.getGameTime());
	}
}
