/*
 * On the client only, links each teleporter menu type to the screen class that draws it, so
 * opening a menu shows the matching screen.
 */
package brataren.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import brataren.client.gui.Teleporter2Screen;
import brataren.client.gui.Teleporter3Screen;
import brataren.client.gui.Teleporter4Screen;
import brataren.client.gui.TeleporterScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class AdvancedTeleportersModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// The binding is queued to the main thread because client setup handlers run in parallel.
		// get() is valid here because the menu types are already registered.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(AdvancedTeleportersModMenus.TELEPORTER.get(), TeleporterScreen::new);
			MenuScreens.m_96206_(AdvancedTeleportersModMenus.TELEPORTER_2.get(), Teleporter2Screen::new);
			MenuScreens.m_96206_(AdvancedTeleportersModMenus.TELEPORTER_3.get(), Teleporter3Screen::new);
			MenuScreens.m_96206_(AdvancedTeleportersModMenus.TELEPORTER_4.get(), Teleporter4Screen::new);
		});
	}
}
