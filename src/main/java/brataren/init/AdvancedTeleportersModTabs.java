/*
 * Registers one creative-mode inventory tab under the advanced_teleporters namespace through a
 * deferred register, so the tab is only built when that register's entries are created. Its
 * display list reads blocks and items through RegistryObject handles from
 * AdvancedTeleportersModBlocks and AdvancedTeleportersModItems. Those objects must already be
 * registered when the tab's contents are generated, since reading an unregistered handle fails.
 */
package brataren.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class AdvancedTeleportersModTabs {
	/**
	 * Keyed to the creative tab registry; entries queue here and are only created once this
	 * register is hooked to the mod event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "advanced_teleporters");
	/**
	 * The title is a translation key, so the shown name comes from the language files, and the
	 * icon is a new BOYUTINCISI stack.
	 */
	public static final RegistryObject<CreativeModeTab> ISINLAYICIESYALARI = REGISTRY.register("isinlayiciesyalari",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.advanced_teleporters.isinlayiciesyalari")).m_257737_(() -> new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get())).m_257501_((parameters, tabData) -> {
				// Entries appear in the tab in the order they are accepted; blocks are passed in
				// their item form because the tab lists items.
				tabData.m_246326_(AdvancedTeleportersModBlocks.TIER_1.get().m_5456_());
				tabData.m_246326_(AdvancedTeleportersModBlocks.TIER_2.get().m_5456_());
				tabData.m_246326_(AdvancedTeleportersModBlocks.TIER_3.get().m_5456_());
				tabData.m_246326_(AdvancedTeleportersModBlocks.TIER_4.get().m_5456_());
				tabData.m_246326_(AdvancedTeleportersModBlocks.TIER_YAN.get().m_5456_());
				// Entries from here on are plain items registered directly, apart from the teleporter base block.
				tabData.m_246326_(AdvancedTeleportersModItems.BAGLANTISIZISINLAYICIKUMANDA.get());
				tabData.m_246326_(AdvancedTeleportersModItems.ISINLAYICIKUMANDA.get());
				tabData.m_246326_(AdvancedTeleportersModBlocks.ISINLAYICI_TEMELI.get().m_5456_());
				tabData.m_246326_(AdvancedTeleportersModItems.BAKIR_ISINLAYICI_CERCEVESI.get());
				tabData.m_246326_(AdvancedTeleportersModItems.ALTINISINLAYICICERCEVESI.get());
				tabData.m_246326_(AdvancedTeleportersModItems.ELMASISINLAYICICERCEVESI.get());
				tabData.m_246326_(AdvancedTeleportersModItems.NETHERITEISINLAYICICERCEVESI.get());
				tabData.m_246326_(AdvancedTeleportersModItems.OYULMUSNETHERITEISINLAYICI_CERCEVESI.get());
				tabData.m_246326_(AdvancedTeleportersModItems.BOYUTINCISI.get());
				tabData.m_246326_(AdvancedTeleportersModItems.BOYUTSALINCI.get());
				tabData.m_246326_(AdvancedTeleportersModItems.BOSLUKINCISI.get());
				tabData.m_246326_(AdvancedTeleportersModItems.KADIMINCI.get());
				tabData.m_246326_(AdvancedTeleportersModItems.CAM_CUBUK.get());
				tabData.m_246326_(AdvancedTeleportersModItems.REDSTONE_CUBUK.get());
				tabData.m_246326_(AdvancedTeleportersModItems.BLAZECEKIRDEK.get());
				tabData.m_246326_(AdvancedTeleportersModItems.ENDCEKIRDEK.get());
				tabData.m_246326_(AdvancedTeleportersModItems.ANAKART.get());
			})

					.m_257652_());
}
