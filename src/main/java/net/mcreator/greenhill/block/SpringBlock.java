/*
 * Metal spring block that sets the vertical speed of any entity standing on it to a fixed launch
 * value and plays a bounce sound from the block.
 */
package net.mcreator.greenhill.block;

import net.mcreator.greenhill.init.GreenHillModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SpringBlock extends Block {
	public SpringBlock() {
		// Hardness 2 and blast resistance 6 with a metal sound, the same as the spikes.
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(2.0f, 6f));
	}

	@Override
	public void stepOn(Level world, BlockPos pos, BlockState blockstate, Entity entity) {
		// The base call runs first so its default step handling is kept before the launch
		// overwrites the motion.
		super.stepOn(world, pos, blockstate, entity);
		// Throws the entity upward at 1.5 blocks per tick, keeping its horizontal motion.
		Vec3 motion = entity.getDeltaMovement();
		entity.setDeltaMovement(motion.x, 1.5D, motion.z);
		// With no player excluded, the server plays the sound for every nearby player, including
		// the one bouncing. It comes from the block position at volume 1 and pitch 1.
		world.playSound(null, pos, GreenHillModSounds.SPRING_BOUNCE.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
	}
}
