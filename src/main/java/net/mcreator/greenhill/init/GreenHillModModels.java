/*
 * A client-only mod-bus listener that supplies the ladybug model's layer definition, so that a
 * renderer can later bake that model.
 */
package net.mcreator.greenhill.init;

import net.mcreator.greenhill.client.model.ModelLadybugThing;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class GreenHillModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// createBodyLayer is passed as a supplier, and the game calls it when it builds model
		// layers. LAYER_LOCATION is the key a renderer uses to fetch the baked parts.
		event.registerLayerDefinition(ModelLadybugThing.LAYER_LOCATION, ModelLadybugThing::createBodyLayer);
	}
}
