/*
 * Model made of a single box body. It is generic over the entity type, so any entity's renderer
 * can use it. createBodyLayer builds the layer, LAYER_LOCATION names it for baking, and rendering
 * draws the box whole with no animation.
 */
package net.mcreator.greenhill.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The Moto Bug's model: a placeholder body of one box, standing on the ground.
 */
public class ModelLadybugThing<T extends Entity> extends EntityModel<T> {
	/**
	 * Renderers must bake this exact location to get this model.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("green_hill", "model_ladybug_thing"), "main");
	private final ModelPart body;

	public ModelLadybugThing(ModelPart root) {
		// This name must match the child added in createBodyLayer.
		this.body = root.getChild("body");
	}

	/**
	 * The box is 14 by 11 by 14 pixels, 0.875 by 0.6875 blocks, close to the Moto Bug's 0.9 by 0.7
	 * hitbox.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		// Model Y grows downward and 24 is the ground, so the 11 pixel high body ends at the feet.
		mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -11.0F, -7.0F, 14.0F, 11.0F, 14.0F),
				PartPose.offset(0.0F, 24.0F, 0.0F));
		// A 14x11x14 box unwraps to 56 by 25 texture pixels, which fits inside the 64 by 64 sheet.
		return LayerDefinition.create(mesh, 64, 64);
	}

	/**
	 * Empty because the body has no parts to animate.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		// The single body part is drawn with the caller's light, overlay and colour.
		body.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
