// Stand-in for the host.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import host.*;
import java.io.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public class StructureTemplateManager {
	private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

	// Reads data/<namespace>/structure/<path>.nbt; a missing file gives an empty template.
	public StructureTemplate getOrCreate(ResourceLocation id) {
		return templates.computeIfAbsent(id, key -> {
			StructureTemplate template = new StructureTemplate();
			try (InputStream in = Resources.open("data/" + key.getNamespace() + "/structure/" + key.getPath() + ".nbt")) {
				if (in != null)
					template.load(NbtIo.readCompressed(in));
			} catch (IOException e) {
				// A read error throws here; the game logs it and gives an empty template.
				throw new UncheckedIOException(e);
			}
			return template;
		});
	}
}
