// Stand-in for the host.
package net.minecraft.network.syncher;

import net.minecraft.core.*;

public final class EntityDataSerializers {
	public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<BlockPos> BLOCK_POS = new EntityDataSerializer<>() {
	};

	private EntityDataSerializers() {
	}
}
