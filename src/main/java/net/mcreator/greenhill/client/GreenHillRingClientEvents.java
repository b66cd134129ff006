/*
 * Connects the ring entity to its visuals on the client's mod event bus. It registers
 * RingEntityModel's layer definition and binds the ring entity type to GreenHillRingRenderer,
 * which relies on that layer when it is constructed.
 */
package net.mcreator.greenhill.client;

import net.mcreator.greenhill.GreenHillCustomEntities;
import net.mcreator.greenhill.client.renderer.GreenHillRingRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class GreenHillRingClientEvents {
	private GreenHillRingClientEvents() {
	}

	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(RingEntityModel.LAYER_LOCATION, RingEntityModel::createBodyLayer);
	}

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(GreenHillCustomEntities.RING.get(), GreenHillRingRenderer::new);
	}
}
