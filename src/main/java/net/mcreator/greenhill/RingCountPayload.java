/*
 * Carries a player's ring count from the server to that player's client. The codec writes the
 * count as a VarInt, and the handler registered by register() stores it both in RingClientState
 * and in the client player's persistent data.
 */
package net.mcreator.greenhill;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record RingCountPayload(int count) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<RingCountPayload> TYPE = new CustomPacketPayload.Type<>(
			ResourceLocation.fromNamespaceAndPath("green_hill", "ring_count"));
	public static final StreamCodec<FriendlyByteBuf, RingCountPayload> STREAM_CODEC = StreamCodec.of(
			(buf, payload) -> buf.writeVarInt(Math.max(0, payload.count())),
			buf -> new RingCountPayload(buf.readVarInt()));

	public static void register() {
		GreenHillMod.addNetworkMessage(TYPE, STREAM_CODEC, (payload, context) -> {
			// Only the server sends ring counts; ignore anything arriving on the server side.
			if (context.flow() != PacketFlow.CLIENTBOUND) {
				return;
			}
			// Queued work runs on the game thread, where touching the player's data is allowed,
			// not on the network thread.
			context.enqueueWork(() -> {
				RingClientState.setRingCount(payload.count());
				// Copying the count into the client player's data lets
				// RingSystemHandler.getRingCount give the same answer on the client as on the
				// server.
				if (context.player() != null) {
					RingSystemHandler.setRingCount(context.player(), payload.count());
				}
			});
		});
	}

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
