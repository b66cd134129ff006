/*
 * Registers the mod's two world-generation features under green_hill. One places a ring entity and
 * the other is configured by StructureFeatureConfiguration. Through these holders, placed or
 * configured feature data can refer to green_hill:ring_spawn and green_hill:centered_structure by
 * id.
 */
package net.mcreator.greenhill.init;

import net.mcreator.greenhill.world.feature.GreenHillCenteredStructureFeature;
import net.mcreator.greenhill.world.feature.RingSpawnFeature;
import net.mcreator.greenhill.world.features.configurations.StructureFeatureConfiguration;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class GreenHillModFeatures {
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(Registries.FEATURE,
			"green_hill");

	public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> RING_SPAWN = REGISTRY.register("ring_spawn", RingSpawnFeature::new);
	/**
	 * The lambda hands the configuration codec to the feature, so the feature's settings can be
	 * decoded from data files.
	 */
	public static final DeferredHolder<Feature<?>, Feature<StructureFeatureConfiguration>> CENTERED_STRUCTURE = REGISTRY.register("centered_structure", () ->
			new GreenHillCenteredStructureFeature(StructureFeatureConfiguration.CODEC));

	/**
	 * The private constructor keeps this holder class from being instantiated.
	 */
	private GreenHillModFeatures() {
	}
}
