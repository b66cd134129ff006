// Stand-in for the host.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	private final Item item;
	private int count;
	private int damage;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public boolean isEmpty() {
		return item == null || item == Items.AIR || count <= 0;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void grow(int amount) {
		setCount(count + amount);
	}

	public void shrink(int amount) {
		grow(-amount);
	}

	public int getMaxStackSize() {
		return getItem().getMaxStackSize();
	}

	public int getDamageValue() {
		return damage;
	}

	public ItemStack copy() {
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		return copy;
	}

	public boolean canPerformAction(ItemAbility ability) {
		return getItem().canPerformAction(this, ability);
	}

	// A damageable item breaks, and is used up, once its damage reaches its durability.
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		// Entity and slot are ignored: damage applies client-side and to creative players, both
		// spared by the game, and no enchantment lessens it.
		if (getItem().getMaxDamage() <= 0)
			return;
		damage += amount;
		if (damage >= getItem().getMaxDamage()) {
			shrink(1);
			damage = 0;
		}
	}
}
