/*
 * Holds the client's last known ring count in one volatile static field and clamps writes to zero.
 */
package net.mcreator.greenhill;

public final class RingClientState {
	private static volatile int ringCount;

	private RingClientState() {
	}

	public static int getRingCount() {
		return ringCount;
	}

	public static void setRingCount(int count) {
		ringCount = Math.max(0, count);
	}
}
