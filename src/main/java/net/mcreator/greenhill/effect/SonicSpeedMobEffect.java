/*
 * Defines a beneficial status effect with colour 0xFFD21A that raises movement speed. Its display
 * name is always "Sonic Speed".
 */
package net.mcreator.greenhill.effect;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class SonicSpeedMobEffect extends MobEffect {
    public SonicSpeedMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFD21A);
        // ADD_MULTIPLIED_TOTAL scales the final speed by one plus this amount. A base speed of 0.1
        // becomes 0.12 at the first level.
        addAttributeModifier(Attributes.MOVEMENT_SPEED,
                ResourceLocation.fromNamespaceAndPath(
                        "green_hill",
                        "sonic_speed_bonus"),
                0.20D,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    @Override
    public Component getDisplayName() {
        // A literal component is returned instead of a translatable one, so the name is not
        // localised.
        return Component.literal("Sonic Speed");
    }
}
