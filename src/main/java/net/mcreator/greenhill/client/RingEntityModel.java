/*
 * Defines and draws the ring entity's model, one box part. GreenHillRingRenderer bakes it from
 * LAYER_LOCATION, then turns, flips and draws it with the ring texture.
 */
package net.mcreator.greenhill.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.greenhill.entity.GreenHillRingEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * The ring's model: a placeholder thin upright square, half a block wide, centred on the entity.
 */
public class RingEntityModel extends EntityModel<GreenHillRingEntity> {
	/**
	 * GreenHillRingRenderer bakes this exact location, so the two must agree.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("green_hill", "ring"), "main");
	private final ModelPart ring;

	public RingEntityModel(ModelPart root) {
		// This name must match the child added in createBodyLayer.
		this.ring = root.getChild("ring");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		// The box spans -4 to 4 on X and Y, which is 8 pixels or half a block at 16 per block. It
		// is one pixel thick, from -0.5 to 0.5 on Z.
		mesh.getRoot().addOrReplaceChild("ring", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -0.5F, 8.0F, 8.0F, 1.0F),
				PartPose.ZERO);
		// UV coordinates are scaled to a 16 by 16 texture sheet.
		return LayerDefinition.create(mesh, 16, 16);
	}

	/**
	 * Empty because the spin is applied by GreenHillRingRenderer on the pose stack before this
	 * model draws.
	 */
	@Override
	public void setupAnim(GreenHillRingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		// The one part is drawn with whatever light, overlay and colour the renderer passes.
		ring.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
