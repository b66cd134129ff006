/*
 * Renders the portal entity as a spinning, gently bobbing, full-bright model whose texture shows
 * which way the portal leads. Portals that are not active are not drawn at all. The model is baked
 * once per renderer from the portal model layer. The texture is picked per entity from its synced
 * destination flag.
 */
package net.mcreator.greenhill.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.greenhill.client.GreenHillPortalModel;
import net.mcreator.greenhill.entity.GreenHillPortalEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class GreenHillPortalRenderer extends EntityRenderer<GreenHillPortalEntity> {
	private static final ResourceLocation TO_GREEN_HILL = ResourceLocation.fromNamespaceAndPath("green_hill",
			"textures/entity/green_hill_portal_greenhill.png");
	private static final ResourceLocation TO_OVERWORLD = ResourceLocation.fromNamespaceAndPath("green_hill",
			"textures/entity/green_hill_portal_overworld.png");
	private final GreenHillPortalModel model;

	public GreenHillPortalRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.model = new GreenHillPortalModel(context.bakeLayer(GreenHillPortalModel.LAYER_LOCATION));
		this.shadowRadius = 0.0F;
	}

	@Override
	public void render(GreenHillPortalEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
			MultiBufferSource buffer, int packedLight) {
		// Returning here also skips the base render call at the end, so an inactive portal draws
		// nothing.
		if (!entity.isActive()) {
			return;
		}
		poseStack.pushPose();
		float ageInTicks = entity.tickCount + partialTick;
		// Spin grows 0.55 degrees per tick, which is about one full turn every 655 ticks. The bob
		// moves ±0.1 blocks with a sine period of about 180 ticks.
		float spin = ageInTicks * 0.55F;
		double bob = Math.sin(ageInTicks * 0.035F) * 0.1D;
		poseStack.translate(0, bob, 0);
		poseStack.mulPose(Axis.YP.rotationDegrees(-entity.getYRot() + spin));
		float scale = 2.15F;
		// Negating X and Y flips the model into the usual entity-model orientation, and 2.15
		// enlarges it uniformly.
		poseStack.scale(-scale, -scale, scale);
		VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityCutout(getTextureLocation(entity)));
		// 15728880 is the full-bright packed light value, so the world light passed in as
		// packedLight does not dim the model.
		model.renderToBuffer(poseStack, vertexConsumer, 15728880, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
		poseStack.popPose();
		super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation getTextureLocation(GreenHillPortalEntity entity) {
		return entity.isToGreenHill() ? TO_GREEN_HILL : TO_OVERWORLD;
	}
}
