/*
 * Renders the moto bug mob with ModelLadybugThing baked from its layer location and a 0.5-block
 * shadow. Every instance uses one fixed texture.
 */
package net.mcreator.greenhill.client.renderer;

import net.mcreator.greenhill.client.model.ModelLadybugThing;
import net.mcreator.greenhill.entity.MotoBugEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MotoBugRenderer extends MobRenderer<MotoBugEntity, ModelLadybugThing<MotoBugEntity>> {
	/**
	 * Parsed once per renderer and returned for every entity, whatever its state.
	 */
	private final ResourceLocation entityTexture = ResourceLocation.parse("green_hill:textures/entities/ladybugthingtexture.png");

	public MotoBugRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelLadybugThing<>(context.bakeLayer(ModelLadybugThing.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(MotoBugEntity entity) {
		return this.entityTexture;
	}
}
