/*
 * Draws ring entities by baking RingEntityModel once per renderer. Each frame it moves the pose up
 * to the middle of the box, turns it about the vertical axis by the ring's age, flips it into
 * model orientation and draws it with the cutout ring texture. The pose is pushed and popped
 * around the model so those transforms stay off the base renderer's own drawing.
 */
package net.mcreator.greenhill.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.greenhill.client.RingEntityModel;
import net.mcreator.greenhill.entity.GreenHillRingEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the ring model spinning in the middle of the entity's box.
 */
public class GreenHillRingRenderer extends EntityRenderer<GreenHillRingEntity> {
	/**
	 * One texture serves every ring, waxed or not.
	 */
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("green_hill", "textures/entity/ring.png");
	private final RingEntityModel model;

	public GreenHillRingRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.model = new RingEntityModel(context.bakeLayer(RingEntityModel.LAYER_LOCATION));
		// Rings cast no shadow.
		this.shadowRadius = 0.0F;
	}

	@Override
	public void render(GreenHillRingEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
			MultiBufferSource buffer, int packedLight) {
		poseStack.pushPose();
		// 0.4 blocks up is the middle of the 0.8 block box; the ring turns 6 degrees per tick.
		poseStack.translate(0, 0.4D, 0);
		// Adding partialTick smooths the angle between ticks. At tick 15 the ring has turned 90
		// degrees, and a full turn takes 60 ticks.
		poseStack.mulPose(Axis.YP.rotationDegrees((entity.tickCount + partialTick) * 6.0F));
		// Model Y grows downward, so Y is negated to stand the ring upright. Negating X as well
		// makes a 180 degree turn about Z rather than a mirror image.
		poseStack.scale(-1.0F, -1.0F, 1.0F);
		// The cutout render type discards fully transparent texels, and a white colour leaves the
		// texture untinted.
		model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutout(getTextureLocation(entity))), packedLight,
				OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
		// The pose is popped before the base render so that drawing, such as a name tag, uses the
		// entity's own untransformed pose.
		poseStack.popPose();
		super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation getTextureLocation(GreenHillRingEntity entity) {
		return TEXTURE;
	}
}
