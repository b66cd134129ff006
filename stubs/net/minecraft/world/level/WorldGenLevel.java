// Stand-in for the host.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;

public interface WorldGenLevel extends LevelAccessor {
	ServerLevel getLevel();

	BlockState getBlockState(BlockPos pos);

	boolean setBlock(BlockPos pos, BlockState state, int flags);

	void addFreshEntityWithPassengers(Entity entity);
}
