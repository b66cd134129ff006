/*
 * Every 100 server ticks, checks each player in the Green Hill dimension and, if no active portal
 * leading out lies nearby, places an exit portal ahead of them. A spot 48 blocks along the
 * player's horizontal facing goes to three site searches of widening radius in turn, and the first
 * site found gets a portal turned to the player's yaw.
 */
package net.mcreator.greenhill;

import net.mcreator.greenhill.entity.GreenHillPortalEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "green_hill")
public final class GreenHillExitPortalSpawner
{
	private static final ResourceKey<Level> GREEN_HILL = ResourceKey.create(
			Registries.DIMENSION,
			ResourceLocation.fromNamespaceAndPath("green_hill", "green_hill_zone"));
	private static final double EXIT_COVERAGE_RADIUS = 120D;

	private GreenHillExitPortalSpawner()
	{
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event)
	{
		// Runs on ticks 0, 100, 200 and so on, which is once every five seconds at 20 ticks per
		// second.
		if (event.getServer().getTickCount() % 100 != 0)
			return;

		ServerLevel level = event.getServer().getLevel(GREEN_HILL);
		if (level == null)
			return;

		for (ServerPlayer player : level.players())
		{
			// The search box reaches 120 blocks sideways and 80 blocks up and down from the
			// player.
			AABB search = player.getBoundingBox().inflate(EXIT_COVERAGE_RADIUS, 80D, EXIT_COVERAGE_RADIUS);
			boolean covered = !level.getEntitiesOfClass(GreenHillPortalEntity.class, search,
					portal -> !portal.isToGreenHill() && portal.isActive()).isEmpty();
			if (covered)
				continue;

			Vec3 look = player.getLookAngle();
			double horizontal = Math.sqrt(look.x * look.x + look.z * look.z);
			// Normalizes the horizontal look. Looking straight up or down falls back to +Z; for
			// example, look (0,1,0) gives lx 0 and lz 1.
			double lx = horizontal > 0.001D ? look.x / horizontal : 0D;
			double lz = horizontal > 0.001D ? look.z / horizontal : 1D;
			BlockPos wanted = BlockPos.containing(
					player.getX() + lx * 48D,
					player.getY(),
					player.getZ() + lz * 48D);
			GreenHillPortalTravel.findFlatGreenHillSite(level, wanted, 64)
					.or(() -> GreenHillPortalTravel.findUsableGreenHillSite(level, wanted, 96))
					.or(() -> GreenHillPortalTravel.findEmergencyGreenHillSite(level, wanted, 128))
					.ifPresent(site -> GreenHillPortalTravel.createGreenHillExitPortal(level, site, player.getYRot(), true));
		}
	}
}
