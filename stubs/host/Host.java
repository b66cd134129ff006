// Stand-in for the host: its loader, server and client.
package host;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.network.registration.*;
import net.neoforged.neoforge.registries.*;
import org.joml.*;

// Loads the mod once, as the host does (as a client with its own server), then starts servers,
// logs players in and plays their actions. Tests and the start command drive the mod through it.
public final class Host {
	static {
		// The event bus logs through Log4j; its simple logger stands in for the host's logging.
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

	public static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
	private static final List<Path> MOD_ROOTS = new ArrayList<>();
	private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
	private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();
	private static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERER_PROVIDERS = new LinkedHashMap<>();
	private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();
	private static Object mod;

	private Host() {
	}

	// Finds the @Mod class in every classpath root that holds a neoforge.mods.toml, builds it with
	// the mod bus, registers the @EventBusSubscriber classes and fires the mod-bus load events.
	public static synchronized void load() throws ReflectiveOperationException, IOException {
		if (mod != null)
			return;
		List<Class<?>> classes = new ArrayList<>();
		for (URL url : Collections.list(Host.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
			URI uri = URI.create(url.toString());
			Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent().getParent();
			MOD_ROOTS.add(root);
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
					String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
					// Unlike FML, which reads annotations with a bytecode scan, only classes whose
					// bytes contain the FML common package name are loaded and checked here.
					if (bytes.contains("Lnet/neoforged/fml/common/"))
						classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.')));
				}
			}
		}
		// Only the first @Mod class found is built, while FML builds every mod it discovers.
		Class<?> modClass = classes.stream().filter(type -> type.isAnnotationPresent(Mod.class)).findFirst()
				.orElseThrow(() -> new IllegalStateException("No @Mod class found"));
		String modId = modClass.getAnnotation(Mod.class).value();
		Blocks.AIR.asItem();
		Items.AIR.asItem();
		// Only a constructor taking just the IEventBus is tried; NeoForge also accepts
		// constructors with ModContainer or Dist parameters.
		mod = modClass.getConstructor(IEventBus.class).newInstance(MOD_BUS);
		for (Class<?> type : classes) {
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)
					|| !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId)))
				continue;
			for (Method method : type.getMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
					listen(subscriber.bus() == EventBusSubscriber.Bus.MOD ? MOD_BUS : NeoForge.EVENT_BUS, method, method.getParameterTypes()[0].asSubclass(Event.class));
			SUBSCRIBERS.add(type);
		}
		for (Registry<?> registry : BuiltInRegistries.REGISTRIES)
			MOD_BUS.post(new RegisterEvent(registry));
		MOD_BUS.post(new EntityAttributeCreationEvent());
		MOD_BUS.post(new RegisterPayloadHandlersEvent());
		MOD_BUS.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
		MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers(RENDERER_PROVIDERS));
		Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
		LAYERS.forEach((location, definition) -> layers.put(location, definition.get()));
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
		RENDERER_PROVIDERS.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
	}

	private static <T extends Event> void listen(IEventBus bus, Method method, Class<T> event) {
		SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
		bus.addListener(annotation.priority(), annotation.receiveCanceled(), event, posted -> {
			try {
				method.invoke(null, posted);
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	// A server with the flat overworld and one level for each data/<namespace>/dimension/<name>.json,
	// laid with the flat layers that the file names.
	public static MinecraftServer startServer() throws ReflectiveOperationException, IOException {
		load();
		MinecraftServer server = new MinecraftServer();
		BlockState dirt = Blocks.DIRT.defaultBlockState();
		// The overworld here is a flat world of bedrock, two dirt and grass, where the game
		// generates its overworld from noise settings.
		server.addLevel(new ServerLevel(server, Level.OVERWORLD, List.of(Blocks.BEDROCK.defaultBlockState(), dirt, dirt, Blocks.GRASS_BLOCK.defaultBlockState())));
		for (Path root : MOD_ROOTS) {
			try (Stream<Path> files = Files.walk(root.resolve("data"))) {
				for (Path file : files.filter(path -> path.getParent().getFileName().toString().equals("dimension")).sorted().toList()) {
					Path relative = root.resolve("data").relativize(file);
					ResourceLocation id = ResourceLocation.fromNamespaceAndPath(relative.getName(0).toString(), file.getFileName().toString().replace(".json", ""));
					JsonObject settings = Resources.json(root.relativize(file).toString()).getAsJsonObject("generator").getAsJsonObject("settings");
					List<BlockState> layers = new ArrayList<>();
					for (JsonElement layer : settings.getAsJsonArray("layers")) {
						Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(layer.getAsJsonObject().get("block").getAsString()));
						if (block == null)
							throw new IllegalStateException("Unknown block in " + file + ": " + layer);
						layers.addAll(Collections.nCopies(layer.getAsJsonObject().get("height").getAsInt(), block.defaultBlockState()));
					}
					server.addLevel(new ServerLevel(server, ResourceKey.create(Registries.DIMENSION, id), layers));
				}
			}
		}
		return server;
	}

	// Logs a player in at the level's spawn; the one client logs in as the newest player.
	public static ServerPlayer join(ServerLevel level, String name) {
		ServerPlayer player = new ServerPlayer(level.getServer(), level, name);
		BlockPos spawn = level.getSharedSpawnPos();
		player.moveTo(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D, 0.0F, 0.0F);
		level.addFreshEntity(player);
		Minecraft client = Minecraft.getInstance();
		client.loggedInAs = player;
		// The client's player is a plain Player in an empty client-side Level of the same
		// dimension, unlike the game, whose client mirrors the server's world.
		client.player = new Player(new Level(level.dimension(), List.of(), new GameRules(), true), name);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public static void respawn(ServerPlayer player) {
		// Unlike the game, which makes a new player entity at the respawn point, this stub only
		// restores full health to the same player before posting the event.
		player.setHealth(player.getMaxHealth());
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
	}

	// A right click on a block face: PlayerInteractEvent.RightClickBlock first, then, unless that
	// was cancelled, the held item's own use.
	public static InteractionResult useItemOn(ServerPlayer player, InteractionHand hand, BlockPos pos, Direction face) {
		Vec3 hit = Vec3.atCenterOf(pos).add(face.getStepX() * 0.5D, face.getStepY() * 0.5D, face.getStepZ() * 0.5D);
		BlockHitResult hitResult = new BlockHitResult(hit, face, pos, false);
		PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos, hitResult));
		if (event.isCanceled())
			return event.getCancellationResult();
		// Unlike the game's own handling, neither the clicked block's use nor the item's
		// onItemUseFirst is tried; only useOn runs after the event.
		ItemStack stack = player.getItemInHand(hand);
		return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player, hand, hitResult));
	}

	// The tab's own items, then those that BuildCreativeModeTabContentsEvent adds.
	public static List<ItemStack> buildTab(CreativeModeTab tab) {
		MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tab, tab.buildContents()));
		return tab.getDisplayItems();
	}

	public static GuiGraphics renderGui() {
		GuiGraphics graphics = new GuiGraphics();
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
		return graphics;
	}

	// Draws an entity through its registered renderer; gives the vertices drawn with each texture.
	@SuppressWarnings("unchecked")
	public static Map<ResourceLocation, List<Vector3f>> render(Entity entity, float partialTick) {
		EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) RENDERERS.get(entity.getType());
		if (renderer == null)
			throw new IllegalStateException("No renderer registered for " + BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()));
		Map<ResourceLocation, List<Vector3f>> drawn = new LinkedHashMap<>();
		MultiBufferSource buffers = type -> new VertexConsumer() {
			@Override
			public VertexConsumer addVertex(float x, float y, float z) {
				drawn.computeIfAbsent(type.texture(), texture -> new ArrayList<>()).add(new Vector3f(x, y, z));
				return this;
			}
		};
		renderer.render(entity, entity.getYRot(), partialTick, new PoseStack(), buffers, 15728880);
		return drawn;
	}

	// Loads the mod, starts a server, then logs a player into each level in turn and ticks,
	// printing what was loaded and what the ticks did.
	public static void main(String[] args) throws Exception {
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 200;
		MinecraftServer server = startServer();
		System.out.println("Mod " + mod.getClass().getName() + ", subscribers " + SUBSCRIBERS.stream().map(Class::getSimpleName).toList());
		for (Registry<?> registry : BuiltInRegistries.REGISTRIES)
			System.out.println(registry.key().location() + ": " + registry.keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).toList());
		GameRules.keys().forEach(key -> System.out.println("Game rule " + key.getId()));
		System.out.println("Payloads " + PayloadRegistrar.PAYLOADS.keySet() + ", model layers " + LAYERS.size() + ", renderers " + RENDERERS.size());
		for (ServerLevel level : server.getAllLevels()) {
			ServerPlayer player = join(level, "Player");
			System.out.println("Level " + level.dimension().location() + ", surface " + level.getBlockState(player.blockPosition().below()).getBlock().getDescriptionId());
			for (int i = 1; i <= ticks; i++) {
				server.tickServer();
				if (i % 50 == 0)
					System.out.println("Tick " + server.getTickCount() + ": " + level.getAllEntities().stream().map(entity -> BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getPath()).toList()
							+ ", sounds " + level.playedSounds + ", particles " + level.sentParticles.size());
			}
			player.discard();
		}
	}
}
