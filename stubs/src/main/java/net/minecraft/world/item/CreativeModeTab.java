// Plain stand-in for Minecraft's CreativeModeTab: a title, an icon and a generator that is run
// each time the tab's items are asked for.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

/**
 * Builder values are read only when the tab is asked for them; icon and generator have no
 * defaults, so a missing one throws NullPointerException then.
 */
public class CreativeModeTab {
    private final Builder b;

    private CreativeModeTab(Builder b) {
        this.b = b;
    }

    public static Builder builder() { return new Builder(); }

    public ItemStack getIconItem() { return b.icon.get(); }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> out = new ArrayList<>();
        b.generator.accept(new ItemDisplayParameters(), item -> out.add(new ItemStack(item)));
        return out;
    }

    public record ItemDisplayParameters() {}

    public interface Output {
        void accept(Item item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters params, Output output);
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator generator;

        public Builder title(Component title) { this.title = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
