// Stand-in for the host.
package net.minecraft.world.entity;

import net.minecraft.world.phys.*;

public record EntityDimensions(float width, float height) {
	// The box stands on the position, centred on it horizontally.
	public AABB makeBoundingBox(Vec3 pos) {
		double half = width / 2.0D;
		return new AABB(pos.x - half, pos.y, pos.z - half, pos.x + half, pos.y + height, pos.z + half);
	}
}
