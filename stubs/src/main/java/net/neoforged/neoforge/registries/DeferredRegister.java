// Plain stand-in for NeoForge's DeferredRegister: collects entries, and once attached to a mod bus
// resolves them on RegisterEvent, into the game registry where the stand-in keeps one.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final String namespace;
    private final Registry<T> registry;
    private final List<DeferredHolder<T, ? extends T>> entries = new ArrayList<>();
    private final List<Runnable> binders = new ArrayList<>();
    private boolean attached;

    protected DeferredRegister(ResourceKey<? extends Registry<T>> key, String namespace) {
        this.namespace = namespace;
        this.registry = BuiltInRegistries.byKey(key);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) {
        return new DeferredRegister<>(key, namespace);
    }

    public static Items createItems(String namespace) { return new Items(namespace); }
    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }

    protected <I extends T> DeferredHolder<T, I> createHolder(Identifier id) {
        return new DeferredHolder<>(id);
    }

    /**
     * Unlike NeoForge, which throws, a repeated name or a call after RegisterEvent is not rejected
     * here; both just add another entry.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
        DeferredHolder<T, I> holder = createHolder(Identifier.fromNamespaceAndPath(namespace, name));
        entries.add(holder);
        binders.add(() -> {
            I value = sup.get();
            holder.bind(value);
            if (registry != null) Registry.register(registry, holder.getId(), value);
        });
        return holder;
    }

    public Collection<DeferredHolder<T, ? extends T>> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public void register(IEventBus bus) {
        if (attached) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        attached = true;
        // Runs every binder on any RegisterEvent, while NeoForge adds entries only for the event
        // of this register's own registry key.
        bus.addListener(RegisterEvent.class, e -> binders.forEach(Runnable::run));
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        @Override
        protected <I extends Item> DeferredItem<I> createHolder(Identifier id) {
            return new DeferredItem<>(id);
        }

        /**
         * NeoForge sets the item id on the Properties before calling func; this stub passes fresh
         * Properties without one.
         */
        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> func) {
            return (DeferredItem<I>) this.<I>register(name, () -> func.apply(new Item.Properties()));
        }
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) {
            super(Registries.BLOCK, namespace);
        }

        @Override
        protected <I extends Block> DeferredBlock<I> createHolder(Identifier id) {
            return new DeferredBlock<>(id);
        }

        public DeferredBlock<Block> registerSimpleBlock(String name, Supplier<BlockBehaviour.Properties> props) {
            return (DeferredBlock<Block>) this.<Block>register(name, () -> new Block(props.get()));
        }
    }
}
