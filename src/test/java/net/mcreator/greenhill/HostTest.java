package net.mcreator.greenhill;

import org.junit.jupiter.api.BeforeEach;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Starts a fresh server in the stand-in host, with the mod loaded as the host loads it, for each
 * test. Both levels are flat: the first free Y is -60 in the overworld and -59 in Green Hill.
 */
abstract class HostTest {
	static final ResourceKey<Level> GREEN_HILL = ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("green_hill", "green_hill_zone"));
	MinecraftServer server;
	ServerLevel overworld;
	ServerLevel greenHill;

	@BeforeEach
	void startServer() throws Exception {
		// A new server per test, so no entity, block or game rule carries over.
		server = Host.startServer();
		overworld = server.overworld();
		greenHill = server.getLevel(GREEN_HILL);
	}

	/**
	 * Each pass is one full server tick, including GreenHillMod's queued work.
	 */
	void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	/**
	 * The player joins the given level, and moveTo then places them without teleport checks.
	 */
	ServerPlayer join(ServerLevel level, double x, double y, double z) {
		ServerPlayer player = Host.join(level, "Tester");
		player.moveTo(x, y, z, 0.0F, 0.0F);
		return player;
	}

	ItemStack hold(ServerPlayer player, Item item, int count) {
		ItemStack stack = new ItemStack(item, count);
		// The returned stack is the one in hand, so tests see the count changes caused by using
		// it.
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return stack;
	}

	/**
	 * Uses the held item on the block's top face, as a right click would.
	 */
	InteractionResult clickTop(ServerPlayer player, BlockPos pos) {
		return Host.useItemOn(player, InteractionHand.MAIN_HAND, pos, Direction.UP);
	}
}
