// Stand-in for the host.
package host;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;

// Stand-in host: reads the mod's resources from the classpath, as the host reads its packs.
public final class Resources {
	private Resources() {
	}

	public static InputStream open(String path) {
		return Resources.class.getResourceAsStream("/" + path);
	}

	public static boolean exists(String path) {
		return Resources.class.getResource("/" + path) != null;
	}

	// A missing file reads as null.
	public static JsonObject json(String path) {
		try (InputStream in = open(path)) {
			return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
