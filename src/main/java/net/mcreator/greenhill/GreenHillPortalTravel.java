/*
 * Moves players into and out of the Green Hill dimension through portal entities, and finds or
 * builds the Green Hill exit portals they arrive at. On each tick, an active portal collects
 * nearby players and drops those on cooldown or outside its opening. It then sends the rest in or
 * out, depending on the portal's direction and the current dimension. Entering writes a return
 * anchor into the player's persistent data before the jump; exiting reads it back, falling back to
 * the respawn point and then the overworld spawn. Arrival spots come from a ring search for a
 * sturdy floor with room for the player's box, and each completed jump stamps a cooldown.
 */
package net.mcreator.greenhill;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.mcreator.greenhill.entity.GreenHillPortalEntity;
import net.mcreator.greenhill.init.GreenHillModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class GreenHillPortalTravel {
	private GreenHillPortalTravel() {
	}

	/**
	 * Compared against the current level to pick the travel direction, and used to reject Green
	 * Hill as a return or respawn destination so an exit never lands back inside it.
	 */
	private static final ResourceKey<Level> GREEN_HILL = ResourceKey.create(Registries.DIMENSION,
			ResourceLocation.fromNamespaceAndPath("green_hill", "green_hill_zone"));
	/**
	 * Return-anchor keys: the dimension and the three coordinates must all be present for an
	 * anchor to count, while yaw and pitch read as 0 if absent.
	 */
	private static final String RETURN_DIM = "GreenHillReturnDimension";
	private static final String RETURN_X = "GreenHillReturnX";
	private static final String RETURN_Y = "GreenHillReturnY";
	private static final String RETURN_Z = "GreenHillReturnZ";
	private static final String RETURN_YAW = "GreenHillReturnYaw";
	private static final String RETURN_PITCH = "GreenHillReturnPitch";
	/**
	 * Holds the absolute game time until which every portal ignores the player; 60 ticks is three
	 * seconds at the normal 20 ticks per second.
	 */
	private static final String COOLDOWN_UNTIL = "GreenHillPortalCooldownUntil";
	private static final long PORTAL_COOLDOWN_TICKS = 60L;
	/**
	 * Radius of the circular opening around the stabiliser block's centre, so the test compares
	 * squared distance against 1.69.
	 */
	private static final double INNER_HALF_WIDTH = 1.3D;
	/**
	 * With a stabiliser at y 64 the band is 64.85 to 69.75, so a player standing at y 65 (box 65.0
	 * to 66.8) overlaps it.
	 */
	private static final double PLAYER_OPENING_BOTTOM_ABOVE_STABILISER = 0.85D;
	private static final double PLAYER_OPENING_TOP_ABOVE_STABILISER = 5.75D;

	public static void tickPortal(GreenHillPortalEntity portal) {
		// Only server levels and active portals move anyone.
		if (!(portal.level() instanceof ServerLevel level) || !portal.isActive())
			return;
		BlockPos anchor = portal.getStabiliserPos();
		double cx = anchor.getX() + 0.5D;
		double cz = anchor.getZ() + 0.5D;
		// Generated exits raise both the search box and the opening band by one block.
		double naturalLift = portal.isGeneratedExit() ? 1.0D : 0.0D;
		// Coarse square prefilter, 5 blocks wide and reaching 6.5 above the stabiliser, that
		// contains the whole opening; the exact test runs per player afterwards.
		AABB search = new AABB(cx - 2.5D, anchor.getY() + 0.25D + naturalLift, cz - 2.5D,
				cx + 2.5D, anchor.getY() + 6.5D + naturalLift, cz + 2.5D);
		for (ServerPlayer player : level.getEntitiesOfClass(ServerPlayer.class, search,
				entity -> entity.isAlive() && !entity.isSpectator())) {
			// Checking the cooldown first keeps a player who arrives inside a portal's opening
			// from being sent straight back.
			if (isCoolingDown(player, level) || !isInsideOpening(portal, player))
				continue;
			// An inbound portal inside Green Hill and an outbound portal outside it both do
			// nothing.
			if (portal.isToGreenHill()) {
				if (!level.dimension().equals(GREEN_HILL))
					enterGreenHill(portal, player);
			} else if (level.dimension().equals(GREEN_HILL)) {
				exitGreenHill(portal, player);
			}
		}
	}

	private static boolean isInsideOpening(GreenHillPortalEntity portal, ServerPlayer player) {
		BlockPos anchor = portal.getStabiliserPos();
		double cx = anchor.getX() + 0.5D;
		double cz = anchor.getZ() + 0.5D;
		// The horizontal test uses the feet position, not the box edges: dx 1.0, dz 0.8 gives 1.64
		// (inside), dx 1.0, dz 0.9 gives 1.81 (outside).
		double dx = player.getX() - cx;
		double dz = player.getZ() - cz;
		double horizontalDistanceSqr = dx * dx + dz * dz;
		double naturalLift = portal.isGeneratedExit() ? 1.0D : 0.0D;
		double openingBottom = anchor.getY() + PLAYER_OPENING_BOTTOM_ABOVE_STABILISER + naturalLift;
		double openingTop = anchor.getY() + PLAYER_OPENING_TOP_ABOVE_STABILISER + naturalLift;
		AABB body = player.getBoundingBox();
		boolean verticalOverlap = body.maxY >= openingBottom && body.minY <= openingTop;
		return horizontalDistanceSqr <= INNER_HALF_WIDTH * INNER_HALF_WIDTH
				&& verticalOverlap;
	}

	/**
	 * Unit horizontal facing for a yaw in degrees: yaw 0 gives (0, 0, 1) and yaw 90 gives (-1, 0,
	 * 0).
	 */
	private static Vec3 portalNormal(float yaw) {
		double radians = Math.toRadians(yaw);
		return new Vec3(-Math.sin(radians), 0.0D, Math.cos(radians)).normalize();
	}

	private static void enterGreenHill(GreenHillPortalEntity portal, ServerPlayer player) {
		ServerLevel source = (ServerLevel) player.level();
		MinecraftServer server = source.getServer();
		ServerLevel target = server.getLevel(GREEN_HILL);
		// Gives up when the dimension is not loaded, before any return anchor is written.
		if (target == null)
			return;
		// Saved before the move because it reads the player's current dimension and position.
		saveReturnAnchor(portal, player);
		// The exit is sought at the portal's floored X and Z at the target's sea level, so both
		// sides line up horizontally.
		BlockPos corresponding = new BlockPos((int) Math.floor(portal.getX()), target.getSeaLevel(),
				(int) Math.floor(portal.getZ()));
		GreenHillPortalEntity exitPortal = ensureGreenHillExitPortal(target, corresponding, portal.getYRot());
		Vec3 preferred;
		if (exitPortal != null) {
			Vec3 normal = portalNormal(exitPortal.getYRot());
			// Arrival is 1.01 above the exit's stabiliser and 2.45 blocks out along its snapped
			// facing.
			preferred = new Vec3(exitPortal.getX(), exitPortal.getStabiliserPos().getY() + 1.01D,
					exitPortal.getZ()).add(normal.scale(2.45D));
		} else {
			// Reached when no site was found or the entity could not be created: a generated exit
			// is built on the block under the nearest safe spot within 64 blocks of the surface.
			int y = target.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, corresponding.getX(),
					corresponding.getZ());
			Vec3 surface = new Vec3(corresponding.getX() + 0.5D, y, corresponding.getZ() + 0.5D);
			Vec3 fallbackSafe = findSafePosition(target, player, surface, 64).orElse(surface);
			BlockPos fallbackAnchor = BlockPos.containing(fallbackSafe).below();
			exitPortal = createGreenHillExitPortal(target, fallbackAnchor, portal.getYRot(), true);
			if (exitPortal != null) {
				Vec3 normal = portalNormal(exitPortal.getYRot());
				preferred = new Vec3(exitPortal.getX(), exitPortal.getStabiliserPos().getY() + 1.01D,
						exitPortal.getZ()).add(normal.scale(2.45D));
			} else {
				// Without any exit portal the player still travels, to the safe spot itself.
				preferred = fallbackSafe;
			}
		}
		// Final search within 32 blocks; if nothing passes, the unchecked preferred point is used.
		Vec3 safe = findSafePosition(target, player, preferred, 32).orElse(preferred);
		teleport(player, target, safe, player.getYRot(), player.getXRot(), source);
	}

	private static void saveReturnAnchor(GreenHillPortalEntity portal, ServerPlayer player) {
		Vec3 normal = portalNormal(portal.getYRot());
		Vec3 fromCentre = player.position().subtract(portal.position());
		// The sign of the offset along the facing shows which side the player walked in from, so
		// they return on that side; a player exactly on the plane counts as in front.
		double side = Math.signum(fromCentre.dot(normal));
		if (side == 0.0D)
			side = 1.0D;
		// Example: with yaw 0 and entry from behind (side -1), the return point is 2.45 blocks
		// toward negative Z from the portal and 1.01 above the stabiliser.
		Vec3 returnPos = new Vec3(portal.getX(), portal.getStabiliserPos().getY() + 1.01D, portal.getZ())
				.add(normal.scale(side * 2.45D));
		CompoundTag data = player.getPersistentData();
		// Stored as the resource-location string that savedReturnDestination parses back.
		data.putString(RETURN_DIM, player.level().dimension().location().toString());
		data.putDouble(RETURN_X, returnPos.x);
		data.putDouble(RETURN_Y, returnPos.y);
		data.putDouble(RETURN_Z, returnPos.z);
		// The player's own rotation is kept, so they leave Green Hill facing the way they entered.
		data.putFloat(RETURN_YAW, player.getYRot());
		data.putFloat(RETURN_PITCH, player.getXRot());
	}

	private static void exitGreenHill(GreenHillPortalEntity portal, ServerPlayer player) {
		ServerLevel source = (ServerLevel) player.level();
		MinecraftServer server = source.getServer();
		// Each of the first two sources fails if no safe spot lies within 10 blocks.
		Destination destination = savedReturnDestination(server, player)
				.or(() -> respawnDestination(server, player))
				.orElseGet(() -> overworldSpawnDestination(server, player));
		if (destination == null)
			return;
		teleport(player, destination.level(), destination.position(), destination.yaw(), destination.pitch(),
				source);
	}

	private static Optional<Destination> savedReturnDestination(MinecraftServer server, ServerPlayer player) {
		CompoundTag data = player.getPersistentData();
		if (!data.contains(RETURN_DIM) || !data.contains(RETURN_X) || !data.contains(RETURN_Y)
				|| !data.contains(RETURN_Z))
			return Optional.empty();
		// An unparsable id, Green Hill itself or a dimension the server lacks makes the anchor
		// unusable, so the next fallback is tried.
		ResourceLocation id = ResourceLocation.tryParse(data.getString(RETURN_DIM));
		if (id == null)
			return Optional.empty();
		ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, id);
		if (key.equals(GREEN_HILL))
			return Optional.empty();
		ServerLevel target = server.getLevel(key);
		if (target == null)
			return Optional.empty();
		Vec3 preferred = new Vec3(data.getDouble(RETURN_X), data.getDouble(RETURN_Y), data.getDouble(RETURN_Z));
		// An anchor with no safe spot nearby is rejected rather than used unchecked.
		return findSafePosition(target, player, preferred, 10)
				.map(pos -> new Destination(target, pos, data.getFloat(RETURN_YAW), data.getFloat(RETURN_PITCH)));
	}

	private static Optional<Destination> respawnDestination(MinecraftServer server, ServerPlayer player) {
		// Empty when no respawn point is set.
		BlockPos respawn = player.getRespawnPosition();
		if (respawn == null)
			return Optional.empty();
		ResourceKey<Level> key = player.getRespawnDimension();
		if (key == null || key.equals(GREEN_HILL))
			return Optional.empty();
		ServerLevel target = server.getLevel(key);
		if (target == null)
			return Optional.empty();
		Vec3 preferred = Vec3.atBottomCenterOf(respawn);
		return findSafePosition(target, player, preferred, 10)
				.map(pos -> new Destination(target, pos, player.getRespawnAngle(), 0.0F));
	}

	private static Destination overworldSpawnDestination(MinecraftServer server, ServerPlayer player) {
		ServerLevel target = server.overworld();
		BlockPos spawn = target.getSharedSpawnPos();
		Vec3 preferred = Vec3.atBottomCenterOf(spawn);
		// Last resort and never empty: with no safe spot within 16 blocks, the unchecked spawn
		// point is used.
		Vec3 safe = findSafePosition(target, player, preferred, 16).orElse(preferred);
		return new Destination(target, safe, target.getSharedSpawnAngle(), 0.0F);
	}

	private static void teleport(ServerPlayer player, ServerLevel target, Vec3 position, float yaw, float pitch,
			ServerLevel source) {
		// Departure sound plays in the source level at the old position, before the move.
		source.playSound(null, player.blockPosition(), SoundEvents.PORTAL_TRAVEL, SoundSource.PLAYERS, 0.65F, 1.0F);
		// The empty relative-flag set makes the coordinates and rotation absolute.
		boolean moved = player.teleportTo(target, position.x, position.y, position.z, Set.of(), yaw, pitch);
		// A rejected teleport returns before the cooldown is set, so the player can be tried again
		// next tick.
		if (!moved) {
			System.err.println("[Green Hill] Portal teleport was rejected: " + source.dimension().location()
					+ " -> " + target.dimension().location() + " at " + position);
			return;
		}
		// Taking the later of both levels' clocks keeps the cooldown valid whichever level checks
		// it next; a jump at game time 1000 stores 1060.
		long until = Math.max(source.getGameTime(), target.getGameTime()) + PORTAL_COOLDOWN_TICKS;
		player.getPersistentData().putLong(COOLDOWN_UNTIL, until);
		// Clears velocity so walking or falling speed is not carried into the arrival point.
		player.setDeltaMovement(Vec3.ZERO);
		// Arrival sound, now at the new position in the target level.
		target.playSound(null, player.blockPosition(), SoundEvents.PORTAL_TRAVEL, SoundSource.PLAYERS, 0.65F, 1.0F);
	}

	private static boolean isCoolingDown(ServerPlayer player, ServerLevel level) {
		// Strict comparison: with 1060 stored, the player is blocked through tick 1059 and free at
		// 1060; a missing key reads as 0, so a player who never travelled is not cooling down.
		return player.getPersistentData().getLong(COOLDOWN_UNTIL) > level.getGameTime();
	}

	/**
	 * Same four-key test as savedReturnDestination, without checking that the dimension exists or
	 * differs from Green Hill.
	 */
	public static boolean hasReturnAnchor(Player player) {
		CompoundTag data = player.getPersistentData();
		return data.contains(RETURN_DIM) && data.contains(RETURN_X) && data.contains(RETURN_Y)
				&& data.contains(RETURN_Z);
	}

	public static GreenHillPortalEntity ensureGreenHillExitPortal(ServerLevel level, BlockPos around, float yaw) {
		// Reuses an active non-inbound portal within 64 blocks horizontally and 96 vertically, the
		// one nearest the centre of around, so repeated entries share one exit.
		List<GreenHillPortalEntity> nearby = level.getEntitiesOfClass(GreenHillPortalEntity.class,
				new AABB(around).inflate(64.0D, 96.0D, 64.0D),
				portal -> !portal.isToGreenHill() && portal.isActive());
		if (!nearby.isEmpty()) {
			return nearby.stream()
					.min(Comparator.comparingDouble(portal -> portal.distanceToSqr(Vec3.atCenterOf(around))))
					.orElse(null);
		}
		// Progressively weaker site tests over growing radii: a flat 5x5 grass pad within 128, a
		// near-flat 3x3 within 192, then any grass column with headroom within 256.
		Optional<BlockPos> site = findFlatGreenHillSite(level, around, 128)
				.or(() -> findUsableGreenHillSite(level, around, 192))
				.or(() -> findEmergencyGreenHillSite(level, around, 256));
		if (site.isEmpty())
			return null;
		return createGreenHillExitPortal(level, site.get(), yaw, true);
	}

	public static GreenHillPortalEntity createGreenHillExitPortal(ServerLevel level, BlockPos stabiliserPos,
			float yaw, boolean generated) {
		// Only non-generated exits place the containment block; flag 3 notifies neighbours and
		// sends the change to clients.
		if (!generated) {
			level.setBlock(stabiliserPos,
					GreenHillModBlocks.RING_PORTAL_CONTAINMENT.get().defaultBlockState(), 3);
		}
		GreenHillPortalEntity portal = GreenHillCustomEntities.PORTAL.get().create(level);
		// Returns null when no entity instance could be created; callers treat null as no portal.
		if (portal == null)
			return null;
		// The yaw is snapped before configuring, so the stored facing, and any arrival offset
		// computed from it, runs along an axis.
		portal.configure(stabiliserPos, false, snapYaw(yaw), generated);
		portal.setActive(true);
		level.addFreshEntity(portal);
		level.playSound(null, stabiliserPos, SoundEvents.PORTAL_TRIGGER, SoundSource.BLOCKS, 0.8F, 1.0F);
		return portal;
	}

	public static Optional<BlockPos> findFlatGreenHillSite(ServerLevel level, BlockPos around, int radius) {
		// Square-ring search at even offsets only, nearest ring first: top and bottom rows, then
		// side columns without the corners. At r 2 that is dx -2, 0, 2 on dz -2 and 2, then dx -2
		// and 2 on dz 0, eight points.
		for (int r = 0; r <= radius; r += 2) {
			for (int dx = -r; dx <= r; dx += 2) {
				for (int edge = 0; edge < 2; edge++) {
					int dz = edge == 0 ? -r : r;
					Optional<BlockPos> site = testGreenHillSite(level, around.getX() + dx, around.getZ() + dz);
					if (site.isPresent())
						return site;
				}
			}
			// Starts two in from each end because the row loop already tested the corners.
			for (int dz = -r + 2; dz <= r - 2; dz += 2) {
				for (int edge = 0; edge < 2; edge++) {
					int dx = edge == 0 ? -r : r;
					Optional<BlockPos> site = testGreenHillSite(level, around.getX() + dx, around.getZ() + dz);
					if (site.isPresent())
						return site;
				}
			}
		}
		return Optional.empty();
	}

	public static Optional<BlockPos> findUsableGreenHillSite(ServerLevel level, BlockPos around, int radius) {
		// Same ring order as findFlatGreenHillSite, with the near-flat test.
		for (int r = 0; r <= radius; r += 2) {
			for (int dx = -r; dx <= r; dx += 2) {
				for (int edge = 0; edge < 2; edge++) {
					int dz = edge == 0 ? -r : r;
					Optional<BlockPos> site = testUsableGreenHillSite(level, around.getX() + dx,
							around.getZ() + dz);
					if (site.isPresent())
						return site;
				}
			}
			for (int dz = -r + 2; dz <= r - 2; dz += 2) {
				for (int edge = 0; edge < 2; edge++) {
					int dx = edge == 0 ? -r : r;
					Optional<BlockPos> site = testUsableGreenHillSite(level, around.getX() + dx,
							around.getZ() + dz);
					if (site.isPresent())
						return site;
				}
			}
		}
		return Optional.empty();
	}

	private static Optional<BlockPos> testUsableGreenHillSite(ServerLevel level, int x, int z) {
		int surfaceY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
		// Rejects surfaces within two blocks of the world bottom and any at or above six below the
		// build limit.
		if (surfaceY <= level.getMinBuildHeight() + 2 || surfaceY >= level.getMaxBuildHeight() - 6)
			return Optional.empty();
		// The heightmap gives the first free Y, so the ground block is one below it; that block
		// becomes the stabiliser position.
		BlockPos ground = new BlockPos(x, surfaceY - 1, z);
		if (!level.getBlockState(ground).is(GreenHillModBlocks.GRASS.get()))
			return Optional.empty();
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				int h = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x + dx, z + dz);
				// Each of the nine columns may differ from the centre by at most one block.
				if (Math.abs(h - surfaceY) > 1)
					return Optional.empty();
				// Six air blocks, counted up from the centre's surface level, in every one of the
				// nine columns.
				for (int dy = 0; dy <= 5; dy++) {
					BlockPos air = new BlockPos(x + dx, surfaceY + dy, z + dz);
					if (!level.getBlockState(air).isAir())
						return Optional.empty();
				}
			}
		}
		return Optional.of(ground);
	}

	public static Optional<BlockPos> findEmergencyGreenHillSite(ServerLevel level, BlockPos around, int radius) {
		// Same ring order again, with the loosest test.
		for (int r = 0; r <= radius; r += 2) {
			for (int dx = -r; dx <= r; dx += 2) {
				for (int edge = 0; edge < 2; edge++) {
					int dz = edge == 0 ? -r : r;
					Optional<BlockPos> site = testEmergencyGreenHillSite(level, around.getX() + dx,
							around.getZ() + dz);
					if (site.isPresent())
						return site;
				}
			}
			for (int dz = -r + 2; dz <= r - 2; dz += 2) {
				for (int edge = 0; edge < 2; edge++) {
					int dx = edge == 0 ? -r : r;
					Optional<BlockPos> site = testEmergencyGreenHillSite(level, around.getX() + dx,
							around.getZ() + dz);
					if (site.isPresent())
						return site;
				}
			}
		}
		return Optional.empty();
	}

	private static Optional<BlockPos> testEmergencyGreenHillSite(ServerLevel level, int x, int z) {
		int surfaceY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
		if (surfaceY <= level.getMinBuildHeight() + 2 || surfaceY >= level.getMaxBuildHeight() - 6)
			return Optional.empty();
		BlockPos ground = new BlockPos(x, surfaceY - 1, z);
		if (!level.getBlockState(ground).is(GreenHillModBlocks.GRASS.get()))
			return Optional.empty();
		// Only the centre column needs six air blocks; neighbouring heights and headroom are not
		// checked.
		for (int dy = 0; dy <= 5; dy++) {
			if (!level.getBlockState(new BlockPos(x, surfaceY + dy, z)).isAir())
				return Optional.empty();
		}
		return Optional.of(ground);
	}

	private static Optional<BlockPos> testGreenHillSite(ServerLevel level, int x, int z) {
		int surfaceY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
		// Allows surfaces one block higher than the other tests, since only five blocks of
		// headroom (dy 0 to 4) are checked.
		if (surfaceY <= level.getMinBuildHeight() + 2 || surfaceY >= level.getMaxBuildHeight() - 5)
			return Optional.empty();
		// Require a flat 5x5 grass footprint with a clear 3x3 column above its centre.
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -2; dz <= 2; dz++) {
				int h = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x + dx, z + dz);
				// Exact equality makes this stricter than the usable test's one-block tolerance.
				if (h != surfaceY)
					return Optional.empty();
				BlockPos ground = new BlockPos(x + dx, surfaceY - 1, z + dz);
				if (!level.getBlockState(ground).is(GreenHillModBlocks.GRASS.get()))
					return Optional.empty();
			}
		}
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++)
				for (int dy = 0; dy <= 4; dy++)
					if (!level.getBlockState(new BlockPos(x + dx, surfaceY + dy, z + dz)).isAir())
						return Optional.empty();
		return Optional.of(new BlockPos(x, surfaceY - 1, z));
	}

	private static Optional<Vec3> findSafePosition(ServerLevel level, ServerPlayer player, Vec3 preferred, int radius) {
		BlockPos base = BlockPos.containing(preferred);
		// First pass over square rings of growing radius; for r above 0 interior points are
		// skipped so each column is visited once, trying 17 heights from 8 below to 8 above.
		for (int r = 0; r <= radius; r++) {
			for (int dx = -r; dx <= r; dx++) {
				for (int dz = -r; dz <= r; dz++) {
					if (r > 0 && Math.abs(dx) != r && Math.abs(dz) != r)
						continue;
					for (int dy : verticalOffsets()) {
						BlockPos feet = base.offset(dx, dy, dz);
						if (isSafeStandingPosition(level, player, feet))
							return Optional.of(
									new Vec3(feet.getX() + 0.5D, feet.getY(), feet.getZ() + 0.5D));
					}
				}
			}
		}
		// Runs only if the first pass found nothing in the whole radius: same ring order, but each
		// column is tried once at its heightmap surface, reaching floors far above or below the
		// preferred height.
		for (int r = 0; r <= radius; r++) {
			for (int dx = -r; dx <= r; dx++) {
				for (int dz = -r; dz <= r; dz++) {
					if (r > 0 && Math.abs(dx) != r && Math.abs(dz) != r)
						continue;
					int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
							base.getX() + dx, base.getZ() + dz);
					// Results are centred on the block in X and Z with Y at its bottom, the same
					// point isSafeStandingPosition tested.
					BlockPos feet = new BlockPos(base.getX() + dx, y, base.getZ() + dz);
					if (isSafeStandingPosition(level, player, feet))
						return Optional.of(new Vec3(feet.getX() + 0.5D, feet.getY(), feet.getZ() + 0.5D));
				}
			}
		}
		return Optional.empty();
	}

	private static int[] verticalOffsets() {
		// Nearest heights come first, with up tried before down at equal distance; a fresh array
		// is built on each call.
		return new int[] { 0, 1, -1, 2, -2, 3, -3, 4, -4, 5, -5, 6, -6, 7, -7, 8, -8 };
	}

	private static boolean isSafeStandingPosition(ServerLevel level, Player player, BlockPos feet) {
		BlockPos below = feet.below();
		// The floor must offer a sturdy top face, which rules out air and blocks without a full
		// upper surface.
		if (!level.getBlockState(below).isFaceSturdy(level, below, Direction.UP))
			return false;
		Vec3 pos = new Vec3(feet.getX() + 0.5D, feet.getY(), feet.getZ() + 0.5D);
		// Sized from the player's current pose, so a crouching or swimming player is tested with a
		// smaller box.
		return level.noCollision(player, player.getDimensions(player.getPose()).makeBoundingBox(pos));
	}

	public static float snapYaw(float yaw) {
		// Rounds to the nearest multiple of 90, e.g. 44 becomes 0, 46 becomes 90 and -135 becomes
		// -90 (Math.round rounds halves up), so exit portals face one of four axis directions.
		return Math.round(yaw / 90.0F) * 90.0F;
	}

	/**
	 * An exit target together with the rotation applied on arrival.
	 */
	private record Destination(ServerLevel level, Vec3 position, float yaw, float pitch) {
	}
}
