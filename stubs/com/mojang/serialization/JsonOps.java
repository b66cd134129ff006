// Stand-in for the host.
package com.mojang.serialization;

/**
 * A bare marker, unlike the real DynamicOps.
 */
public final class JsonOps {
	public static final JsonOps INSTANCE = new JsonOps();

	private JsonOps() {
	}
}
