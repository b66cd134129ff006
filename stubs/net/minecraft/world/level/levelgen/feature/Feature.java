// Stand-in for the host.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;

public abstract class Feature<FC extends FeatureConfiguration> {
	/**
	 * The codec is dropped here.
	 */
	public Feature(Codec<FC> configCodec) {
	}

	public abstract boolean place(FeaturePlaceContext<FC> context);
}
