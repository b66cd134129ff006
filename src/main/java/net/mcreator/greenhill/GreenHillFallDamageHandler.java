/*
 * Cancels every fall event for living entities in the Green Hill zone dimension, so falls there
 * deal no damage, while other dimensions are left alone.
 */
package net.mcreator.greenhill;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;

@EventBusSubscriber(modid = "green_hill")
public class GreenHillFallDamageHandler
{

	private static final ResourceLocation GREEN_HILL_ZONE = ResourceLocation.fromNamespaceAndPath("green_hill", "green_hill_zone");

	@SubscribeEvent
	public static void onLivingFall(LivingFallEvent event)
	{
		Level level = event.getEntity().level();
		// Matches on the dimension's id, so only that exact key counts.
		if (level.dimension().location().equals(GREEN_HILL_ZONE))
		{
			event.setCanceled(true);
		}
	}
}
