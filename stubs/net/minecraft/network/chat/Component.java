// Stand-in for the host.
package net.minecraft.network.chat;

import com.google.gson.*;
import host.*;
import java.util.*;

public final class Component {
	private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
	private final String text;
	private final boolean translatable;

	private Component(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public static Component literal(String text) {
		return new Component(text, false);
	}

	public static Component translatable(String key) {
		return new Component(key, true);
	}

	// A key such as "item.green_hill.ring" is read from assets/green_hill/lang/en_us.json; a key
	// with no entry shows as itself.
	public String getString() {
		if (!translatable)
			return text;
		// Only the key's second dot-separated part picks the lang file; the host merges every
		// namespace's file.
		String[] parts = text.split("\\.");
		JsonObject lang = parts.length < 2 ? new JsonObject() : LANGUAGES.computeIfAbsent(parts[1],
				namespace -> Objects.requireNonNullElseGet(Resources.json("assets/" + namespace + "/lang/en_us.json"), JsonObject::new));
		return lang.has(text) ? lang.get(text).getAsString() : text;
	}
}
