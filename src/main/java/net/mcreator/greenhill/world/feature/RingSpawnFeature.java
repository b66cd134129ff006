/*
 * A world-generation feature that spawns one ring entity, centered in the origin block, each time
 * the feature is placed. Placement reports failure when the entity cannot be created.
 */
package net.mcreator.greenhill.world.feature;

import net.mcreator.greenhill.GreenHillCustomEntities;
import net.mcreator.greenhill.entity.GreenHillRingEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class RingSpawnFeature extends Feature<NoneFeatureConfiguration> {
	public RingSpawnFeature() {
		super(NoneFeatureConfiguration.CODEC);
	}

	@Override
	public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		// create() can return null. Placement then returns false and nothing is added.
		GreenHillRingEntity ring = GreenHillCustomEntities.RING.get().create(context.level().getLevel());
		if (ring == null) {
			return false;
		}

		BlockPos pos = context.origin();
		// Adding 0.5 to each block coordinate centers the ring in the block. For example, origin
		// (10, 64, -3) gives (10.5, 64.5, -2.5).
		ring.setPos(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
		context.level().addFreshEntityWithPassengers(ring);
		return true;
	}
}
