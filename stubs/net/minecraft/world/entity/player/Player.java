// Stand-in for the host.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
	static {
		AttributeSupplier.DEFAULTS.put(EntityType.PLAYER, createAttributes().build());
	}

	private final String name;
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory();

	public Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED, 0.1D).add(Attributes.ATTACK_DAMAGE, 1.0D);
	}

	public String getScoreboardName() {
		return name;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public boolean addItem(ItemStack stack) {
		return inventory.add(stack);
	}

	public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		// A fixed 1.32 above the feet, standing eye height 1.62 less 0.3, even when crouching; the
		// game uses the current eye height.
		ItemEntity dropped = new ItemEntity(level(), getX(), getY() + 1.32D, getZ(), stack);
		level().addFreshEntity(dropped);
		return dropped;
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.items.get(inventory.selected) : inventory.offhand;
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			inventory.items.set(inventory.selected, stack);
		else
			inventory.offhand = stack;
	}

	@Override
	public Pose getPose() {
		return isShiftKeyDown() ? Pose.CROUCHING : Pose.STANDING;
	}

	@Override
	public EntityDimensions getDimensions(Pose pose) {
		return pose == Pose.CROUCHING ? new EntityDimensions(0.6F, 1.5F) : super.getDimensions(pose);
	}
}
