package net.mcreator.greenhill.effect;

public final class SonicSpeedMobEffect extends net.minecraft.world.effect.MobEffect {
    public SonicSpeedMobEffect() {
        // The colour 0xFFD21A is the effect's particle and icon tint.
        super(net.minecraft.world.effect.MobEffectCategory.BENEFICIAL, 0xFFD21A);
        // ADD_MULTIPLIED_TOTAL scales the final speed by 1.2 at each amplifier level, e.g. 0.1
        // becomes 0.12 at level I.
        addAttributeModifier(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED,
                net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(
                        "green_hill",
                        "sonic_speed_bonus"),
                0.20D,
                net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    @Override
    public net.minecraft.network.chat.Component getDisplayName() {
        // A literal name, not a translation key, so it shows untranslated in every language.
        return net.minecraft.network.chat.Component.literal("Sonic Speed");
    }
}
