// Stand-in for the host.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

// Blocks only, placed unrotated: the only rotation the stand-in has is NONE.
public class StructureTemplate {
	private final List<StructureBlockInfo> blocks = new ArrayList<>();
	private Vec3i size = new Vec3i(0, 0, 0);

	public Vec3i getSize() {
		return size;
	}

	// Reads the structure file's size, palette and blocks; a palette name that is not a
	// registered block reads as air.
	public void load(CompoundTag tag) {
		// Block properties, block-entity data, entities and the data version are not read: each
		// block takes its default state.
		ListTag sizeTag = tag.getList("size", 3);
		size = new Vec3i(sizeTag.getInt(0), sizeTag.getInt(1), sizeTag.getInt(2));
		ListTag palette = tag.getList("palette", 10);
		ListTag blockList = tag.getList("blocks", 10);
		for (int i = 0; i < blockList.size(); i++) {
			CompoundTag info = blockList.getCompound(i);
			ListTag pos = info.getList("pos", 3);
			ResourceLocation name = ResourceLocation.parse(palette.getCompound(info.getInt("state")).getString("Name"));
			Block block = BuiltInRegistries.BLOCK.get(name);
			blocks.add(new StructureBlockInfo(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)),
					(block == null ? Blocks.AIR : block).defaultBlockState(), null));
		}
	}

	public List<StructureBlockInfo> filterBlocks(BlockPos offset, StructurePlaceSettings settings, Block block) {
		return blocks.stream().filter(info -> info.state().is(block))
				.map(info -> new StructureBlockInfo(offset.offset(info.pos()), info.state(), info.nbt())).toList();
	}

	/**
	 * Settings, pivot and random are ignored here.
	 */
	public boolean placeInWorld(WorldGenLevel level, BlockPos offset, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		if (blocks.isEmpty())
			return false;
		for (StructureBlockInfo info : blocks)
			level.setBlock(offset.offset(info.pos()), info.state(), flags);
		return true;
	}

	public record StructureBlockInfo(BlockPos pos, net.minecraft.world.level.block.state.BlockState state, CompoundTag nbt) {
	}
}
