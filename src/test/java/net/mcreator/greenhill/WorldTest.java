/*
 * Drives the mod's world behaviour on a host server: Moto Bug spawning around players in the Green
 * Hill level, spike damage and knockback, spring launches, block item placement, the two world
 * features and entity rendering. Each test sets up blocks or players with the inherited join, hold
 * and clickTop helpers, advances ticks, then checks entity counts, health, motion, block states or
 * the vertices the renderer drew for each texture.
 */
package net.mcreator.greenhill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import host.Host;
import net.mcreator.greenhill.entity.GreenHillPortalEntity;
import net.mcreator.greenhill.entity.GreenHillRingEntity;
import net.mcreator.greenhill.entity.MotoBugEntity;
import net.mcreator.greenhill.init.GreenHillModBlocks;
import net.mcreator.greenhill.init.GreenHillModEntities;
import net.mcreator.greenhill.init.GreenHillModFeatures;
import net.mcreator.greenhill.init.GreenHillModItems;
import net.mcreator.greenhill.world.features.configurations.StructureFeatureConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.registries.DeferredBlock;

class WorldTest extends HostTest {
	/**
	 * The box reaches 100 blocks out from the player on every side, wide enough to take in the
	 * whole 23 to 58 block ring that the spawning test checks.
	 */
	private List<MotoBugEntity> motoBugs(ServerPlayer player) {
		return greenHill.getEntitiesOfClass(MotoBugEntity.class, player.getBoundingBox().inflate(100));
	}

	/**
	 * For example, "entity/ring" gives green_hill:textures/entity/ring.png.
	 */
	private static ResourceLocation texture(String path) {
		return ResourceLocation.fromNamespaceAndPath("green_hill", "textures/" + path + ".png");
	}

	@Test
	void motoBugsAreToppedUpOnTheModsGrassAroundPlayersInGreenHill() {
		ServerPlayer player = join(greenHill, 0.5, -59, 0.5);
		tick(240);
		List<MotoBugEntity> bugs = motoBugs(player);
		assertEquals(5, bugs.size());
		for (MotoBugEntity bug : bugs) {
			// Only horizontal distance is measured, so height is ignored; a bug at x 30.5, z 0.5
			// is 30 blocks away and passes.
			double distance = Math.hypot(bug.getX() - 0.5, bug.getZ() - 0.5);
			assertTrue(distance > 23 && distance < 58, "distance " + distance);
			assertTrue(greenHill.getBlockState(bug.blockPosition().below()).is(GreenHillModBlocks.GRASS.get()));
		}
		// A spawn egg used when five bugs already exist still adds one, taking the count to six.
		hold(player, GreenHillModItems.MOTO_BUG_SPAWN_EGG.get(), 1);
		clickTop(player, new BlockPos(3, -60, 3));
		assertEquals(6, motoBugs(player).size());
	}

	@Test
	void noMotoBugsOnPeacefulOrOffTheModsGrass() {
		// The first 60 ticks on peaceful must spawn nothing; normal difficulty is then restored so
		// the second half tests the floor alone.
		server.setDifficulty(Difficulty.PEACEFUL, true);
		ServerPlayer player = join(greenHill, 0.5, -59, 0.5);
		tick(60);
		server.setDifficulty(Difficulty.NORMAL, true);
		// Covers a 121 by 121 square around the player with full grass blocks, so no mod grass
		// block is left to spawn on and no bugs may appear.
		for (int x = -60; x <= 60; x++)
			for (int z = -60; z <= 60; z++)
				greenHill.setBlock(new BlockPos(x, -60, z), GreenHillModBlocks.FULL_GRASS_BLOCK.get().defaultBlockState(), 3);
		tick(60);
		assertTrue(motoBugs(player).isEmpty());
	}

	@Test
	void spikesHurtOncePerContactAndPushAway() {
		overworld.setBlock(new BlockPos(0, -60, 0), GreenHillModBlocks.SPIKES.get().defaultBlockState(), 3);
		// The player stands at 0.8, which is 0.3 past the spike's centre of 0.5 on both x and z,
		// so the push is positive on both axes.
		ServerPlayer player = join(overworld, 0.8, -60, 0.8);
		tick(5);
		assertEquals(15.0F, player.getHealth());
		assertEquals(0.3, player.getDeltaMovement().y);
		assertTrue(player.getDeltaMovement().x > 0 && player.getDeltaMovement().z > 0);
		// Leaving for three ticks ends the contact. Coming back starts a new one, which must cost
		// another 5 health, taking it from 15 to 10, while staying on the spikes does not.
		player.moveTo(5.5, -60, 5.5, 0.0F, 0.0F);
		tick(3);
		player.moveTo(0.8, -60, 0.8, 0.0F, 0.0F);
		tick(1);
		assertEquals(10.0F, player.getHealth());
	}

	@Test
	void springsThrowEntitiesUpward() {
		overworld.setBlock(new BlockPos(0, -60, 0), GreenHillModBlocks.SPRING.get().defaultBlockState(), 3);
		// The player at y -59 stands on top of the spring at y -60, and a single tick must set the
		// upward speed to exactly 1.5.
		ServerPlayer player = join(overworld, 0.5, -59, 0.5);
		tick(1);
		assertEquals(1.5, player.getDeltaMovement().y);
		assertTrue(overworld.playedSounds.contains(ResourceLocation.parse("green_hill:spring_bounce")));
	}

	@Test
	void blockItemsPlaceTheirBlocksAndThePortalBlockHasNone() {
		// The player stands at z 20.5, clear of the row of blocks built along z 0.
		ServerPlayer player = join(overworld, 0.5, -60, 20.5);
		List<DeferredBlock<Block>> blocks = List.of(GreenHillModBlocks.GRASS, GreenHillModBlocks.GREEN_HILL_SOIL, GreenHillModBlocks.SUNFLOWER,
				GreenHillModBlocks.SPRING, GreenHillModBlocks.FULL_GRASS_BLOCK, GreenHillModBlocks.PALM_LOG, GreenHillModBlocks.SPIKES,
				GreenHillModBlocks.RING_PORTAL_ALTAR, GreenHillModBlocks.RING_PORTAL_CONTAINMENT);
		for (int i = 0; i < blocks.size(); i++) {
			hold(player, blocks.get(i).get().asItem(), 1);
			// Blocks go two apart along x, each clicked on the top of the floor at y -61 and
			// expected at y -60; for example, index 3, the spring, lands at (6, -60, 0).
			clickTop(player, new BlockPos(i * 2, -61, 0));
			assertSame(blocks.get(i).get(), overworld.getBlockState(new BlockPos(i * 2, -60, 0)).getBlock());
		}
		// The portal block has no item of its own, so asItem gives air.
		assertSame(Items.AIR, GreenHillModBlocks.GREEN_HILL_ZONE_PORTAL.get().asItem());
	}

	@Test
	void featuresPlaceARingAndTheConfiguredStructureCentredOnTheOrigin() {
		BlockPos origin = new BlockPos(10, -60, 10);
		GreenHillModFeatures.RING_SPAWN.get().place(new FeaturePlaceContext<>(overworld, overworld.getRandom(), origin, NoneFeatureConfiguration.INSTANCE));
		GreenHillRingEntity ring = overworld.getEntitiesOfClass(GreenHillRingEntity.class, new AABB(origin)).getFirst();
		// The ring sits at the centre of the origin block itself: (10, -60, 10) gives (10.5,
		// -59.5, 10.5).
		assertEquals(List.of(10.5, -59.5, 10.5), List.of(ring.getX(), ring.getY(), ring.getZ()));
		// The configuration is parsed from the same JSON shape a data file uses, naming
		// green_hill:ring_altar.
		StructureFeatureConfiguration config = StructureFeatureConfiguration.CODEC
				.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"structure\": \"green_hill:ring_altar\"}")).getOrThrow();
		assertTrue(GreenHillModFeatures.CENTERED_STRUCTURE.get().place(new FeaturePlaceContext<>(overworld, overworld.getRandom(), origin, config)));
		// Centring puts the containment block on the origin itself, with an altar two blocks to
		// negative x and two to positive z.
		assertTrue(overworld.getBlockState(origin).is(GreenHillModBlocks.RING_PORTAL_CONTAINMENT.get()));
		assertTrue(overworld.getBlockState(origin.offset(-2, 0, 2)).is(GreenHillModBlocks.RING_PORTAL_ALTAR.get()));
	}

	@Test
	void portalsRingsAndMotoBugsRenderWithTheirTextures() {
		GreenHillPortalEntity portal = GreenHillCustomEntities.PORTAL.get().create(overworld);
		// A new portal draws nothing until activated. Once active, it draws the Green Hill
		// texture, and after setToGreenHill(false) it draws the overworld one.
		assertTrue(Host.render(portal, 0.0F).isEmpty());
		portal.setActive(true);
		Map<ResourceLocation, List<Vector3f>> drawn = Host.render(portal, 0.0F);
		assertFalse(drawn.get(texture("entity/green_hill_portal_greenhill")).isEmpty());
		portal.setToGreenHill(false);
		assertTrue(Host.render(portal, 0.0F).containsKey(texture("entity/green_hill_portal_overworld")));
		assertTrue(Host.render(GreenHillCustomEntities.RING.get().create(overworld), 0.0F).containsKey(texture("entity/ring")));
		// The Moto Bug's texture sits under textures/entities, not textures/entity like the ring's
		// and portal's.
		assertTrue(Host.render(GreenHillModEntities.MOTO_BUG.get().create(overworld), 0.0F).containsKey(texture("entities/ladybugthingtexture")));
	}
}
