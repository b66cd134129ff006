package net.mcreator.greenhill.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SunflowerBlock extends Block {
	/**
	 * Zero resistance also lets any explosion clear it.
	 */
	public SunflowerBlock() {
		// A flower: breaks at once and is walked through.
		super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).strength(0f, 0f).noCollission());
	}
}
