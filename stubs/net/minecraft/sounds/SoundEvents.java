// Stand-in for the host.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
	public static final SoundEvent PORTAL_TRIGGER = vanilla("block.portal.trigger");
	public static final SoundEvent PORTAL_TRAVEL = vanilla("block.portal.travel");
	public static final SoundEvent END_PORTAL_SPAWN = vanilla("block.end_portal.spawn");
	public static final SoundEvent END_PORTAL_FRAME_FILL = vanilla("block.end_portal_frame.fill");
	public static final SoundEvent ITEM_FRAME_REMOVE_ITEM = vanilla("entity.item_frame.remove_item");
	public static final SoundEvent AMETHYST_BLOCK_BREAK = vanilla("block.amethyst_block.break");
	public static final SoundEvent AMETHYST_BLOCK_RESONATE = vanilla("block.amethyst_block.resonate");
	public static final SoundEvent GLASS_BREAK = vanilla("block.glass.break");
	public static final SoundEvent HONEYCOMB_WAX_ON = vanilla("item.honeycomb.wax_on");
	public static final SoundEvent AXE_WAX_OFF = vanilla("item.axe.wax_off");

	private SoundEvents() {
	}

	/**
	 * Builds the event without registering it, unlike the game, which registers each one.
	 */
	private static SoundEvent vanilla(String path) {
		return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(path));
	}
}
