/*
 * Registers the greenHillRingPickup boolean game rule, on by default, in the player category.
 */
package net.mcreator.greenhill;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameRules.BooleanValue;
import net.minecraft.world.level.GameRules.Category;
import net.minecraft.world.level.GameRules.Key;

public final class GreenHillGameRules
{
	public static final Key<BooleanValue> RING_PICKUP =
			GameRules.register("greenHillRingPickup", Category.PLAYER, BooleanValue.create(true));

	private GreenHillGameRules()
	{
	}

	/**
	 * Empty; calling it loads the class, which runs the static rule registration.
	 */
	public static void bootstrap()
	{
	}
}
