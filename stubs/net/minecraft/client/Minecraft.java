// Stand-in for the host.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

// The one client: its player, and the server player it is logged in as.
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Player player;
	public ServerPlayer loggedInAs;
	public final Options options = new Options();
	public final Font font = new Font();

	public static Minecraft getInstance() {
		return INSTANCE;
	}
}
