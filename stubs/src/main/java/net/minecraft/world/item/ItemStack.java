// Plain stand-in for Minecraft's ItemStack: an item and a count; components are read from the item.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;

/**
 * A stack cannot hold its own components, unlike the game's stacks, which each keep a patch.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean is(Item other) { return !isEmpty() && item == other; }
    public void shrink(int n) { count -= n; }

    public <T> T get(DataComponentType<T> type) {
        return isEmpty() ? null : item.get(type);
    }
}
