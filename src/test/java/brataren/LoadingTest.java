/*
 * Checks that once the mod has loaded, its blocks, items, entity types, menu types, sound event
 * and creative tab exist under MODID with the exact ids, counts and links between them.
 * everyRegisterResolves reads each registry through ours() and compares the result with fixed
 * lists. It then follows each block to its item and each spawn egg to its entity type and default
 * attributes. creativeTabListsItsEntriesInOrder checks the tab's entries in order and its icon.
 */
package brataren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public class LoadingTest extends GameTestBase {
	private static final String MODID = "advanced_teleporters";
	/**
	 * Kept in the expected registry order, since everyRegisterResolves compares it with ours() as
	 * an ordered list, not as a set.
	 */
	private static final List<String> BLOCKS = List.of("tier_1", "tier_2", "tier_3", "tier_4", "tier_yan", "light", "isinlayici_temeli", "goldlight", "dia_light", "netherlight");
	/**
	 * Maps each spawn egg id to the entity type id it must spawn. Map.of gives no iteration order,
	 * which does no harm because each pair is checked on its own.
	 */
	private static final Map<String, String> EGGS = Map.of("tier_1mob_spawn_egg", "tier_1mob", "tier_2mob_spawn_egg", "tier_2mob", "tier_3_mob_spawn_egg", "tier_3_mob", "tier_4_mob_spawn_egg", "tier_4_mob");

	private static ResourceLocation id(String path) {
		return new ResourceLocation(MODID, path);
	}

	/**
	 * Returns the m_135815_ strings of the keys whose m_135827_ equals MODID, in the order getKeys
	 * yields them; the ordered-list assertions depend on that order.
	 */
	private static <V> List<String> ours(IForgeRegistry<V> registry) {
		return registry.getKeys().stream().filter(key -> key.m_135827_().equals(MODID)).map(ResourceLocation::m_135815_).toList();
	}

	@Test
	void everyRegisterResolves() {
		assertEquals(BLOCKS, ours(ForgeRegistries.BLOCKS));
		List<String> items = ours(ForgeRegistries.ITEMS);
		// The mod registers 30 items and a plain "test" item, so 31 ids resolve.
		assertEquals(31, items.size());
		assertTrue(items.contains("test"));
		for (String block : BLOCKS) {
			Item item = ForgeRegistries.ITEMS.getValue(id(block));
			// Each block id must name a BlockItem, and its m_40614_ must be the very block
			// instance registered under the same id.
			assertSame(ForgeRegistries.BLOCKS.getValue(id(block)), assertInstanceOf(BlockItem.class, item, block).m_40614_(), block);
		}
		// Exactly 10 of the 31 item ids are BlockItems, so no item besides the ten in BLOCKS
		// places a block.
		assertEquals(10, items.stream().filter(path -> ForgeRegistries.ITEMS.getValue(id(path)) instanceof BlockItem).count());
		assertEquals(4, items.stream().filter(path -> ForgeRegistries.ITEMS.getValue(id(path)) instanceof ForgeSpawnEggItem).count());
		assertEquals(List.of("tier_1mob", "tier_2mob", "tier_3_mob", "tier_4_mob"), ours(ForgeRegistries.ENTITY_TYPES));
		EGGS.forEach((egg, mob) -> {
			var type = ForgeRegistries.ENTITY_TYPES.getValue(id(mob));
			assertSame(type, ((ForgeSpawnEggItem) ForgeRegistries.ITEMS.getValue(id(egg))).getType(), egg);
			// A null here would mean the entity type has no default attributes; the two values
			// checked are f_22276_ at 10 and f_22279_ at 0.
			AttributeSupplier attributes = DefaultAttributes.m_22297_(type);
			assertNotNull(attributes, mob);
			assertEquals(10, attributes.m_22245_(Attributes.f_22276_), mob);
			assertEquals(0, attributes.m_22245_(Attributes.f_22279_), mob);
		});

		assertEquals(List.of("teleporter", "teleporter_2", "teleporter_3", "teleporter_4"), ours(ForgeRegistries.MENU_TYPES));
		assertEquals(List.of("teleport"), ours(ForgeRegistries.SOUND_EVENTS));
		CreativeModeTab tab = RegistryManager.ACTIVE.getRegistry(Registries.f_279569_).getValue(id("isinlayiciesyalari"));
		assertEquals("Advanced Teleporters", tab.m_40786_().getString());

		// Both variable holders exist once a player is in game: the server copy through vars() and
		// the client copy through clientVars().
		assertNotNull(vars());
		assertNotNull(clientVars());
	}

	@Test
	void creativeTabListsItsEntriesInOrder() {
		CreativeModeTab tab = RegistryManager.ACTIVE.getRegistry(Registries.f_279569_).getValue(id("isinlayiciesyalari"));
		// Each entry stack becomes its full item id, so the expected paths below get MODID and a
		// colon prefixed before the ordered comparison.
		List<String> entries = tab.m_261235_().stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString()).toList();
		assertEquals(List.of("tier_1", "tier_2", "tier_3", "tier_4", "tier_yan", "baglantisizisinlayicikumanda", "isinlayicikumanda", "isinlayici_temeli", "bakir_isinlayici_cercevesi", "altinisinlayicicercevesi",
				"elmasisinlayicicercevesi", "netheriteisinlayicicercevesi", "oyulmusnetheriteisinlayici_cercevesi", "boyutincisi", "boyutsalinci", "boslukincisi", "kadiminci", "cam_cubuk", "redstone_cubuk", "blazecekirdek", "endcekirdek", "anakart")
				.stream().map(path -> MODID + ":" + path).toList(), entries);
		ItemStack icon = tab.m_40787_();
		assertEquals(id("boyutincisi"), ForgeRegistries.ITEMS.getKey(icon.m_41720_()));
	}
}
