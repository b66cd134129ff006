package net.mcreator.greenhill.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RingPortalContainmentBlock extends Block {
	/**
	 * Holds no state of its own, so any copy of it below a portal serves.
	 */
	public RingPortalContainmentBlock() {
		// Metal sound, hardness 3 and blast resistance 6; a portal stays active only while this block is under it.
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(3.0f, 6f));
	}
}
