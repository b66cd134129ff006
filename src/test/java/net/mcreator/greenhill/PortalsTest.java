/*
 * Server-level tests of the Green Hill portals, each on a fresh server from HostTest. Helpers
 * place the four corner altars with rings, a containment block at their centre, or a configured
 * portal entity. Tests then advance ticks to pin the 60 tick ritual delay and the 100 tick exit
 * spawning cadence. The assertions cover portal direction, active state, the player's level and
 * position after travel, and the saved return data.
 */
package net.mcreator.greenhill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.mcreator.greenhill.entity.GreenHillPortalEntity;
import net.mcreator.greenhill.init.GreenHillModBlocks;
import net.mcreator.greenhill.init.GreenHillModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

class PortalsTest extends HostTest {
	/**
	 * Centre of the 5 by 5 altar square; callers lift its Y to the level's spawn height.
	 */
	private static final BlockPos CONTAINMENT = new BlockPos(2, 0, 2);

	// Altars at the corners of the template's 5x5 square, on the level's first free layer.
	private List<BlockPos> buildAltars(ServerLevel level, ServerPlayer player) {
		// Each corner takes the shared spawn's Y, so in the overworld the first altar sits at 0,
		// -60, 0.
		List<BlockPos> altars = List.of(new BlockPos(0, 0, 0), new BlockPos(4, 0, 0), new BlockPos(0, 0, 4), new BlockPos(4, 0, 4)).stream()
				.map(pos -> pos.offset(0, level.getSharedSpawnPos().getY(), 0)).toList();
		for (BlockPos altar : altars)
			level.setBlock(altar, GreenHillModBlocks.RING_PORTAL_ALTAR.get().defaultBlockState(), 3);
		// Four rings, one clicked onto the top of each altar in turn.
		hold(player, GreenHillModItems.RING.get(), 4);
		for (BlockPos altar : altars)
			clickTop(player, altar);
		return altars;
	}

	private BlockPos containment(ServerLevel level) {
		// At the square's centre, on the same layer as the altars.
		BlockPos pos = CONTAINMENT.offset(0, level.getSharedSpawnPos().getY(), 0);
		level.setBlock(pos, GreenHillModBlocks.RING_PORTAL_CONTAINMENT.get().defaultBlockState(), 3);
		return pos;
	}

	private GreenHillPortalEntity portal(ServerLevel level, BlockPos stabiliser, boolean toGreenHill, boolean generated) {
		// configure runs before addFreshEntity, so the portal is already set up on its first tick.
		// Its arguments are the anchor block, whether it leads into Green Hill, a float given as
		// 0, and whether it was generated.
		GreenHillPortalEntity portal = GreenHillCustomEntities.PORTAL.get().create(level);
		portal.configure(stabiliser, toGreenHill, 0.0F, generated);
		level.addFreshEntity(portal);
		return portal;
	}

	@Test
	void ringsOnFourAltarsOpenAPortalIntoGreenHillSixtyTicksLater() {
		// The player stands at 10.5, well away from the square around x and z 2.
		ServerPlayer player = join(overworld, 10.5, -60, 10.5);
		BlockPos containment = containment(overworld);
		buildAltars(overworld, player);
		// With no portal after 59 ticks and one after the 60th, the delay is pinned to exactly 60.
		tick(59);
		assertTrue(GreenHillPortalAltarSystem.portalAt(overworld, containment).isEmpty());
		tick(1);
		GreenHillPortalEntity portal = GreenHillPortalAltarSystem.portalAt(overworld, containment).orElseThrow();
		assertTrue(portal.isActive());
		assertTrue(portal.isToGreenHill());
		// -57.42 is 2.58 above the containment's Y of -60.
		assertEquals(-57.42, portal.getY(), 1.0E-9);
	}

	@Test
	void aContainmentPlacedLastStartsTheRitualAndSwitchesThePortal() {
		ServerPlayer player = join(overworld, 10.5, -60, 10.5);
		buildAltars(overworld, player);
		// The altars already give off particles before any containment exists.
		assertFalse(overworld.sentParticles.isEmpty());
		hold(player, GreenHillModItems.RING_PORTAL_CONTAINMENT.get(), 2);
		// Clicking the top of the block below places the containment exactly at this position on
		// the -60 layer.
		BlockPos containment = CONTAINMENT.offset(0, -60, 0);
		clickTop(player, containment.below());
		tick(60);
		GreenHillPortalEntity portal = GreenHillPortalAltarSystem.portalAt(overworld, containment).orElseThrow();
		// Removing the containment turns the portal off on the next tick. Placing it again turns
		// it back on at once, with no tick in between.
		overworld.removeBlock(containment, false);
		tick(1);
		assertFalse(portal.isActive());
		clickTop(player, containment.below());
		assertTrue(portal.isActive());
	}

	@Test
	void aRitualInGreenHillLeadsOutAndAMissingRingCancelsOne() {
		// A player must hold the Green Hill altars' rings in that level.
		ServerPlayer player = join(greenHill, 10.5, -59, 10.5);
		BlockPos inside = containment(greenHill);
		buildAltars(greenHill, player);
		ServerPlayer builder = join(overworld, 10.5, -60, 10.5);
		BlockPos outside = containment(overworld);
		BlockPos altar = buildAltars(overworld, builder).getFirst();
		// Clicking with an empty hand takes that altar's ring back, leaving three rings, so the
		// overworld ritual never completes.
		builder.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		clickTop(builder, altar);
		tick(60);
		// A ritual inside Green Hill opens a portal leading out rather than in.
		assertFalse(GreenHillPortalAltarSystem.portalAt(greenHill, inside).orElseThrow().isToGreenHill());
		assertTrue(GreenHillPortalAltarSystem.portalAt(overworld, outside).isEmpty());
	}

	@Test
	void entryPortalsLeadIntoGreenHillAndExitPortalsBackToTheSavedPoint() {
		portal(overworld, containment(overworld), true, false);
		// The player joins one block above the containment at 2, -60, 2, inside the new entry
		// portal.
		ServerPlayer player = join(overworld, 2.5, -59, 2.5);
		tick(1);
		assertSame(greenHill, player.level());
		// One tick is enough to move the player and save the overworld as the return dimension.
		assertEquals("minecraft:overworld", player.getPersistentData().getString("GreenHillReturnDimension"));
		// The exit portal is found within 5 blocks of the arrival point.
		GreenHillPortalEntity exit = greenHill.getEntitiesOfClass(GreenHillPortalEntity.class, player.getBoundingBox().inflate(5)).getFirst();
		assertFalse(exit.isToGreenHill());
		player.moveTo(exit.getX(), -59, exit.getZ(), 0.0F, 0.0F);
		tick(1);
		// Stepping into the exit right after arriving does nothing on the next tick. After 60 more
		// ticks the player is back.
		assertSame(greenHill, player.level());
		tick(60);
		assertSame(overworld, player.level());
		// The return point is 2.5, -60, 4.5: the entry's X, the containment's Y, and Z two blocks
		// past the entry.
		assertEquals(List.of(2.5, -60.0, 4.5), List.of(player.getX(), player.getY(), player.getZ()));
	}

	@Test
	void withNoSavedPointOutsideGreenHillExitsLeadToTheRespawnPointOrTheWorldSpawn() {
		portal(greenHill, new BlockPos(0, -60, 0), false, true);
		ServerPlayer player = join(greenHill, 0.5, -59, 0.5);
		// The saved dimension is Green Hill itself, so this saved point is not used as a return.
		player.getPersistentData().putString("GreenHillReturnDimension", "green_hill:green_hill_zone");
		player.getPersistentData().putDouble("GreenHillReturnX", 9.0);
		player.getPersistentData().putDouble("GreenHillReturnY", -59.0);
		player.getPersistentData().putDouble("GreenHillReturnZ", 9.0);
		tick(1);
		assertSame(overworld, player.level());
		// With no respawn point set, the player lands centred on the world spawn at 0.5, -60, 0.5.
		assertEquals(List.of(0.5, -60.0, 0.5), List.of(player.getX(), player.getY(), player.getZ()));
		player.setRespawnPosition(Level.OVERWORLD, new BlockPos(20, -60, 20), 0.0F, true, false);
		// Waiting 60 ticks lets the exit act on this player again.
		tick(60);
		player.teleportTo(greenHill, 0.5, -59, 0.5, Set.of(), 0.0F, 0.0F);
		tick(1);
		// The respawn block at 20, -60, 20 becomes the centred position 20.5, -60, 20.5.
		assertEquals(List.of(20.5, -60.0, 20.5), List.of(player.getX(), player.getY(), player.getZ()));
	}

	@Test
	void aGeneratedExitRemovesAContainmentAtItsAnchorAndStaysActive() {
		BlockPos anchor = new BlockPos(0, -60, 0);
		greenHill.setBlock(anchor, GreenHillModBlocks.RING_PORTAL_CONTAINMENT.get().defaultBlockState(), 3);
		GreenHillPortalEntity exit = portal(greenHill, anchor, false, true);
		tick(1);
		// Within one tick the generated exit has cleared the containment at its anchor and still
		// reports active.
		assertTrue(greenHill.isEmptyBlock(anchor));
		assertTrue(exit.isActive());
	}

	@Test
	void playersInGreenHillGetAnExitPortalAheadUnlessOneIsNear() {
		ServerPlayer player = join(greenHill, 0.5, -59, 0.5);
		AABB all = player.getBoundingBox().inflate(200);
		// No exit after 99 ticks, one after the 100th, and none added in the next 100 ticks
		// because that exit is still near.
		tick(99);
		assertTrue(greenHill.getEntitiesOfClass(GreenHillPortalEntity.class, all).isEmpty());
		tick(1);
		// The anchor is 48 blocks along +Z, the direction yaw 0 faces, from the player at 0.5,
		// -59, 0.5.
		assertEquals(new BlockPos(0, -60, 48), greenHill.getEntitiesOfClass(GreenHillPortalEntity.class, all).getFirst().getStabiliserPos());
		tick(100);
		assertEquals(1, greenHill.getEntitiesOfClass(GreenHillPortalEntity.class, all).size());
	}

	@Test
	void fallsHurtOutsideGreenHillOnly() {
		ServerPlayer inside = join(greenHill, 0.5, -59, 0.5);
		ServerPlayer outside = join(overworld, 0.5, -60, 0.5);
		// A 10 block fall at multiplier 1 costs nothing in Green Hill. Outside it costs 7 points,
		// the first 3 blocks being free, taking health from 20 to 13.
		inside.causeFallDamage(10.0F, 1.0F, new DamageSource(greenHill.holderOrThrow(DamageTypes.FALL)));
		outside.causeFallDamage(10.0F, 1.0F, new DamageSource(overworld.holderOrThrow(DamageTypes.FALL)));
		assertEquals(20.0F, inside.getHealth());
		assertEquals(13.0F, outside.getHealth());
	}
}
