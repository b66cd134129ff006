// Stand-in for the host.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.function.*;

@FunctionalInterface
public interface MapCodec<A> {
	A read(JsonObject input);

	/**
	 * The from function is ignored because this stub only decodes; the public MapCodec also uses
	 * it to encode.
	 */
	default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return input -> to.apply(read(input));
	}

	default Codec<A> codec() {
		return input -> read(input.getAsJsonObject());
	}
}
