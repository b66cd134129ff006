// Stand-in for the host.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.function.*;

// Reads a value from JSON; only the JSON form of data files is read by the stand-in.
@FunctionalInterface
public interface Codec<A> {
	Codec<String> STRING = JsonElement::getAsString;

	A read(JsonElement input);

	static <A> Codec<A> unit(A value) {
		return input -> value;
	}

	default DataResult<A> parse(JsonOps ops, JsonElement input) {
		try {
			return DataResult.success(read(input));
		} catch (RuntimeException e) {
			return DataResult.error(String.valueOf(e.getMessage()));
		}
	}

	/**
	 * Ignores from, because this stub only decodes, unlike DFU codecs.
	 */
	default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return input -> to.apply(read(input));
	}

	default MapCodec<A> fieldOf(String name) {
		return object -> {
			if (!object.has(name))
				throw new IllegalArgumentException("No key " + name);
			return read(object.get(name));
		};
	}
}
