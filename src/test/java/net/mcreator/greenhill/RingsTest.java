/*
 * Server and client tests of ring collection, the ring count, and the items and altars built on
 * it, each on a fresh server from HostTest. Rings are spawned directly or placed with items. Tests
 * then tick or call RingSystemHandler and check the removed state, the count on server and client,
 * health, movement speed, played sounds, inventory contents and what the HUD draws.
 */
package net.mcreator.greenhill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.greenhill.entity.GreenHillRingEntity;
import net.mcreator.greenhill.init.GreenHillModBlocks;
import net.mcreator.greenhill.init.GreenHillModItems;
import net.mcreator.greenhill.init.GreenHillModTabs;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;

class RingsTest extends HostTest {
	/**
	 * Sound id that the hit tests look for among the level's played sounds.
	 */
	private static final ResourceLocation RING_DROP = ResourceLocation.parse("green_hill:ring_drop");

	/**
	 * Position and waxed state are set before the ring is added, so its first tick already sees
	 * both.
	 */
	private GreenHillRingEntity ring(ServerLevel level, double x, double y, double z, boolean waxed) {
		GreenHillRingEntity ring = GreenHillCustomEntities.RING.get().create(level);
		ring.setPos(x, y, z);
		ring.setWaxed(waxed);
		level.addFreshEntity(ring);
		return ring;
	}

	private void hit(ServerPlayer player) {
		// A generic hit of 5 points, a quarter of the starting 20 health.
		player.hurt(new DamageSource(player.level().holderOrThrow(DamageTypes.GENERIC)), 5.0F);
	}

	@Test
	void creativeTabListsTheModsItemsThenTheWaxedRing() {
		CreativeModeTab tab = GreenHillModTabs.GREEN_HILL_STUFF.get();
		// The ring comes first, then the blocks and the egg in GreenHillModItems order, with
		// waxed_ring moved to the end.
		assertEquals(List.of("ring", "grass", "green_hill_soil", "sunflower", "spring", "full_grass_block", "palm_log", "spikes", "moto_bug_spawn_egg",
				"ring_portal_altar", "ring_portal_containment", "waxed_ring"),
				Host.buildTab(tab).stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList());
		assertEquals("Green Hill Stuff", tab.getDisplayName().getString());
		// A tab built with no display items stays empty, so the waxed ring is added only to the
		// mod's own tab.
		assertTrue(Host.buildTab(CreativeModeTab.builder().build()).isEmpty());
	}

	@Test
	void touchingARingCollectsIt() {
		ServerPlayer player = join(overworld, 0.5, -60, 0.5);
		// Health starts at 10 so the one point gained from the pickup shows.
		player.setHealth(10.0F);
		GreenHillRingEntity ring = ring(overworld, 0.5, -60, 0.5, false);
		tick(1);
		assertTrue(ring.isRemoved());
		assertEquals(1, RingSystemHandler.getRingCount(player));
		assertEquals(11.0F, player.getHealth());
		// Speed is 0.12 against the player's base of 0.1.
		assertEquals(0.12, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1.0E-9);
		assertTrue(overworld.playedSounds.contains(ResourceLocation.parse("green_hill:ring_collect")));
	}

	@Test
	void waxedRingsSneakingSpectatorsAndTheGameRuleLeaveRingsLying() {
		ServerPlayer player = join(overworld, 0.5, -60, 0.5);
		// Each case below gets one tick with the player overlapping the ring.
		assertFalse(ring(overworld, 0.5, -60, 0.5, true).isRemoved());
		tick(1);
		List<GreenHillRingEntity> lying = overworld.getEntitiesOfClass(GreenHillRingEntity.class, player.getBoundingBox());
		assertEquals(1, lying.size());
		// Unwaxed here, so the sneaking, spectator and game rule cases test a ring that could
		// otherwise be taken.
		lying.getFirst().setWaxed(false);
		player.setShiftKeyDown(true);
		tick(1);
		player.setShiftKeyDown(false);
		player.setGameMode(GameType.SPECTATOR);
		tick(1);
		player.setGameMode(GameType.SURVIVAL);
		server.getGameRules().getRule(GreenHillGameRules.RING_PICKUP).set(false, server);
		tick(1);
		assertFalse(lying.getFirst().isRemoved());
		// None of the four cases collected the ring or raised the count.
		assertEquals(0, RingSystemHandler.getRingCount(player));
	}

	@Test
	void theClientGetsEachCountAndTheHudShowsIt() {
		ServerPlayer player = join(overworld, 0.5, -60, 0.5);
		// Nothing is drawn while the count is 0.
		assertTrue(Host.renderGui().drawn.isEmpty());
		RingSystemHandler.addRing(player);
		RingSystemHandler.addRing(player);
		// The count reaches the client state without any server tick.
		assertEquals(2, RingClientState.getRingCount());
		assertEquals(2, RingSystemHandler.getRingCount(Minecraft.getInstance().player));
		// The HUD draws the count after an x, at screen position 29,14.
		assertTrue(Host.renderGui().drawn.contains("text \"x 2\" 29,14"));
		Minecraft.getInstance().options.hideGui = true;
		assertTrue(Host.renderGui().drawn.isEmpty());
		Minecraft.getInstance().options.hideGui = false;
		// Resetting to 0 reaches the client too, and the HUD goes blank again.
		RingSystemHandler.resetRings(player);
		assertEquals(0, RingClientState.getRingCount());
		assertTrue(Host.renderGui().drawn.isEmpty());
	}

	@Test
	void ringCountsAreNeverNegative() {
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		RingCountPayload.STREAM_CODEC.encode(buffer, new RingCountPayload(-4));
		// A payload built with -4 comes back as 0, and setting -3 on a player stores 0.
		assertEquals(0, RingCountPayload.STREAM_CODEC.decode(buffer).count());
		ServerPlayer player = join(overworld, 0.5, -60, 0.5);
		RingSystemHandler.setRingCount(player, -3);
		assertEquals(0, RingSystemHandler.getRingCount(player));
	}

	@Test
	void inGreenHillTheRingsAbsorbTheWholeHit() {
		ServerPlayer player = join(greenHill, 0.5, -59, 0.5);
		RingSystemHandler.addRing(player);
		RingSystemHandler.addRing(player);
		// With two rings, a 5 point hit costs no health but all the rings, removes sonic speed,
		// returns speed to the base 0.1, and plays ring_drop.
		hit(player);
		assertEquals(20.0F, player.getHealth());
		assertEquals(0, RingSystemHandler.getRingCount(player));
		assertEquals(0, RingClientState.getRingCount());
		assertFalse(player.hasEffect(GreenHillCustomEffects.SONIC_SPEED));
		assertEquals(0.1, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1.0E-9);
		assertTrue(greenHill.playedSounds.contains(RING_DROP));
		// With no rings left, the same hit costs the full 5 points.
		hit(player);
		assertEquals(15.0F, player.getHealth());
	}

	@Test
	void outsideGreenHillTheHitIsTakenAndTheRingsLost() {
		ServerPlayer player = join(overworld, 0.5, -60, 0.5);
		// A hit with no rings plays no drop sound.
		hit(player);
		assertFalse(overworld.playedSounds.contains(RING_DROP));
		RingSystemHandler.addRing(player);
		hit(player);
		// Both hits cost health, 20 to 15 to 10, and the second one still drops the single ring.
		assertEquals(10.0F, player.getHealth());
		assertEquals(0, RingSystemHandler.getRingCount(player));
		assertFalse(player.hasEffect(GreenHillCustomEffects.SONIC_SPEED));
		assertTrue(overworld.playedSounds.contains(RING_DROP));
	}

	@Test
	void ringItemsPlaceRingsJustOffTheClickedFace() {
		ServerPlayer player = join(overworld, 5.5, -60, 5.5);
		ItemStack rings = hold(player, GreenHillModItems.RING.get(), 2);
		// Clicking the top of the block at -61 places the ring in the space above.
		assertEquals(InteractionResult.SUCCESS, clickTop(player, new BlockPos(0, -61, 0)));
		GreenHillRingEntity ring = overworld.getEntitiesOfClass(GreenHillRingEntity.class, new AABB(new BlockPos(0, -60, 0))).getFirst();
		// That is 0.05 above the face at -60.
		assertEquals(-59.95, ring.getY(), 1.0E-9);
		assertFalse(ring.isWaxed());
		assertEquals(1, rings.getCount());
		// In creative mode placing consumes nothing, so the waxed stack stays at 1.
		player.setGameMode(GameType.CREATIVE);
		ItemStack waxed = hold(player, GreenHillModItems.WAXED_RING.get(), 1);
		clickTop(player, new BlockPos(3, -61, 0));
		assertTrue(overworld.getEntitiesOfClass(GreenHillRingEntity.class, new AABB(new BlockPos(3, -60, 0))).getFirst().isWaxed());
		assertEquals(1, waxed.getCount());
	}

	@Test
	void placedRingsAreWaxedUnwaxedAndTakenBack() {
		ServerPlayer player = join(overworld, 5.5, -60, 5.5);
		GreenHillRingEntity ring = ring(overworld, 0.5, -60, 0.5, false);
		ItemStack honeycomb = hold(player, Items.HONEYCOMB, 2);
		// Honeycomb waxes the ring, returns CONSUME, and uses one item.
		assertEquals(InteractionResult.CONSUME, ring.interact(player, InteractionHand.MAIN_HAND));
		assertTrue(ring.isWaxed());
		assertEquals(1, honeycomb.getCount());
		ItemStack axe = hold(player, Items.IRON_AXE, 1);
		ring.interact(player, InteractionHand.MAIN_HAND);
		assertFalse(ring.isWaxed());
		// An axe unwaxes the ring and takes one point of durability.
		assertEquals(1, axe.getDamageValue());
		player.setShiftKeyDown(true);
		ring.interact(player, InteractionHand.MAIN_HAND);
		assertTrue(ring.isRemoved());
		// Sneaking takes the ring back. Slot 0 holds the axe, so the ring item goes to slot 1.
		assertTrue(player.getInventory().items.get(1).is(GreenHillModItems.RING.get()));
		// With every slot full, the taken waxed ring cannot enter the inventory and is dropped
		// nearby as a waxed ring item.
		player.getInventory().items.replaceAll(stack -> new ItemStack(Items.IRON_AXE));
		ring(overworld, 0.5, -60, 0.5, true).interact(player, InteractionHand.MAIN_HAND);
		assertTrue(overworld.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(2)).getFirst().getItem().is(GreenHillModItems.WAXED_RING.get()));
	}

	@Test
	void anAltarHoldsOneRingGivesItBackAndDropsItWhenBroken() {
		BlockPos altar = new BlockPos(0, -60, 0);
		overworld.setBlock(altar, GreenHillModBlocks.RING_PORTAL_ALTAR.get().defaultBlockState(), 3);
		ServerPlayer player = join(overworld, 5.5, -60, 5.5);
		ItemStack rings = hold(player, GreenHillModItems.RING.get(), 3);
		clickTop(player, altar);
		clickTop(player, altar);
		// Two clicks bind only one ring, taking the stack from 3 to 2.
		assertEquals(2, rings.getCount());
		List<GreenHillRingEntity> bound = overworld.getEntitiesOfClass(GreenHillRingEntity.class, new AABB(altar).inflate(2));
		assertEquals(1, bound.size());
		// The bound ring floats at -59, one block above the altar.
		assertEquals(-59.0, bound.getFirst().getY());
		// The stack moves to slot 1 and the hand is emptied, so the empty-hand click returns the
		// ring into that stack, back to 3.
		player.getInventory().items.set(1, rings);
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		clickTop(player, altar);
		assertTrue(bound.getFirst().isRemoved());
		assertEquals(3, rings.getCount());
		player.setItemInHand(InteractionHand.MAIN_HAND, rings);
		clickTop(player, altar);
		// A ring is bound again and the altar broken; after a tick the binding is gone and the
		// ring lies as an item by the altar.
		overworld.removeBlock(altar, false);
		tick(1);
		assertTrue(GreenHillPortalAltarSystem.findAltarRing(overworld, altar).isEmpty());
		assertTrue(overworld.getEntitiesOfClass(ItemEntity.class, new AABB(altar).inflate(1)).getFirst().getItem().is(GreenHillModItems.RING.get()));
	}
}
