/*
 * Wires the portal entity to its visuals on the client's mod event bus. It registers the portal
 * model's layer definition and binds the portal entity type to a renderer. That renderer bakes the
 * same layer when it is built, so the two registrations depend on each other.
 */
package net.mcreator.greenhill.client;

import net.mcreator.greenhill.GreenHillCustomEntities;
import net.mcreator.greenhill.client.renderer.GreenHillPortalRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(value = Dist.CLIENT, modid = "green_hill", bus = EventBusSubscriber.Bus.MOD)
public final class GreenHillPortalClientEvents {
	private GreenHillPortalClientEvents() {
	}

	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(GreenHillPortalModel.LAYER_LOCATION, GreenHillPortalModel::createBodyLayer);
	}

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The renderer constructor bakes GreenHillPortalModel.LAYER_LOCATION, which is the layer
		// registered by the method above.
		event.registerEntityRenderer(GreenHillCustomEntities.PORTAL.get(), GreenHillPortalRenderer::new);
	}
}
