/*
 * Defines and draws the portal entity's model, a single box part. createBodyLayer builds the
 * layer, the renderer bakes it through LAYER_LOCATION, and the constructor looks the part up by
 * name. Each frame the whole part is drawn under the caller's pose, with no animation of its own.
 */
package net.mcreator.greenhill.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.greenhill.entity.GreenHillPortalEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * The portal's model: a placeholder flat square centred on the entity, which the renderer scales
 * up and spins.
 */
public class GreenHillPortalModel extends EntityModel<GreenHillPortalEntity> {
	/**
	 * The renderer must bake this same location. "main" names the layer within the portal model's
	 * id.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("green_hill", "green_hill_portal"), "main");
	private final ModelPart portal;

	public GreenHillPortalModel(ModelPart root) {
		// This name must match the child added in createBodyLayer, or the lookup fails when the
		// baked layer is handed in.
		this.portal = root.getChild("portal");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		// The box spans -16 to 16 on X and Y and -0.5 to 0.5 on Z. At 16 pixels per block that is
		// 2 blocks square and one pixel thick, centred on the origin.
		mesh.getRoot().addOrReplaceChild("portal", CubeListBuilder.create().texOffs(0, 0).addBox(-16.0F, -16.0F, -0.5F, 32.0F, 32.0F, 1.0F),
				PartPose.ZERO);
		// UVs are computed against a 64 by 64 sheet. A 32x32x1 box unwraps to 66 by 33 texture
		// pixels.
		return LayerDefinition.create(mesh, 64, 64);
	}

	/**
	 * Empty because the single part has nothing to move relative to.
	 */
	@Override
	public void setupAnim(GreenHillPortalEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		// The part is drawn with the caller's light, overlay and colour unchanged.
		portal.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
