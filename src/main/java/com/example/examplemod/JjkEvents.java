package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.DeferredItem;

/** Oyun olaylari: her tick zamanlayicilar ve enerji, ilk giriste vessel, kapanista domainler. */
public final class JjkEvents {
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        Tasks.tick();
        Orbs.tick();
        Domains.tick();
        Moves.tick(server);
        // Regen comes after Moves.tick, so Infinity and Floating see an empty pool before it refills.
        if (server.getTickCount() % 20 != 0) return;
        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            JjkData d = p.getData(Jjkmod.DATA);
            p.setData(Jjkmod.DATA, d.withEnergy(Math.min(d.maxEnergy(), d.energy() + 2)));
        }
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer p)) return;
        JjkData d = p.getData(Jjkmod.DATA);
        // A player who already has a vessel keeps it and gets no new items.
        if (!d.vessel().isEmpty()) return;
        List<String> vessels = new ArrayList<>(Techniques.LIST.keySet());
        String vessel = vessels.get(RANDOM.nextInt(vessels.size()));
        p.setData(Jjkmod.DATA, d.withVessel(vessel));
        p.sendSystemMessage(Component.literal("§dLanetli teknigin: " + vessel));
        for (DeferredItem<Item> h : Jjkmod.TECH_LIST) {
            if (h.get() instanceof TechniqueItem t && t.vessel().equals(vessel)) p.addItem(new ItemStack(t));
        }
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // Puts every domain's blocks back before the world is saved.
        Domains.endAll();
    }
}
