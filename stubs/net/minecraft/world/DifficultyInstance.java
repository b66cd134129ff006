// Stand-in for the host.
package net.minecraft.world;

public record DifficultyInstance(Difficulty difficulty) {
}
