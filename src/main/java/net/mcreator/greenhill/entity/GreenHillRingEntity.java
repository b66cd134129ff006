/*
 * A floating, motionless ring entity that players collect by walking into it, or that sits bound
 * to an altar block. On the server, while the ring pickup game rule is on, a free unwaxed ring
 * heals and credits the first nearby player who is not sneaking through RingSystemHandler, then
 * disappears. Interaction lets a sneaking player take a free ring back as an item, honeycomb waxes
 * it, and a wax-off tool unwaxes it. Altar-bound rings are locked to their anchor, refuse
 * interaction and picking, and drop a ring item if the altar block disappears. Waxed state and
 * altar binding are synced and saved.
 */
package net.mcreator.greenhill.entity;

import net.mcreator.greenhill.GreenHillGameRules;
import net.mcreator.greenhill.RingSystemHandler;
import net.mcreator.greenhill.init.GreenHillModBlocks;
import net.mcreator.greenhill.init.GreenHillModItems;
import net.mcreator.greenhill.init.GreenHillModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ItemAbilities;

public class GreenHillRingEntity extends Entity {
	/**
	 * The pickup box grows by 0.35 blocks on every side, so players collect a ring slightly before
	 * overlapping it.
	 */
	private static final double PICKUP_PADDING = 0.35D;
	private static final EntityDataAccessor<Boolean> WAXED = SynchedEntityData.defineId(GreenHillRingEntity.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> ALTAR_BOUND = SynchedEntityData.defineId(GreenHillRingEntity.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<BlockPos> ALTAR_ANCHOR = SynchedEntityData.defineId(GreenHillRingEntity.class,
			EntityDataSerializers.BLOCK_POS);

	public GreenHillRingEntity(EntityType<? extends GreenHillRingEntity> type, Level world) {
		super(type, world);
		this.noPhysics = true;
		this.blocksBuilding = false;
		this.setNoGravity(true);
	}

	@Override
	public void tick() {
		super.tick();
		this.setDeltaMovement(Vec3.ZERO);
		this.setNoGravity(true);
		// A bound ring snaps to one block above the altar's centre every tick on both sides. An
		// altar at (10, 64, -3) puts the ring at (10.5, 65, -2.5).
		if (this.isAltarBound()) {
			BlockPos anchor = this.getAltarAnchor();
			this.setPos(anchor.getX() + 0.5D, anchor.getY() + 1.0D, anchor.getZ() + 0.5D);
			// On the server, if the altar block is gone, a plain ring item pops out above the
			// anchor and the entity is removed. The method returns early either way, so bound
			// rings are never collected.
			if (!this.level().isClientSide() && !this.level().getBlockState(anchor).is(GreenHillModBlocks.RING_PORTAL_ALTAR.get())) {
				Block.popResource(this.level(), anchor.above(), new ItemStack(GreenHillModItems.RING.get()));
				this.discard();
			}
			return;
		}
		// Execution stops here on the client, for waxed rings, and when the RING_PICKUP rule is
		// off, so only the server awards rings.
		if (this.level().isClientSide() || this.isWaxed() || !this.level().getGameRules().getBoolean(GreenHillGameRules.RING_PICKUP)) {
			return;
		}
		// The filter excludes dead players, spectators and sneaking players, so a sneaking player
		// can stand in a ring and take it back through interact instead.
		for (Player player : this.level().getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(PICKUP_PADDING),
				player -> player.isAlive() && !player.isSpectator() && !player.isShiftKeyDown())) {
			// Only the first matching player is served. The ring heals and credits them, plays the
			// sound for everyone nearby, discards itself and returns, so it counts once.
			player.heal(RingSystemHandler.HEAL_PER_RING);
			RingSystemHandler.addRing(player);
			this.level().playSound(null, this.blockPosition(), GreenHillModSounds.RING_COLLECT.get(), SoundSource.PLAYERS, 0.85F, 1.0F);
			this.discard();
			return;
		}
	}

	@Override
	public InteractionResult interact(Player player, InteractionHand hand) {
		// Bound rings pass, so altar rings cannot be taken, waxed or unwaxed here.
		if (this.isAltarBound()) {
			return InteractionResult.PASS;
		}
		ItemStack stack = player.getItemInHand(hand);
		// Sneaking is checked before both wax branches. A sneaking player holding honeycomb
		// therefore retrieves the ring instead of waxing it.
		if (player.isShiftKeyDown()) {
			if (!this.level().isClientSide()) {
				// The returned item keeps the waxed state. If the inventory cannot take it, it is
				// dropped at the player.
				ItemStack returned = new ItemStack(this.isWaxed() ? GreenHillModItems.WAXED_RING.get() : GreenHillModItems.RING.get());
				if (!player.addItem(returned)) {
					player.drop(returned, false);
				}
				this.level().playSound(null, this.blockPosition(), SoundEvents.ITEM_FRAME_REMOVE_ITEM, SoundSource.PLAYERS, 0.75F, 1.25F);
				this.discard();
			}
			// Returns success on the client, so the hand swings, while only the server changes
			// state.
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		if (!this.isWaxed() && stack.is(Items.HONEYCOMB)) {
			if (!this.level().isClientSide()) {
				this.setWaxed(true);
				// Players with instabuild keep their honeycomb.
				if (!player.getAbilities().instabuild) {
					stack.shrink(1);
				}
				this.level().playSound(null, this.blockPosition(), SoundEvents.HONEYCOMB_WAX_ON, SoundSource.PLAYERS, 1.0F, 1.0F);
				if (this.level() instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(ParticleTypes.WAX_ON, this.getX(), this.getY() + 0.4D, this.getZ(), 8, 0.25D, 0.25D, 0.25D, 0.0D);
				}
			}
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		// Any item that can perform the axe wax-off action counts here, not only axes.
		if (this.isWaxed() && stack.canPerformAction(ItemAbilities.AXE_WAX_OFF)) {
			if (!this.level().isClientSide()) {
				this.setWaxed(false);
				this.level().playSound(null, this.blockPosition(), SoundEvents.AXE_WAX_OFF, SoundSource.PLAYERS, 1.0F, 1.0F);
				if (this.level() instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(ParticleTypes.WAX_OFF, this.getX(), this.getY() + 0.4D, this.getZ(), 8, 0.25D, 0.25D, 0.25D, 0.0D);
					// Outside instabuild, the tool in the hand that was used loses one point of
					// durability.
					if (!player.getAbilities().instabuild) {
						stack.hurtAndBreak(1, player, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
					}
				}
			}
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		// Any other item falls through to the default entity interaction.
		return super.interact(player, hand);
	}

	public boolean isWaxed() {
		return this.entityData.get(WAXED);
	}

	public void setWaxed(boolean waxed) {
		this.entityData.set(WAXED, waxed);
	}

	public boolean isAltarBound() {
		return this.entityData.get(ALTAR_BOUND);
	}

	public BlockPos getAltarAnchor() {
		return this.entityData.get(ALTAR_ANCHOR);
	}

	/**
	 * Binding clears the wax and moves the ring to the anchor at once, instead of waiting for the
	 * next tick.
	 */
	public void bindToAltar(BlockPos anchor) {
		this.entityData.set(ALTAR_BOUND, true);
		this.entityData.set(ALTAR_ANCHOR, anchor.immutable());
		this.setWaxed(false);
		this.setPos(anchor.getX() + 0.5D, anchor.getY() + 1.0D, anchor.getZ() + 0.5D);
	}

	@Override
	public boolean isPickable() {
		// Bound rings are excluded from picking, and interact passes for them as well.
		return !this.isAltarBound();
	}

	@Override
	public boolean isAttackable() {
		return false;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		builder.define(WAXED, false);
		builder.define(ALTAR_BOUND, false);
		builder.define(ALTAR_ANCHOR, BlockPos.ZERO);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		this.setWaxed(tag.getBoolean("Waxed"));
		this.entityData.set(ALTAR_BOUND, tag.getBoolean("AltarBound"));
		if (tag.contains("AltarAnchor")) {
			this.entityData.set(ALTAR_ANCHOR, BlockPos.of(tag.getLong("AltarAnchor")));
		}
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putBoolean("Waxed", this.isWaxed());
		tag.putBoolean("AltarBound", this.isAltarBound());
		tag.putLong("AltarAnchor", this.getAltarAnchor().asLong());
	}
}
