/*
 * Record carrying the id of the structure template that the centred structure feature places,
 * decoded from feature data and encoded back through CODEC.
 */
package net.mcreator.greenhill.world.features.configurations;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Names the structure template to place, as {"structure": "namespace:path"}.
 */
public record StructureFeatureConfiguration(ResourceLocation structure) implements FeatureConfiguration {
	/**
	 * fieldOf makes the key required, so data without "structure" fails to decode. xmap converts
	 * between the bare location and the record.
	 */
	public static final Codec<StructureFeatureConfiguration> CODEC = ResourceLocation.CODEC.fieldOf("structure")
			.xmap(StructureFeatureConfiguration::new, StructureFeatureConfiguration::structure).codec();
}
