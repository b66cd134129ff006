/*
 * Draws a ring counter in the top-left corner after the game GUI has rendered, using the
 * client-side ring count. Drawing is skipped when there is no player, when the GUI is hidden, or
 * when the count is zero or below. Otherwise it paints a translucent bevelled panel, the ring item
 * icon and an "x N" label, sized to the label's width.
 */
package net.mcreator.greenhill.client;

import net.mcreator.greenhill.RingClientState;
import net.mcreator.greenhill.init.GreenHillModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(value = Dist.CLIENT, modid = "green_hill")
public final class GreenHillRingHud {
	/**
	 * Built on first use and then reused for every later frame.
	 */
	private static ItemStack ringIcon;

	private GreenHillRingHud() {
	}

	@SubscribeEvent
	public static void onRenderGui(RenderGuiEvent.Post event) {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player == null || minecraft.options.hideGui) {
			return;
		}
		int rings = RingClientState.getRingCount();
		if (rings <= 0) {
			return;
		}
		if (ringIcon == null) {
			ringIcon = new ItemStack(GreenHillModItems.RING.get());
		}
		GuiGraphics graphics = event.getGuiGraphics();
		String text = "x " + rings;
		int x = 7;
		int y = 7;
		int height = 22;
		// The width covers the icon area plus padding around the label: 20 + 7 + label width + 6.
		// A label measuring 20 pixels gives a panel 53 pixels wide.
		int width = 20 + 7 + minecraft.font.width(text) + 6;
		graphics.fill(x, y, x + width, y + height, 0x90000000);
		// Lighter top and left edges and darker bottom and right edges give the panel a raised
		// bevel.
		graphics.fill(x, y, x + width, y + 1, 0xA0555555);
		graphics.fill(x, y + height - 1, x + width, y + height, 0xA0222222);
		graphics.fill(x, y, x + 1, y + height, 0xA0555555);
		graphics.fill(x + width - 1, y, x + width, y + height, 0xA0222222);
		graphics.renderItem(ringIcon, x + 3, y + 3);
		graphics.drawString(minecraft.font, text, x + 22, y + 7, 0xFFFFFFFF, true);
	}
}
