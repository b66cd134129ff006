// Stand-in for the host.
package net.neoforged.neoforge.common;

public final class ItemAbilities {
	public static final ItemAbility AXE_WAX_OFF = new ItemAbility("axe_wax_off");

	private ItemAbilities() {
	}
}
