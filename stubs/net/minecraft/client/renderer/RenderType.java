// Stand-in for the host.
package net.minecraft.client.renderer;

import host.*;
import net.minecraft.resources.*;

public record RenderType(String name, ResourceLocation texture) {
	// The texture is read from the assets; a missing one is an error.
	public static RenderType entityCutout(ResourceLocation texture) {
		// The host does not check here; a missing texture draws as the placeholder texture.
		if (!Resources.exists("assets/" + texture.getNamespace() + "/" + texture.getPath()))
			throw new IllegalStateException("Missing texture " + texture);
		return new RenderType("entity_cutout", texture);
	}
}
