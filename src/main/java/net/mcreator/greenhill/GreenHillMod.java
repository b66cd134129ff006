package net.mcreator.greenhill;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import net.mcreator.greenhill.init.GreenHillModBlocks;
import net.mcreator.greenhill.init.GreenHillModEntities;
import net.mcreator.greenhill.init.GreenHillModFeatures;
import net.mcreator.greenhill.init.GreenHillModItems;
import net.mcreator.greenhill.init.GreenHillModSounds;
import net.mcreator.greenhill.init.GreenHillModTabs;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Entry point of the "green_hill" mod: attaches every registry to the mod event bus, registers the
 * network payloads and runs work queued for later server ticks.
 */
@Mod(GreenHillMod.MODID)
public class GreenHillMod {
	public static final String MODID = "green_hill";
	/**
	 * Filled by addNetworkMessage, and read only once, when the payload event fires.
	 */
	private static final List<Consumer<PayloadRegistrar>> NETWORK_MESSAGES = new ArrayList<>();
	/**
	 * A concurrent queue, so work may be queued from any thread. Due tasks run only after the
	 * count-down loop, so a task queued by a running task starts counting on the next tick.
	 */
	private static final Collection<QueuedWork> WORK_QUEUE = new ConcurrentLinkedQueue<>();
	/**
	 * Becomes true once the registrar has been handed every message. Any later addNetworkMessage
	 * call throws.
	 */
	private static boolean networkingRegistered;

	public GreenHillMod(IEventBus modEventBus) {
		GreenHillModBlocks.REGISTRY.register(modEventBus);
		GreenHillModItems.REGISTRY.register(modEventBus);
		GreenHillModEntities.REGISTRY.register(modEventBus);
		GreenHillCustomEntities.REGISTRY.register(modEventBus);
		// GreenHillCustomSounds repeats ids of GreenHillModSounds, so only the latter is registered.
		GreenHillModSounds.REGISTRY.register(modEventBus);
		GreenHillCustomEffects.REGISTRY.register(modEventBus);
		GreenHillModFeatures.REGISTRY.register(modEventBus);
		GreenHillModTabs.REGISTRY.register(modEventBus);
		// Anything that calls addNetworkMessage has to run here, before the payload event sets
		// networkingRegistered.
		GreenHillGameRules.bootstrap();
		RingCountPayload.register();
		modEventBus.addListener(BuildCreativeModeTabContentsEvent.class, WaxedRingCreativeTabHandler::buildCreativeTab);
		modEventBus.addListener(RegisterPayloadHandlersEvent.class, GreenHillMod::registerNetworking);
		NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, GreenHillMod::runQueuedWork);
	}

	/**
	 * Payloads go both ways; each handler checks the direction itself. Must be called before the
	 * host asks for payload handlers.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> type,
			StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot add network message " + type.id() + " after networking was registered");
		// Deferred because the registrar exists only while the payload event is being handled.
		NETWORK_MESSAGES.add(registrar -> registrar.playBidirectional(type, codec, handler));
	}

	private static void registerNetworking(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar(MODID);
		NETWORK_MESSAGES.forEach(message -> message.accept(registrar));
		networkingRegistered = true;
	}

	/**
	 * Runs the task at the end of the server tick that comes the given number of ticks from now.
	 */
	public static void queueServerWork(int ticks, Runnable task) {
		WORK_QUEUE.add(new QueuedWork(task, ticks));
	}

	private static void runQueuedWork(ServerTickEvent.Post event) {
		List<QueuedWork> due = new ArrayList<>();
		for (QueuedWork work : WORK_QUEUE) {
			// Every entry counts down on every tick. A delay of 1 runs at the end of the next
			// tick, and so do 0 and any negative value.
			if (--work.ticksLeft <= 0)
				due.add(work);
		}
		// Due tasks leave the queue before any of them runs. Removal is by identity, since
		// QueuedWork does not override equals.
		WORK_QUEUE.removeAll(due);
		due.forEach(work -> work.task.run());
	}

	/**
	 * Mutable on purpose: ticksLeft is decremented in place, so each queued call is its own
	 * object.
	 */
	private static final class QueuedWork {
		private final Runnable task;
		private int ticksLeft;

		private QueuedWork(Runnable task, int ticksLeft) {
			this.task = task;
			this.ticksLeft = ticksLeft;
		}
	}
}
