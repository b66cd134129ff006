// Stand-in for the host.
package net.minecraft.world.level;

import com.google.gson.*;
import host.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;

// A flat world: fixed layers from the bottom up, and the blocks set since over them.
public class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	private static final int MIN_Y = -64;
	private static final int HEIGHT = 384;
	private static final Map<String, JsonObject> SOUND_DEFINITIONS = new HashMap<>();
	private final ResourceKey<Level> dimension;
	private final List<BlockState> layers;
	private final GameRules gameRules;
	private final boolean clientSide;
	private final Map<Long, BlockState> placed = new HashMap<>();
	private final RandomSource random = RandomSource.create();
	private int highestPlaced = MIN_Y;
	protected final List<Entity> entities = new ArrayList<>();
	protected long gameTime;
	// Every sound played here, for a run or a test to show.
	public final List<ResourceLocation> playedSounds = new ArrayList<>();

	public Level(ResourceKey<Level> dimension, List<BlockState> layers, GameRules gameRules, boolean clientSide) {
		this.dimension = dimension;
		this.layers = layers;
		this.gameRules = gameRules;
		this.clientSide = clientSide;
	}

	public boolean isClientSide() {
		return clientSide;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public long getGameTime() {
		return gameTime;
	}

	public GameRules getGameRules() {
		return gameRules;
	}

	public RandomSource getRandom() {
		return random;
	}

	public int getMinBuildHeight() {
		return MIN_Y;
	}

	public int getMaxBuildHeight() {
		return MIN_Y + HEIGHT;
	}

	// Flat worlds keep their sea level just above the bottom.
	public int getSeaLevel() {
		return MIN_Y + 1;
	}

	/**
	 * Only Y is checked; the game also bounds X and Z.
	 */
	public boolean isInWorldBounds(BlockPos pos) {
		return pos.getY() >= MIN_Y && pos.getY() < getMaxBuildHeight();
	}

	public BlockState getBlockState(BlockPos pos) {
		BlockState state = placed.get(pos.asLong());
		if (state != null)
			return state;
		int layer = pos.getY() - MIN_Y;
		return layer >= 0 && layer < layers.size() ? layers.get(layer) : Blocks.AIR.defaultBlockState();
	}

	/**
	 * Flags are ignored, so neighbours get no update, and resetting the same state returns true,
	 * where the game returns false.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (!isInWorldBounds(pos))
			return false;
		placed.put(pos.asLong(), state);
		highestPlaced = Math.max(highestPlaced, pos.getY());
		return true;
	}

	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	public boolean isEmptyBlock(BlockPos pos) {
		return getBlockState(pos).isAir();
	}

	// The first Y above the highest block that stops movement.
	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = Math.max(highestPlaced, MIN_Y + layers.size() - 1); y >= MIN_Y; y--)
			if (getBlockState(new BlockPos(x, y, z)).blocksMotion())
				return y + 1;
		return MIN_Y;
	}

	public boolean noCollision(Entity entity) {
		return noCollision(entity, entity.getBoundingBox());
	}

	/**
	 * Only blocks are tested, not entities or the world border as the game does.
	 */
	public boolean noCollision(Entity entity, AABB box) {
		for (int x = Mth.floor(box.minX); x < box.maxX; x++)
			for (int y = Mth.floor(box.minY); y < box.maxY; y++)
				for (int z = Mth.floor(box.minZ); z < box.maxZ; z++) {
					BlockPos pos = new BlockPos(x, y, z);
					if (getBlockState(pos).blocksMotion() && box.intersects(new AABB(pos)))
						return false;
				}
		return true;
	}

	/**
	 * Every entity is accepted, without the game's join event or its refusal of a repeated UUID.
	 */
	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		return true;
	}

	// An entity belongs here until it is removed or moves to another level.
	protected boolean holds(Entity entity) {
		return entity.level() == this && !entity.isRemoved();
	}

	public List<Entity> getAllEntities() {
		return entities.stream().filter(this::holds).toList();
	}

	/**
	 * Spectators are included here; the game's two-argument form leaves them out.
	 */
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return getEntitiesOfClass(type, box, entity -> true);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return getAllEntities().stream().filter(type::isInstance).map(type::cast)
				.filter(entity -> box.intersects(entity.getBoundingBox()) && filter.test(entity)).toList();
	}

	// Spectators never count; creative players neither when the flag is set. A negative distance
	// has no limit.
	public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
		Player nearest = null;
		double best = distance < 0.0D ? Double.MAX_VALUE : distance * distance;
		for (Entity entity : getAllEntities()) {
			if (entity instanceof Player player && !player.isSpectator()
					&& !(creativePlayers && player.getAbilities().instabuild)) {
				double d = (player.getX() - x) * (player.getX() - x) + (player.getY() - y) * (player.getY() - y)
						+ (player.getZ() - z) * (player.getZ() - z);
				if (d < best) {
					best = d;
					nearest = player;
				}
			}
		}
		return nearest;
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, sound, source, volume, pitch);
	}

	// A sound outside the host's own namespace must be defined in its namespace's sounds.json.
	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		ResourceLocation id = sound.getLocation();
		// The game never throws for an undefined sound; here the excepted player is not left out
		// either.
		if (!id.getNamespace().equals("minecraft")) {
			JsonObject definitions = SOUND_DEFINITIONS.computeIfAbsent(id.getNamespace(),
					namespace -> Resources.json("assets/" + namespace + "/sounds.json"));
			if (definitions == null || !definitions.has(id.getPath()))
				throw new IllegalStateException("Sound " + id + " is not defined in assets/" + id.getNamespace() + "/sounds.json");
		}
		playedSounds.add(id);
	}

	// Only damage types are looked up by the mod.
	@Override
	@SuppressWarnings("unchecked")
	public <T> Holder<T> holderOrThrow(ResourceKey<T> key) {
		// Any damage-type key gets a new direct holder, even one the game would lack and throw
		// for.
		if (!key.registry().equals(Registries.DAMAGE_TYPE.location()))
			throw new IllegalStateException("Missing registry entry " + key.location());
		return Holder.direct((T) new DamageType(key.location().getPath()));
	}
}
