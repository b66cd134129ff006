// Stand-in for the host.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.world.item.*;

// Records what is drawn, one line a call, for a run or a test to show.
public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	public void fill(int x1, int y1, int x2, int y2, int color) {
		drawn.add("fill " + x1 + "," + y1 + " " + x2 + "," + y2 + " #" + Integer.toHexString(color));
	}

	public void renderItem(ItemStack stack, int x, int y) {
		drawn.add("item " + stack.getItem().getDescriptionId() + " " + x + "," + y);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		drawn.add("text \"" + text + "\" " + x + "," + y);
		return x + font.width(text);
	}
}
