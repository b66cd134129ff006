/*
 * Tracks how many rings each player carries and ties the Sonic Speed effect and the client display
 * to that count. The count lives as an int in the player's persistent data, clamped to zero. Rings
 * grant an endless Sonic Speed effect while the count is above zero, and login, respawn, dimension
 * change and each player tick reapply or remove it. Any damage taken while carrying rings empties
 * the count with a drop sound: inside the Green Hill Zone the hit is cancelled, elsewhere it still
 * lands. Each change that resets or adds rings is sent to the player's client.
 */
package net.mcreator.greenhill;

import net.mcreator.greenhill.init.GreenHillModSounds;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "green_hill")
public final class RingSystemHandler {
	public static final float HEAL_PER_RING = 1.0F;
	private static final String RING_COUNT_TAG = "GreenHillRingCount";
	private static final ResourceLocation GREEN_HILL_ZONE = ResourceLocation.fromNamespaceAndPath("green_hill",
			"green_hill_zone");

	private RingSystemHandler() {
	}

	public static int getRingCount(Player player) {
		// A missing tag reads as 0, and any stored negative value also comes back as 0.
		return Math.max(0, player.getPersistentData().getInt(RING_COUNT_TAG));
	}

	public static void addRing(Player player) {
		// The count is written before the effect check and the sync, since both read it back from
		// persistent data.
		setRingCount(player, getRingCount(player) + 1);
		updateSonicSpeed(player);
		syncRingCount(player);
	}

	public static void setRingCount(Player player, int count) {
		// Only stores the value; callers that need the effect or the client updated must also call
		// updateSonicSpeed and syncRingCount.
		player.getPersistentData().putInt(RING_COUNT_TAG, Math.max(0, count));
	}

	public static void resetRings(Player player) {
		setRingCount(player, 0);
		removeSonicSpeed(player);
		syncRingCount(player);
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity().level().isClientSide()) {
			return;
		}
		// Restores the effect from the saved count and tells the client, which starts with no
		// count of its own.
		updateSonicSpeed(event.getEntity());
		syncRingCount(event.getEntity());
	}

	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity().level().isClientSide()) {
			return;
		}
		updateSonicSpeed(event.getEntity());
		syncRingCount(event.getEntity());
	}

	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		Player player = event.getEntity();
		if (player.level().isClientSide()) {
			return;
		}
		updateSonicSpeed(player);
		syncRingCount(player);
		// Repeat one tick later, once the player has fully arrived in the new dimension.
		if (player instanceof ServerPlayer serverPlayer) {
			// The queued work checks isRemoved() because the player may log out during that tick.
			GreenHillMod.queueServerWork(1, () -> {
				if (!serverPlayer.isRemoved()) {
					updateSonicSpeed(serverPlayer);
					syncRingCount(serverPlayer);
				}
			});
		}
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		if (player.level().isClientSide()) {
			return;
		}
		// Running every server tick reapplies the effect if anything else clears it while rings
		// are carried.
		updateSonicSpeed(player);
	}

	// Inside the Green Hill Zone, carried rings absorb the whole hit and are lost.
	@SubscribeEvent
	public static void onPlayerIncomingDamage(LivingIncomingDamageEvent event) {
		if (!(event.getEntity() instanceof Player player)) {
			return;
		}
		if (player.level().isClientSide()) {
			return;
		}
		// Compares the dimension's id with the Green Hill Zone id, so this handler and
		// onPlayerDamaged never both act on one hit.
		if (!player.level().dimension().location().equals(GREEN_HILL_ZONE)) {
			return;
		}
		// A zero-damage hit or an empty count leaves the damage as it is.
		if (event.getAmount() <= 0.0F || getRingCount(player) <= 0) {
			return;
		}
		// Setting the amount to zero takes away the whole hit, however large, and the rings then
		// go.
		event.setAmount(0.0F);
		dropCarriedRings(player);
	}

	// Outside the Green Hill Zone, damage is taken normally and the rings are still lost.
	@SubscribeEvent
	public static void onPlayerDamaged(LivingDamageEvent.Post event) {
		if (!(event.getEntity() instanceof Player player)) {
			return;
		}
		if (player.level().isClientSide()) {
			return;
		}
		if (player.level().dimension().location().equals(GREEN_HILL_ZONE)) {
			return;
		}
		// The damage that actually landed, after armour and other reductions, must be above zero
		// for the rings to be lost.
		if (event.getNewDamage() <= 0.0F || getRingCount(player) <= 0) {
			return;
		}
		dropCarriedRings(player);
	}

	private static void dropCarriedRings(Player player) {
		// A null player as the first argument means the sound is sent to everyone nearby, the hurt
		// player included.
		player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
				GreenHillModSounds.RING_DROP.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
		resetRings(player);
	}

	private static void syncRingCount(Player player) {
		if (player instanceof ServerPlayer serverPlayer) {
			// Only server players have a connection, so calls made on a client-side player send
			// nothing.
			PacketDistributor.sendToPlayer(serverPlayer, new RingCountPayload(getRingCount(player)));
		}
	}

	private static void updateSonicSpeed(Player player) {
		if (getRingCount(player) > 0) {
			// Checking first avoids adding a fresh effect instance on every tick.
			if (!player.hasEffect(GreenHillCustomEffects.SONIC_SPEED)) {
				// Duration -1 makes the effect endless, at amplifier 0, with no particles but with
				// its icon shown.
				player.addEffect(new MobEffectInstance(GreenHillCustomEffects.SONIC_SPEED, -1, 0, false, false, true));
			}
		} else {
			removeSonicSpeed(player);
		}
	}

	private static void removeSonicSpeed(Player player) {
		if (player.hasEffect(GreenHillCustomEffects.SONIC_SPEED)) {
			player.removeEffect(GreenHillCustomEffects.SONIC_SPEED);
		}
	}
}
