// Stand-in for the host.
package net.minecraft.world.level.block;

public enum Rotation {
	NONE
}
