/*
 * Lets a player place a ring or waxed ring as an entity by right-clicking any block. A normal ring
 * used on the portal altar is left alone so the altar's own handling runs. Otherwise the click is
 * cancelled on both sides, and only the server creates the ring entity just off the clicked face,
 * facing the player's yaw, then takes one item unless the player is in creative.
 */
package net.mcreator.greenhill;

import net.mcreator.greenhill.entity.GreenHillRingEntity;
import net.mcreator.greenhill.init.GreenHillModBlocks;
import net.mcreator.greenhill.init.GreenHillModItems;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "green_hill")
public final class RingPlacementHandler {
	private RingPlacementHandler() {
	}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		ItemStack stack = event.getItemStack();
		boolean waxedItem = stack.is(GreenHillModItems.WAXED_RING.get());
		boolean normalItem = stack.is(GreenHillModItems.RING.get());
		if (!normalItem && !waxedItem) {
			return;
		}
		// Normal rings used on the portal altar are left to the altar itself.
		if (normalItem
				&& event.getLevel().getBlockState(event.getPos()).is(GreenHillModBlocks.RING_PORTAL_ALTAR.get())) {
			return;
		}

		// Cancelling on the client too stops the item's own use and the block's use from also
		// running, and the SUCCESS result makes the hand swing.
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
		if (event.getLevel().isClientSide()) {
			return;
		}

		Player player = event.getEntity();
		GreenHillRingEntity ring = GreenHillCustomEntities.RING.get().create(event.getLevel());
		if (ring == null) {
			return;
		}
		Vec3 hit = event.getHitVec().getLocation();
		Direction face = event.getFace();
		// Without a face the ring goes at the exact hit point; otherwise the face's unit vector
		// points out of the block.
		Vec3 normal = face == null ? Vec3.ZERO : new Vec3(face.getStepX(), face.getStepY(), face.getStepZ());
		// For example, hitting the top face at y = 64.0 gives a spawn y of 64.05, just clear of
		// the block surface.
		Vec3 spawn = hit.add(normal.scale(0.05D));
		ring.moveTo(spawn.x, spawn.y, spawn.z, player.getYRot(), 0.0F);
		ring.setWaxed(waxedItem);
		event.getLevel().addFreshEntity(ring);
		// Creative players keep the item, so they can place rings without limit.
		if (!player.getAbilities().instabuild) {
			stack.shrink(1);
		}
	}
}
