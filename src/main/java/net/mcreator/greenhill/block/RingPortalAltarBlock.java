package net.mcreator.greenhill.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RingPortalAltarBlock extends Block {
	/**
	 * A plain Block with no block entity, so the held ring lives outside it.
	 */
	public RingPortalAltarBlock() {
		// Stone sound, hardness 1.5 and blast resistance 6; the ring on it is an entity kept by the altar system.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1.5f, 6f));
	}
}
