package net.mcreator.greenhill.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PalmLogBlock extends Block {
	/**
	 * Being a plain Block, it has no axis, so it always places upright.
	 */
	public PalmLogBlock() {
		// Wood sound with the hardness and blast resistance of a log.
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2.0f, 2.0f));
	}
}
