// Stand-in for the host.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.*;

public class GameRules {
	private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
	private final Map<Key<?>, Value<?>> rules = new HashMap<>();

	public GameRules() {
		TYPES.forEach((key, type) -> rules.put(key, type.factory().get()));
	}

	// The same rule name twice is refused.
	public static <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) {
		if (TYPES.keySet().stream().anyMatch(key -> key.getId().equals(name)))
			throw new IllegalStateException("Game rule registered twice: " + name);
		Key<T> key = new Key<>(name, category);
		TYPES.put(key, type);
		return key;
	}

	public static Iterable<Key<?>> keys() {
		return TYPES.keySet();
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T getRule(Key<T> key) {
		return (T) rules.get(key);
	}

	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).get();
	}

	public record Key<T extends Value<T>>(String id, Category category) {
		public String getId() {
			return id;
		}
	}

	public enum Category {
		PLAYER
	}

	public record Type<T extends Value<T>>(Supplier<T> factory) {
	}

	public abstract static class Value<T extends Value<T>> {
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		public static Type<BooleanValue> create(boolean initial) {
			return new Type<>(() -> {
				BooleanValue rule = new BooleanValue();
				rule.value = initial;
				return rule;
			});
		}

		public boolean get() {
			return value;
		}

		public void set(boolean value, MinecraftServer server) {
			// The server is ignored here; Minecraft also tells it that the rule changed.
			this.value = value;
		}
	}
}
