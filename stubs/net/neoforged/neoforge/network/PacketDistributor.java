// Stand-in for the host.
package net.neoforged.neoforge.network;

import java.util.concurrent.*;
import net.minecraft.client.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {
	private PacketDistributor() {
	}

	// The one client is reached when it is logged in as this player; the payload crosses as
	// bytes and its handler runs as the client, with the client's player.
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		PayloadRegistrar.Registration<?> registration = PayloadRegistrar.PAYLOADS.get(payload.type().id());
		if (registration == null)
			throw new IllegalStateException("Payload was never registered: " + payload.type().id());
		Minecraft client = Minecraft.getInstance();
		if (client.player == null || client.loggedInAs != player)
			return;
		registration.deliver(payload, new ClientContext(client.player));
		for (CustomPacketPayload more : payloads)
			sendToPlayer(player, more);
	}

	private record ClientContext(Player player) implements IPayloadContext {
		@Override
		public PacketFlow flow() {
			return PacketFlow.CLIENTBOUND;
		}

		@Override
		public CompletableFuture<Void> enqueueWork(Runnable task) {
			// Runs at once on this thread; NeoForge defers it to the main thread.
			task.run();
			return CompletableFuture.completedFuture(null);
		}
	}
}
