// Stand-in for the host.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;
	// Every particle sent from here, for a run or a test to show.
	public final List<ParticleOptions> sentParticles = new ArrayList<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, List<BlockState> layers) {
		super(dimension, layers, server.getGameRules(), false);
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	public List<ServerPlayer> players() {
		return getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
	}

	public Difficulty getDifficulty() {
		return server.getDifficulty();
	}

	/**
	 * Ignores the position, unlike the game, which also weighs chunk inhabited time and moon
	 * phase.
	 */
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		return new DifficultyInstance(getDifficulty());
	}

	public StructureTemplateManager getStructureManager() {
		return server.getStructureManager();
	}

	/**
	 * Always x 0, z 0 at the surface; the game reads the spawn from the level data.
	 */
	public BlockPos getSharedSpawnPos() {
		return new BlockPos(0, getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 0, 0), 0);
	}

	public float getSharedSpawnAngle() {
		return 0.0F;
	}

	/**
	 * Records the type and returns count; the game sends to nearby players and returns how many
	 * got it.
	 */
	public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		sentParticles.add(type);
		return count;
	}

	@Override
	public void addFreshEntityWithPassengers(Entity entity) {
		addFreshEntity(entity);
	}

	// One game tick: every entity here ticks (players between PlayerTickEvent.Pre and Post), then
	// touches the blocks it is in and the block it stands on.
	public void tick() {
		gameTime++;
		for (Entity entity : getAllEntities()) {
			if (!holds(entity))
				continue;
			if (entity instanceof Player player) {
				NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
				player.tick();
				NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
			} else {
				entity.tick();
			}
			if (holds(entity))
				touchBlocks(entity);
		}
		entities.removeIf(entity -> !holds(entity));
	}

	private void touchBlocks(Entity entity) {
		AABB box = entity.getBoundingBox();
		for (int x = Mth.floor(box.minX + 1.0E-7D); x <= Mth.floor(box.maxX - 1.0E-7D); x++)
			for (int y = Mth.floor(box.minY + 1.0E-7D); y <= Mth.floor(box.maxY - 1.0E-7D); y++)
				for (int z = Mth.floor(box.minZ + 1.0E-7D); z <= Mth.floor(box.maxZ - 1.0E-7D); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					getBlockState(pos).entityInside(this, pos, entity);
				}
		BlockPos below = BlockPos.containing(entity.getX(), entity.getY() - 0.2D, entity.getZ());
		BlockState ground = getBlockState(below);
		if (!ground.isAir())
			ground.getBlock().stepOn(this, below, ground, entity);
	}
}
