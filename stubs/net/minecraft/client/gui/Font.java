// Stand-in for the host.
package net.minecraft.client.gui;

// Every character is drawn 6 pixels wide.
public class Font {
	/**
	 * The host's Font adds up each glyph's own advance instead of a fixed width.
	 */
	public int width(String text) {
		return text.length() * 6;
	}
}
