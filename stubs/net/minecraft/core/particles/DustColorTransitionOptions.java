// Stand-in for the host.
package net.minecraft.core.particles;

import org.joml.*;

public record DustColorTransitionOptions(Vector3f fromColor, Vector3f toColor, float scale) implements ParticleOptions {
}
