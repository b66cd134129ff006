/*
 * Defines a plain block with gravel sounds, hardness 1.0 and blast resistance 10, and no behaviour
 * of its own.
 */
package net.mcreator.greenhill.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class GreenHillSoilBlock extends Block {
    public GreenHillSoilBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRAVEL).strength(1.0f, 10f));
    }
}
