package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/** Sukuna'nin uyanikligi: bir parmak 60 saniye uyandirir. */
public final class Possession {
    private static final int AWAKE_TICKS = 1200;

    /** The token of the newest awakening per player. */
    private static final Map<UUID, Object> AWAKE = new HashMap<>();

    public static boolean isActive(UUID id) { return AWAKE.containsKey(id); }

    public static void awaken(ServerPlayer p) {
        UUID id = p.getUUID();
        Object token = new Object();
        AWAKE.put(id, token);
        // Only the newest finger's task puts him back to sleep, so each finger starts a fresh 60 s.
        Tasks.schedule(AWAKE_TICKS, () -> AWAKE.remove(id, token));
    }
}
