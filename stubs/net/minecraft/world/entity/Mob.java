// Stand-in for the host.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;

// No AI runs in the stand-in.
public abstract class Mob extends LivingEntity {
	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public SpawnGroupData finalizeSpawn(ServerLevel level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData) {
		return groupData;
	}

	// The stand-in has no liquids or solid entities, so nothing obstructs a spawn.
	public boolean checkSpawnObstruction(Level level) {
		return true;
	}
}
