package net.mcreator.greenhill.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The Moto Bug, a hostile ladybug robot that roams the Green Hill Zone.
 */
public class MotoBugEntity extends Monster {
	public MotoBugEntity(EntityType<MotoBugEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Faster than a zombie (0.23) but frail: 10 health, 3 attack damage.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the monster defaults, so follow range and the other stats come from there.
		// Only these three are changed.
		return Monster.createMonsterAttributes()
				.add(Attributes.MOVEMENT_SPEED, 0.3D)
				.add(Attributes.MAX_HEALTH, 10.0D)
				.add(Attributes.ATTACK_DAMAGE, 3.0D);
	}
}
