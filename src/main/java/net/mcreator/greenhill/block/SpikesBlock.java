/*
 * Spike block that entities pass into. Each time the engine reports an entity inside it, the base
 * handling runs first, and then the spike procedure gets the level, the block's integer
 * coordinates and the entity.
 */
package net.mcreator.greenhill.block;

import net.mcreator.greenhill.procedures.SpikesEntityCollidesInTheBlockProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SpikesBlock extends Block {
	public SpikesBlock() {
		// No collision, so entities step into the spikes and touch them.
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(2.0f, 6f).noCollission());
	}

	@Override
	public void entityInside(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.entityInside(blockstate, world, pos, entity);
		// The procedure gets the block's coordinates, not the entity's exact position, so every
		// entity anywhere inside the same block gets the same three values.
		SpikesEntityCollidesInTheBlockProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
	}
}
