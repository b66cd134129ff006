/*
 * A stationary, non-colliding portal entity stays pinned above a stabiliser block position. On the
 * server, while active, it hands itself to GreenHillPortalTravel.tickPortal every tick. Its
 * destination, active and generated-exit flags and its stabiliser position are synced data, and
 * the renderer reads them to choose a texture and to skip inactive portals. configure sets this
 * state when the portal is placed, and tick then recomputes the position and the active flag every
 * tick. A portal is active when it is a generated exit or when the containment block stands at its
 * stabiliser position.
 */
package net.mcreator.greenhill.entity;

import net.mcreator.greenhill.GreenHillPortalTravel;
import net.mcreator.greenhill.init.GreenHillModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GreenHillPortalEntity extends Entity {
	private static final EntityDataAccessor<Boolean> TO_GREEN_HILL = SynchedEntityData.defineId(GreenHillPortalEntity.class,
			EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> ACTIVE = SynchedEntityData.defineId(GreenHillPortalEntity.class,
			EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> GENERATED_EXIT = SynchedEntityData.defineId(GreenHillPortalEntity.class,
			EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<BlockPos> STABILISER_POS = SynchedEntityData.defineId(GreenHillPortalEntity.class,
			EntityDataSerializers.BLOCK_POS);

	public GreenHillPortalEntity(EntityType<? extends GreenHillPortalEntity> type, Level world) {
		super(type, world);
		this.noPhysics = true;
		this.blocksBuilding = false;
		this.setNoGravity(true);
	}

	/**
	 * The stabiliser position and exit flag are set before moveToPortalAnchor runs, because it
	 * reads both to place the entity.
	 */
	public void configure(BlockPos stabiliserPos, boolean toGreenHill, float yaw, boolean generatedExit) {
		setStabiliserPos(stabiliserPos);
		setToGreenHill(toGreenHill);
		setGeneratedExit(generatedExit);
		setYRot(yaw);
		setXRot(0);
		this.moveToPortalAnchor();
	}

	@Override
	public void tick() {
		super.tick();
		// Zero motion, no gravity and re-anchoring run on both client and server each tick, so the
		// portal never drifts from its anchor.
		this.setDeltaMovement(Vec3.ZERO);
		this.setNoGravity(true);
		this.moveToPortalAnchor();
		if (this.level().isClientSide()) {
			return;
		}
		// A generated exit removes any containment block at its anchor. It stays active through
		// its flag regardless.
		if (this.isGeneratedExit() && this.level().getBlockState(this.getStabiliserPos()).is(GreenHillModBlocks.RING_PORTAL_CONTAINMENT.get())) {
			this.level().removeBlock(this.getStabiliserPos(), false);
		}
		// For example, a portal that is not an exit becomes inactive on the next tick after its
		// containment block is broken, and it then stops travel ticking.
		boolean active = this.isGeneratedExit() || this.level().getBlockState(this.getStabiliserPos()).is(GreenHillModBlocks.RING_PORTAL_CONTAINMENT.get());
		// Compared first, so the synced flag is written only when it flips.
		if (active != this.isActive()) {
			this.setActive(active);
		}
		if (active) {
			GreenHillPortalTravel.tickPortal(this);
		}
	}

	private void moveToPortalAnchor() {
		BlockPos anchor = this.getStabiliserPos();
		// Generated exits sit one block higher. A stabiliser at y=64 puts a normal portal at
		// y=66.58 and an exit at y=67.58, centred on the block's X and Z.
		double height = this.isGeneratedExit() ? 3.58D : 2.58D;
		this.setPos(anchor.getX() + 0.5D, anchor.getY() + height, anchor.getZ() + 0.5D);
	}

	public boolean isToGreenHill() {
		return this.entityData.get(TO_GREEN_HILL);
	}

	public void setToGreenHill(boolean toGreenHill) {
		this.entityData.set(TO_GREEN_HILL, toGreenHill);
	}

	public boolean isActive() {
		return this.entityData.get(ACTIVE);
	}

	public void setActive(boolean active) {
		this.entityData.set(ACTIVE, active);
	}

	public boolean isGeneratedExit() {
		return this.entityData.get(GENERATED_EXIT);
	}

	public void setGeneratedExit(boolean generatedExit) {
		this.entityData.set(GENERATED_EXIT, generatedExit);
	}

	public BlockPos getStabiliserPos() {
		return this.entityData.get(STABILISER_POS);
	}

	public void setStabiliserPos(BlockPos pos) {
		// Stored as an immutable position, so a caller that later reuses a mutable position cannot
		// move the portal.
		this.entityData.set(STABILISER_POS, pos.immutable());
	}

	@Override
	public boolean isPickable() {
		return false;
	}

	@Override
	public boolean isAttackable() {
		return false;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		// Defaults until configure or loading replaces them: leads to Green Hill, inactive, not an
		// exit, and anchored at the origin.
		builder.define(TO_GREEN_HILL, true);
		builder.define(ACTIVE, false);
		builder.define(GENERATED_EXIT, false);
		builder.define(STABILISER_POS, BlockPos.ZERO);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		setToGreenHill(tag.getBoolean("ToGreenHill"));
		setGeneratedExit(tag.getBoolean("GeneratedExit"));
		if (tag.contains("StabiliserPos")) {
			setStabiliserPos(BlockPos.of(tag.getLong("StabiliserPos")));
		}
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putBoolean("ToGreenHill", isToGreenHill());
		tag.putBoolean("GeneratedExit", isGeneratedExit());
		tag.putLong("StabiliserPos", getStabiliserPos().asLong());
	}
}
