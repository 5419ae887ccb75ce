// Stand-in for Forge's net.minecraftforge.fml.ModLoader: finds the mod beside META-INF/mods.toml, constructs its @Mod class, subscribes its @Mod.EventBusSubscriber classes and fires the loading events in the game's order.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

/**
 * This loads one mod on one thread, whereas Forge's loader handles many mods and dispatches their
 * lifecycle events in parallel.
 */
public class ModLoader {
	private static Object mod;

	/**
	 * Loads the mod once; later calls return the same instance.
	 */
	public static synchronized Object load() {
		if (mod != null)
			return mod;
		Bootstrap.m_135870_();
		try {
			URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
			if (toml == null)
				throw new IllegalStateException("No META-INF/mods.toml on the classpath");
			String modId;
			try (InputStream in = toml.openStream()) {
				Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				if (!matcher.find())
					throw new IllegalStateException("mods.toml names no modId");
				modId = matcher.group(1);
			}
			Path root = Path.of(toml.toURI()).getParent().getParent();
			Class<?> modClass = null;
			for (Class<?> type : classesMentioning(root, root, "Lnet/minecraftforge/fml/common/Mod;"))
				if (type.getAnnotation(Mod.class) != null && type.getAnnotation(Mod.class).value().equals(modId))
					modClass = type;
			if (modClass == null)
				throw new IllegalStateException("No @Mod(\"" + modId + "\") class beside mods.toml");
			IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
			mod = modClass.getConstructor().newInstance();
			Path modPackage = root.resolve(modClass.getPackageName().replace('.', '/'));
			for (Class<?> type : classesMentioning(root, modPackage, "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				// The dists and modid on the annotation are ignored here, whereas Forge subscribes
				// a class only on its listed dists and for the matching mod.
				if (subscriber != null)
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
			for (var registry : RegistryManager.ACTIVE.inOrder())
				modBus.post(new RegisterEvent(registry));
			modBus.post(new RegisterCapabilitiesEvent());
			FMLCommonSetupEvent commonSetup = new FMLCommonSetupEvent();
			modBus.post(commonSetup);
			// Queued work runs at once here, whereas Forge runs it on the main thread after all
			// mods have handled the event.
			commonSetup.queued.forEach(Runnable::run);
			modBus.post(new EntityAttributeCreationEvent());
			Minecraft client = Minecraft.m_91087_();
			// These client events are posted on any side here, whereas Forge fires them only on
			// the physical client.
			modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(client.m_167973_()));
			modBus.post(new EntityRenderersEvent.RegisterRenderers(client.m_91290_()));
			FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
			modBus.post(clientSetup);
			clientSetup.queued.forEach(Runnable::run);
			return mod;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ReflectiveOperationException | URISyntaxException e) {
			throw new IllegalStateException("Could not load the mod", e);
		}
	}

	/**
	 * The classes under dir whose class files name the given type, loaded without running their static code.
	 */
	private static List<Class<?>> classesMentioning(Path root, Path dir, String descriptor) throws IOException, ClassNotFoundException {
		List<Class<?>> found = new ArrayList<>();
		List<Path> files;
		try (Stream<Path> walk = Files.walk(dir)) {
			files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
		}
		for (Path file : files)
			if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(descriptor)) {
				String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.');
				found.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
			}
		return found;
	}
}
