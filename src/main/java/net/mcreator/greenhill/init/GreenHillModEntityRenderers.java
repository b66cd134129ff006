/*
 * A client-only listener on the mod bus that binds the moto bug entity type to its renderer when
 * the game collects entity renderers.
 */
package net.mcreator.greenhill.init;

import net.mcreator.greenhill.client.renderer.MotoBugRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class GreenHillModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// get() resolves here because entity types are registered before renderer registration
		// fires.
		event.registerEntityRenderer(GreenHillModEntities.MOTO_BUG.get(), MotoBugRenderer::new);
	}
}
