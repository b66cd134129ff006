/*
 * Runs a server-side ritual that opens a ring portal once a containment block (the stabiliser)
 * sits at the position the altar structure template gives it and every altar position of that
 * template holds an altar block with a bound ring entity. Block-placement and right-click handlers
 * feed candidate layouts into tryStartRitual, which records a RitualState in the static RITUALS
 * map keyed by dimension and stabiliser position. Each server tick then rechecks every pending
 * ritual, draws converging particles and, after 60 game ticks, spawns a portal entity. Every fifth
 * server tick, each altar-bound ring shows particle lines tracing its best-matching square. The
 * altar arrangement is read from the template and cached once a valid one is found.
 */
package net.mcreator.greenhill;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.mcreator.greenhill.entity.GreenHillPortalEntity;
import net.mcreator.greenhill.entity.GreenHillRingEntity;
import net.mcreator.greenhill.init.GreenHillModBlocks;
import net.mcreator.greenhill.init.GreenHillModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustColorTransitionOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.joml.Vector3f;

@EventBusSubscriber(modid = "green_hill")
public final class GreenHillPortalAltarSystem {
	private static final ResourceLocation ALTAR_TEMPLATE = ResourceLocation.fromNamespaceAndPath("green_hill", "ring_altar");
	private static final ResourceKey<Level> GREEN_HILL = ResourceKey.create(Registries.DIMENSION,
			ResourceLocation.fromNamespaceAndPath("green_hill", "green_hill_zone"));
	private static final DustColorTransitionOptions LINK_PARTICLE = new DustColorTransitionOptions(new Vector3f(0.95F, 0.05F, 0.24F),
			new Vector3f(0.52F, 0.03F, 0.88F), 0.85F);
	private static final DustColorTransitionOptions RITUAL_PARTICLE = new DustColorTransitionOptions(new Vector3f(0.72F, 0.05F, 0.9F),
			new Vector3f(0.95F, 0.06F, 0.22F), 1.05F);
	/**
	 * Pending rituals, at most one per stabiliser per dimension; an entry leaves the map when its
	 * setup breaks, when its dimension is missing, when a portal already exists there, or when its
	 * portal spawns.
	 */
	private static final Map<RitualKey, RitualState> RITUALS = new HashMap<>();
	/**
	 * Stays null until a template with exactly four altars and one stabiliser has been read; a
	 * null result makes every later call read the template again.
	 */
	private static AltarPattern cachedPattern;

	private GreenHillPortalAltarSystem() {
	}

	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onStabiliserPlaced(BlockEvent.EntityPlaceEvent event) {
		if (!event.getPlacedBlock().is(GreenHillModBlocks.RING_PORTAL_CONTAINMENT.get()))
			return;
		if (!(event.getLevel() instanceof ServerLevel level))
			return;
		BlockPos stabiliser = event.getPos();
		// Generated exit portals are filtered out, so only a portal built here is reactivated;
		// with none found, the placing player's yaw (0 for a non-player) later orients the new
		// portal.
		Optional<GreenHillPortalEntity> existing = portalAt(level, stabiliser).filter(portal -> !portal.isGeneratedExit());
		if (existing.isPresent()) {
			existing.get().setActive(true);
			level.playSound(null, stabiliser, SoundEvents.PORTAL_TRIGGER, SoundSource.BLOCKS, 0.8F, 1.0F);
			return;
		}
		float yaw = event.getEntity() instanceof Player player ? player.getYRot() : 0F;
		tryStartRitualFromStabiliser(level, stabiliser, yaw);
	}

	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onRightClickAltar(PlayerInteractEvent.RightClickBlock event) {
		if (!event.getLevel().getBlockState(event.getPos()).is(GreenHillModBlocks.RING_PORTAL_ALTAR.get()))
			return;
		ItemStack held = event.getItemStack();
		Player player = event.getEntity();
		if (held.is(GreenHillModItems.RING.get())) {
			// Cancelling on both sides keeps the altar's normal use from running; the client
			// returns right after, and only the server spawns the ring.
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
			if (event.getLevel().isClientSide()) return;
			ServerLevel level = (ServerLevel) event.getLevel();
			// An altar holds at most one ring, so a second click with a ring is still cancelled
			// but the item is kept.
			if (findAltarRing(level, event.getPos()).isPresent()) return;
			GreenHillRingEntity ring = GreenHillCustomEntities.RING.get().create(level);
			if (ring == null) return;
			ring.bindToAltar(event.getPos());
			level.addFreshEntity(ring);
			if (!player.getAbilities().instabuild) held.shrink(1);
			level.playSound(null, event.getPos(), SoundEvents.END_PORTAL_FRAME_FILL, SoundSource.BLOCKS, 0.8F, 1.15F);
			// The hint plays its sound before the ritual check, and tryStartRitual then tries each
			// layout this altar could belong to.
			showBestHint(level, event.getPos(), player, true);
			tryStartRitual(level, event.getPos(), player.getYRot());
			return;
		}
		// An empty main hand takes a placed ring back off the altar
		if (event.getHand() == InteractionHand.MAIN_HAND && held.isEmpty()) {
			// The client cannot look up ring entities, so it cancels every empty-hand click, while
			// the server cancels only when a ring is actually removed.
			Optional<GreenHillRingEntity> ring = event.getLevel().isClientSide()
					? Optional.empty()
					: findAltarRing((ServerLevel) event.getLevel(), event.getPos());
			if (event.getLevel().isClientSide() || ring.isPresent()) {
				event.setCanceled(true);
				event.setCancellationResult(InteractionResult.SUCCESS);
			}
			if (ring.isPresent()) {
				ring.get().discard();
				ItemStack returned = new ItemStack(GreenHillModItems.RING.get());
				// When the inventory is full the ring drops into the world instead of being lost.
				if (!player.addItem(returned)) player.drop(returned, false);
				event.getLevel().playSound(null, event.getPos(), SoundEvents.ITEM_FRAME_REMOVE_ITEM, SoundSource.BLOCKS, 0.8F, 1.1F);
			}
		}
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		long tick = event.getServer().getTickCount();
		processRituals(event);
		// Rituals advance every tick, but hints only every fifth server tick, because each pass
		// scans every entity in every loaded level.
		if (tick % 5 != 0) return;
		for (ServerLevel level : event.getServer().getAllLevels()) {
			for (Entity entity : level.getAllEntities()) {
				if (entity instanceof GreenHillRingEntity ring && ring.isAltarBound()) {
					showBestHint(level, ring.getAltarAnchor(), null, false);
				}
			}
		}
	}

	private static void processRituals(ServerTickEvent.Post event) {
		if (RITUALS.isEmpty()) return;
		Iterator<Map.Entry<RitualKey, RitualState>> iterator = RITUALS.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<RitualKey, RitualState> entry = iterator.next();
			RitualKey key = entry.getKey();
			RitualState state = entry.getValue();
			// If the dimension is gone the entry is dropped with no effects, since there is no
			// level to play them in.
			ServerLevel level = event.getServer().getLevel(key.dimension());
			// The ritual fails as soon as the setup is no longer complete
			if (level == null || !isCompleteAndPrimed(level, state.layout())) {
				if (level != null) {
					burst(level, Vec3.atCenterOf(state.layout().stabiliser()).add(0, 1.35, 0), LINK_PARTICLE, 18, 0.45);
					level.playSound(null, state.layout().stabiliser(), SoundEvents.AMETHYST_BLOCK_BREAK, SoundSource.BLOCKS, 0.9F, 0.72F);
				}
				iterator.remove();
				continue;
			}
			// A portal already tied to this stabiliser ends the ritual quietly, so a second portal
			// is never spawned on top of it.
			if (portalAt(level, state.layout().stabiliser()).isPresent()) {
				iterator.remove();
				continue;
			}
			// Particles run every other game tick, from each altar top to a point 2.58 blocks
			// above the stabiliser's centre.
			if (level.getGameTime() % 2 == 0) {
				Vec3 convergence = Vec3.atCenterOf(state.layout().stabiliser()).add(0, 2.58, 0);
				for (BlockPos altar : state.layout().altars()) {
					emitLine(level, altarTop(altar), convergence, RITUAL_PARTICLE, 0.30);
				}
				burst(level, convergence, RITUAL_PARTICLE, 3, 0.12);
			}
			// A ritual started at game time 1000 has finishGameTime 1060 and spawns on the first
			// tick whose game time is 1060 or more.
			if (level.getGameTime() >= state.finishGameTime()) {
				spawnPortal(level, state.layout(), state.yaw());
				iterator.remove();
			}
		}
	}

	/**
	 * Stops at the first layout that starts or is already running, so one click starts at most one
	 * new ritual.
	 */
	private static void tryStartRitual(ServerLevel level, BlockPos justPrimed, float yaw) {
		for (Layout layout : layoutsForAnchor(level, justPrimed)) {
			if (tryStartRitual(level, layout, yaw)) return;
		}
	}

	private static void tryStartRitualFromStabiliser(ServerLevel level, BlockPos stabiliser, float yaw) {
		Layout layout = layoutForStabiliser(level, stabiliser);
		if (layout != null) tryStartRitual(level, layout, yaw);
	}

	/**
	 * Returns true for a ritual already in progress too, which ends the caller's search over
	 * layouts.
	 */
	private static boolean tryStartRitual(ServerLevel level, Layout layout, float yaw) {
		if (!isCompleteAndPrimed(level, layout) || portalAt(level, layout.stabiliser()).isPresent()) return false;
		RitualKey key = new RitualKey(level.dimension(), layout.stabiliser());
		if (RITUALS.containsKey(key)) return true;
		RITUALS.put(key, new RitualState(layout, level.getGameTime() + 60L, GreenHillPortalTravel.snapYaw(yaw)));
		level.playSound(null, layout.stabiliser(), SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.BLOCKS, 1.0F, 0.75F);
		return true;
	}

	private static void spawnPortal(ServerLevel level, Layout layout, float yaw) {
		GreenHillPortalEntity portal = GreenHillCustomEntities.PORTAL.get().create(level);
		if (portal == null) return;
		// A portal built anywhere but the Green Hill dimension leads into it; one built inside it
		// leads out.
		boolean toGreenHill = !level.dimension().equals(GREEN_HILL);
		portal.configure(layout.stabiliser(), toGreenHill, yaw, false);
		portal.setActive(true);
		level.addFreshEntity(portal);
		Vec3 centre = portal.position();
		burst(level, centre, RITUAL_PARTICLE, 80, 0.90);
		level.playSound(null, layout.stabiliser(), SoundEvents.END_PORTAL_SPAWN, SoundSource.BLOCKS, 1.0F, 0.88F);
	}

	/**
	 * Every altar position needs both the altar block and a ring bound to that exact position; a
	 * missing stabiliser block fails at once.
	 */
	private static boolean isCompleteAndPrimed(ServerLevel level, Layout layout) {
		if (!level.getBlockState(layout.stabiliser()).is(GreenHillModBlocks.RING_PORTAL_CONTAINMENT.get())) return false;
		for (BlockPos altar : layout.altars()) {
			if (!level.getBlockState(altar).is(GreenHillModBlocks.RING_PORTAL_ALTAR.get())) return false;
			if (findAltarRing(level, altar).isEmpty()) return false;
		}
		return true;
	}

	private static void showBestHint(ServerLevel level, BlockPos anchor, Player player, boolean breakSound) {
		List<Layout> layouts = bestLayoutsForAnchor(level, anchor);
		if (layouts.isEmpty()) return;
		// Layouts that already have a portal or a running ritual are dropped, so hints mark only
		// unfinished squares.
		layouts.removeIf(layout -> portalAt(level, layout.stabiliser()).isPresent() || RITUALS.containsKey(new RitualKey(level.dimension(), layout.stabiliser())));
		if (layouts.isEmpty()) return;
		// Prefer the layout the player is looking towards so it gets the sound
		if (breakSound && player != null && layouts.size() > 1) {
			Vec3 look = player.getLookAngle();
			// The key is the negated XZ dot product of the look vector and the direction to the
			// stabiliser, so the layout most in front sorts first; looking along +X at a
			// stabiliser on +X gives dot 1 and key -1.
			layouts.sort(Comparator.comparingDouble(layout -> {
				Vec3 toCentre = Vec3.atCenterOf(layout.stabiliser()).subtract(Vec3.atCenterOf(anchor)).normalize();
				return -(look.x * toCentre.x + look.z * toCentre.z);
			}));
		}
		// Only the first layout drawn may play the break sound; the rest show quiet markers.
		boolean soundStillAvailable = breakSound;
		for (Layout layout : layouts) {
			emitSquareHint(level, layout, anchor, soundStillAvailable);
			soundStillAvailable = false;
		}
	}

	/**
	 * Draws rays from the start altar to its two neighbours, then from each present neighbour on
	 * to the opposite corner; a missing neighbour breaks the ray there and the path through it
	 * stops.
	 */
	private static void emitSquareHint(ServerLevel level, Layout layout, BlockPos start, boolean breakSound) {
		List<BlockPos> others = new ArrayList<>(layout.altars());
		others.remove(start);
		// If start is not one of the layout's altars nothing is removed, four remain, and nothing
		// is drawn.
		if (others.size() != 3) return;
		// The opposite corner is the farthest by XZ Manhattan distance; in a square of side 4 the
		// neighbours lie at 4 and the opposite at 8.
		BlockPos opposite = others.stream().max(Comparator.comparingInt(p -> manhattanXZ(start, p))).orElse(null);
		if (opposite == null) return;
		List<BlockPos> adjacent = others.stream().filter(p -> !p.equals(opposite)).toList();
		for (BlockPos next : adjacent) {
			emitLine(level, altarTop(start), altarTop(next), LINK_PARTICLE, 0.42);
			if (!level.getBlockState(next).is(GreenHillModBlocks.RING_PORTAL_ALTAR.get())) {
				breakRay(level, next, breakSound);
				continue;
			}
			emitLine(level, altarTop(next), altarTop(opposite), LINK_PARTICLE, 0.42);
			// A missing opposite altar is reached through both neighbours, so it is marked twice.
			if (!level.getBlockState(opposite).is(GreenHillModBlocks.RING_PORTAL_ALTAR.get())) breakRay(level, opposite, breakSound);
		}
	}

	/**
	 * With sound, the missing altar gets a 12-particle burst and a glass-break; otherwise only a
	 * faint two-particle marker appears on each hint pass.
	 */
	private static void breakRay(ServerLevel level, BlockPos expectedAltar, boolean sound) {
		Vec3 point = altarTop(expectedAltar);
		if (sound) {
			burst(level, point, LINK_PARTICLE, 12, 0.20);
			level.playSound(null, expectedAltar, SoundEvents.GLASS_BREAK, SoundSource.BLOCKS, 0.45F, 1.65F);
		} else {
			level.sendParticles(LINK_PARTICLE, point.x, point.y, point.z, 2, 0.06, 0.06, 0.06, 0.0);
		}
	}

	private static Vec3 altarTop(BlockPos pos) {
		return new Vec3(pos.getX() + 0.5, pos.getY() + 1.34, pos.getZ() + 0.5);
	}

	private static int manhattanXZ(BlockPos a, BlockPos b) {
		return Math.abs(a.getX() - b.getX()) + Math.abs(a.getZ() - b.getZ());
	}

	/**
	 * Spaces points about spacing apart and includes both ends: a length of 2.0 at spacing 0.42
	 * gives ceil(4.76) = 5 steps and six particles at t = 0, 0.2 … 1; zero length still gives two
	 * particles.
	 */
	private static void emitLine(ServerLevel level, Vec3 from, Vec3 to, DustColorTransitionOptions particle, double spacing) {
		Vec3 delta = to.subtract(from);
		double length = delta.length();
		int points = Math.max(1, (int) Math.ceil(length / spacing));
		for (int i = 0; i <= points; i++) {
			double t = (double) i / points;
			Vec3 p = from.add(delta.scale(t));
			level.sendParticles(particle, p.x, p.y, p.z, 1, 0.015, 0.015, 0.015, 0);
		}
	}

	private static void burst(ServerLevel level, Vec3 point, DustColorTransitionOptions particle, int count, double spread) {
		level.sendParticles(particle, point.x, point.y, point.z, count, spread, spread, spread, 0.02);
	}

	/**
	 * The search box is the block grown 0.65 sideways and 1.8 up and down, and a ring counts only
	 * if it is bound to exactly this position, not merely nearby.
	 */
	public static Optional<GreenHillRingEntity> findAltarRing(ServerLevel level, BlockPos altarPos) {
		AABB box = new AABB(altarPos).inflate(0.65, 1.80, 0.65);
		return level.getEntitiesOfClass(GreenHillRingEntity.class, box, ring -> ring.isAltarBound() && ring.getAltarAnchor().equals(altarPos)).stream().findFirst();
	}

	/**
	 * Matches on the portal's stored stabiliser position, but only among portals inside a box 3
	 * blocks wide and 4 high around it.
	 */
	public static Optional<GreenHillPortalEntity> portalAt(ServerLevel level, BlockPos stabiliserPos) {
		AABB box = new AABB(stabiliserPos).inflate(3.0, 4.0, 3.0);
		return level.getEntitiesOfClass(GreenHillPortalEntity.class, box, portal -> portal.getStabiliserPos().equals(stabiliserPos)).stream().findFirst();
	}

	/**
	 * Keeps every layout tied for the top score and returns a mutable list, because showBestHint
	 * removes and sorts entries; an empty input yields an empty list.
	 */
	private static List<Layout> bestLayoutsForAnchor(ServerLevel level, BlockPos anchor) {
		List<Layout> layouts = layoutsForAnchor(level, anchor);
		int best = layouts.stream().mapToInt(layout -> score(level, layout)).max().orElse(Integer.MIN_VALUE);
		return new ArrayList<>(layouts.stream().filter(layout -> score(level, layout) == best).toList());
	}

	/**
	 * An altar block counts 2, a bound ring 1 and the stabiliser block 5, so a full setup scores 4
	 * × 3 + 5 = 17 and a placed stabiliser outweighs two bare altars.
	 */
	private static int score(ServerLevel level, Layout layout) {
		int score = 0;
		for (BlockPos altar : layout.altars()) {
			if (level.getBlockState(altar).is(GreenHillModBlocks.RING_PORTAL_ALTAR.get())) score += 2;
			if (findAltarRing(level, altar).isPresent()) score += 1;
		}
		if (level.getBlockState(layout.stabiliser()).is(GreenHillModBlocks.RING_PORTAL_CONTAINMENT.get())) score += 5;
		return score;
	}

	/**
	 * The stabiliser is unique in the pattern, so there is one layout: with the pattern stabiliser
	 * at (2,0,2), a block placed at (10,64,10) gives origin (8,64,8).
	 */
	private static Layout layoutForStabiliser(ServerLevel level, BlockPos stabiliser) {
		AltarPattern pattern = pattern(level);
		if (pattern == null) return null;
		BlockPos origin = stabiliser.subtract(pattern.stabiliser());
		List<BlockPos> altars = pattern.altars().stream().map(origin::offset).toList();
		return new Layout(origin, altars, stabiliser.immutable());
	}

	// Every layout in which the given altar could be any one of the pattern's altars
	private static List<Layout> layoutsForAnchor(ServerLevel level, BlockPos anchor) {
		AltarPattern pattern = pattern(level);
		if (pattern == null) return List.of();
		Set<Layout> result = new LinkedHashSet<>();
		for (BlockPos relativeClicked : pattern.altars()) {
			BlockPos origin = anchor.subtract(relativeClicked);
			List<BlockPos> altars = pattern.altars().stream().map(origin::offset).toList();
			BlockPos stabiliser = origin.offset(pattern.stabiliser());
			result.add(new Layout(origin, altars, stabiliser));
		}
		return new ArrayList<>(result);
	}

	// Reads the altar arrangement from the structure template; only a valid pattern is cached
	private static AltarPattern pattern(ServerLevel level) {
		if (cachedPattern != null) return cachedPattern;
		StructureTemplate template = level.getStructureManager().getOrCreate(ALTAR_TEMPLATE);
		// Without rotation, a built altar square is recognised only in the template's own
		// orientation.
		StructurePlaceSettings settings = new StructurePlaceSettings().setRotation(Rotation.NONE);
		List<BlockPos> altars = template.filterBlocks(BlockPos.ZERO, settings, GreenHillModBlocks.RING_PORTAL_ALTAR.get()).stream().map(StructureTemplate.StructureBlockInfo::pos).map(BlockPos::immutable).toList();
		List<BlockPos> stabilisers = template.filterBlocks(BlockPos.ZERO, settings, GreenHillModBlocks.RING_PORTAL_CONTAINMENT.get()).stream().map(StructureTemplate.StructureBlockInfo::pos).map(BlockPos::immutable).toList();
		if (altars.size() != 4 || stabilisers.size() != 1) return null;
		cachedPattern = new AltarPattern(altars, stabilisers.getFirst());
		return cachedPattern;
	}

	/**
	 * Positions relative to the template origin at BlockPos.ZERO.
	 */
	private record AltarPattern(List<BlockPos> altars, BlockPos stabiliser) {
	}

	/**
	 * Absolute world positions; record equality lets the set in layoutsForAnchor remove
	 * duplicates.
	 */
	private record Layout(BlockPos origin, List<BlockPos> altars, BlockPos stabiliser) {
	}

	private record RitualKey(ResourceKey<Level> dimension, BlockPos stabiliser) {
	}

	/**
	 * finishGameTime is an absolute level game time, and yaw has already been passed through
	 * GreenHillPortalTravel.snapYaw.
	 */
	private record RitualState(Layout layout, long finishGameTime, float yaw) {
	}
}
