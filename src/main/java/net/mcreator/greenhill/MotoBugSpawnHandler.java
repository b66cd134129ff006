/*
 * Keeps a small population of Moto Bugs around each player in the Green Hill Zone dimension. Every
 * 60 server ticks the tick handler counts the Moto Bugs near each non-spectator player and, if
 * there are fewer than five, makes up to six spawn attempts to close the gap. Each attempt in
 * trySpawn picks a point on a ring around the player, snaps it to the surface and rejects it
 * unless it stands on the mod's grass, has two free blocks and no player close by. Nothing runs
 * when the dimension is not loaded or the difficulty is peaceful.
 */
package net.mcreator.greenhill;

import net.mcreator.greenhill.entity.MotoBugEntity;
import net.mcreator.greenhill.init.GreenHillModBlocks;
import net.mcreator.greenhill.init.GreenHillModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "green_hill")
public final class MotoBugSpawnHandler {
	private static final ResourceKey<Level> GREEN_HILL_ZONE = ResourceKey.create(Registries.DIMENSION,
			ResourceLocation.fromNamespaceAndPath("green_hill", "green_hill_zone"));
	/**
	 * Dividing by the server's total tick count keeps all players on the same schedule rather than
	 * one per player.
	 */
	private static final int CHECK_INTERVAL_TICKS = 60;
	private static final int TARGET_NEAR_EACH_PLAYER = 5;
	private static final double COUNT_RADIUS = 96.0D;
	private static final int MIN_SPAWN_DISTANCE = 24;
	private static final int MAX_SPAWN_DISTANCE = 56;
	private static final int ATTEMPTS_PER_PLAYER = 6;

	private MotoBugSpawnHandler() {
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		// Only every 60th server tick does any work, so the count scan and spawn attempts run
		// once every three seconds at most.
		if (event.getServer().getTickCount() % CHECK_INTERVAL_TICKS != 0) {
			return;
		}
		ServerLevel level = event.getServer().getLevel(GREEN_HILL_ZONE);
		if (level == null || level.getDifficulty() == Difficulty.PEACEFUL) {
			return;
		}

		RandomSource random = level.getRandom();
		for (ServerPlayer player : level.players()) {
			if (player.isSpectator()) {
				continue;
			}
			// The box grows by 96 blocks in every direction, so the count covers a cube, not a
			// sphere, and a bug between two players counts for both.
			int nearby = level.getEntitiesOfClass(MotoBugEntity.class, player.getBoundingBox().inflate(COUNT_RADIUS))
					.size();
			if (nearby >= TARGET_NEAR_EACH_PLAYER) {
				continue;
			}
			// For example, 2 bugs nearby gives wanted = 3; the loop below then stops after 3
			// successes or 6 attempts, whichever comes first.
			int wanted = TARGET_NEAR_EACH_PLAYER - nearby;
			for (int attempt = 0; attempt < ATTEMPTS_PER_PLAYER && wanted > 0; attempt++) {
				if (trySpawn(level, player, random)) {
					wanted--;
				}
			}
		}
	}

	// Picks a random surface spot on a ring around the player and spawns one Moto Bug there if it fits.
	private static boolean trySpawn(ServerLevel level, ServerPlayer player, RandomSource random) {
		double angle = random.nextDouble() * Math.PI * 2.0D;
		// nextInt(33) yields 0 to 32, so the distance runs from 24 to 56 blocks inclusive.
		int distance = MIN_SPAWN_DISTANCE + random.nextInt(MAX_SPAWN_DISTANCE - MIN_SPAWN_DISTANCE + 1);
		int x = Mth.floor(player.getX() + Math.cos(angle) * distance);
		int z = Mth.floor(player.getZ() + Math.sin(angle) * distance);
		// The heightmap height is the first free block above the top solid, non-leaf block, so pos
		// is where the bug's feet go.
		int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
		BlockPos pos = new BlockPos(x, y, z);
		// Keeping y two below the build limit leaves room for both pos and pos.above(), which are
		// tested next.
		if (!level.isInWorldBounds(pos) || y <= level.getMinBuildHeight() || y >= level.getMaxBuildHeight() - 2) {
			return false;
		}
		if (!level.getBlockState(pos.below()).is(GreenHillModBlocks.GRASS.get())) {
			return false;
		}
		if (!level.isEmptyBlock(pos) || !level.isEmptyBlock(pos.above())) {
			return false;
		}
		// The ring is measured from one player only, so this also rejects spots that land within
		// 24 blocks of another player.
		if (level.getNearestPlayer(x + 0.5D, y + 0.5D, z + 0.5D, MIN_SPAWN_DISTANCE, false) != null) {
			return false;
		}

		MotoBugEntity bug = GreenHillModEntities.MOTO_BUG.get().create(level);
		if (bug == null) {
			return false;
		}
		bug.moveTo(x + 0.5D, y, z + 0.5D, random.nextFloat() * 360.0F, 0.0F);
		// The block checks looked only at two block cells, while these test the bug's real
		// bounding box at its final position.
		if (!level.noCollision(bug) || !bug.checkSpawnObstruction(level)) {
			return false;
		}
		// The spawn data argument is null because no group data is carried between attempts.
		bug.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), MobSpawnType.NATURAL, null);
		return level.addFreshEntity(bug);
	}
}
