package net.mcreator.greenhill.world.feature;

import com.mojang.serialization.Codec;

import net.mcreator.greenhill.world.features.configurations.StructureFeatureConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * World-gen feature that places the configured structure template centred on the origin.
 */
public class GreenHillCenteredStructureFeature extends Feature<StructureFeatureConfiguration> {
	public GreenHillCenteredStructureFeature(Codec<StructureFeatureConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean place(FeaturePlaceContext<StructureFeatureConfiguration> context) {
		StructureTemplate template = context.level().getLevel().getStructureManager().getOrCreate(context.config().structure());
		Vec3i size = template.getSize();
		// Only X and Z are centred: a 5 wide template starts 2 blocks before the origin, and its
		// bottom layer stays at the origin's height. An empty or missing template places nothing.
		BlockPos corner = context.origin().offset(-size.getX() / 2, 0, -size.getZ() / 2);
		// Flag 2 sends the changes to clients without updating neighbours. The pivot matters only
		// for rotation, and the default settings apply none.
		return template.placeInWorld(context.level(), corner, corner, new StructurePlaceSettings(), context.random(), 2);
	}
}
