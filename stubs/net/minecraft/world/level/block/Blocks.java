// Stand-in for the host.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

// The host's own blocks that the levels are laid with.
public final class Blocks {
	public static final Block AIR = register("air", BlockBehaviour.Properties.of().noCollission());
	public static final Block BEDROCK = register("bedrock", BlockBehaviour.Properties.of());
	public static final Block DIRT = register("dirt", BlockBehaviour.Properties.of());
	public static final Block GRASS_BLOCK = register("grass_block", BlockBehaviour.Properties.of());

	private Blocks() {
	}

	private static Block register(String name, BlockBehaviour.Properties properties) {
		return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), new Block(properties));
	}
}
