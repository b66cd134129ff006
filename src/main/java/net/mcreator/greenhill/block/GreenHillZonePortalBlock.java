package net.mcreator.greenhill.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class GreenHillZonePortalBlock extends Block {
	/**
	 * Hardness -1 is what makes it unbreakable. The huge resistance keeps explosions off.
	 */
	public GreenHillZonePortalBlock() {
		// Unbreakable and walked through, like a portal; it has no item form.
		super(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(-1.0f, 3600000f).noCollission());
	}
}
