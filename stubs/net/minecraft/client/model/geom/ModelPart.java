// Stand-in for the host.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.*;

// Boxes of a baked model, each given as x, y, z, width, height, depth in sixteenths of a block.
public class ModelPart {
	private final List<float[]> cubes;
	private final Map<String, ModelPart> children;
	private final PartPose pose;

	public ModelPart(List<float[]> cubes, Map<String, ModelPart> children, PartPose pose) {
		this.cubes = cubes;
		this.children = children;
		this.pose = pose;
	}

	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new java.util.NoSuchElementException("Can't find part " + name);
		return child;
	}

	// Sends the eight corners of every box, moved by the pose, to the buffer.
	public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		poseStack.pushPose();
		// Only the offset is applied here; the host also rotates by the pose and skips hidden
		// parts.
		poseStack.translate(pose.x() / 16.0F, pose.y() / 16.0F, pose.z() / 16.0F);
		Matrix4f matrix = poseStack.last().pose();
		for (float[] cube : cubes) {
			for (int corner = 0; corner < 8; corner++) {
				Vector3f point = matrix.transformPosition(new Vector3f(cube[0] + (corner & 1) * cube[3], cube[1] + (corner >> 1 & 1) * cube[4],
						cube[2] + (corner >> 2 & 1) * cube[5]).div(16.0F));
				buffer.addVertex(point.x, point.y, point.z);
			}
		}
		for (ModelPart child : children.values())
			child.render(poseStack, buffer, packedLight, packedOverlay, color);
		poseStack.popPose();
	}
}
