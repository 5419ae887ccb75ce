// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: the player's 36 slots and the off hand; slot 0 is the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final Player f_35978_;
	public final List<ItemStack> f_35974_ = new ArrayList<>();
	public final List<ItemStack> f_35976_ = new ArrayList<>(List.of(ItemStack.f_41583_));
	public int f_35977_;

	public Inventory(Player player) {
		this.f_35978_ = player;
		for (int i = 0; i < 36; i++)
			f_35974_.add(ItemStack.f_41583_);
	}

	public ItemStack m_36056_() {
		return f_35974_.get(f_35977_);
	}

	public int m_6643_() {
		return f_35974_.size();
	}

	public ItemStack m_8020_(int slot) {
		return f_35974_.get(slot);
	}

	public void m_6836_(int slot, ItemStack stack) {
		f_35974_.set(slot, stack);
	}

	public boolean m_36063_(ItemStack stack) {
		// Minecraft also compares tags; this stub compares items only.
		for (ItemStack item : compartments())
			if (!item.m_41619_() && item.m_41720_() == stack.m_41720_())
				return true;
		return false;
	}

	/**
	 * As in the game, the off hand is searched after the 36 slots.
	 */
	private List<ItemStack> compartments() {
		List<ItemStack> items = new ArrayList<>(f_35974_);
		items.addAll(f_35976_);
		return items;
	}

	/**
	 * Removes up to max matching items (all of them when max is negative) and returns how many.
	 */
	public int m_36022_(Predicate<ItemStack> predicate, int max, Container craftSlots) {
		int removed = 0;
		for (ItemStack item : compartments()) {
			if (item.m_41619_() || !predicate.test(item))
				continue;
			// Unlike Minecraft, max 0 returns 0 rather than counting matches, and craftSlots go
			// unsearched.
			int take = max < 0 ? item.m_41613_() : Math.min(max - removed, item.m_41613_());
			item.m_41774_(take);
			removed += take;
			if (max >= 0 && removed >= max)
				break;
		}
		for (List<ItemStack> compartment : List.of(f_35974_, f_35976_))
			compartment.replaceAll(item -> item.m_41619_() ? ItemStack.f_41583_ : item);
		return removed;
	}

	/**
	 * Tops up stacks of the same item, then fills empty slots; what fits is taken from the stack.
	 */
	public boolean m_36054_(ItemStack stack) {
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
			for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
				ItemStack item = f_35974_.get(i);
				if (pass == 0 && !item.m_41619_() && item.m_41720_() == stack.m_41720_()) {
					int move = Math.min(stack.m_41613_(), item.m_41741_() - item.m_41613_());
					item.m_41764_(item.m_41613_() + move);
					stack.m_41774_(move);
				} else if (pass == 1 && item.m_41619_()) {
					int move = Math.min(stack.m_41613_(), stack.m_41741_());
					f_35974_.set(i, new ItemStack(stack.m_41720_(), move));
					stack.m_41774_(move);
				}
			}
		return stack.m_41619_();
	}
}
