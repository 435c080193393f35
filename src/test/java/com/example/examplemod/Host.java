package com.example.examplemod;

import java.util.List;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Boots the stand-in host with the mod once per JVM (the registers and the game bus are static).
 * Each test takes fresh players, 1000 blocks apart, so static domains, orbs and toggles of one test
 * never reach another.
 */
final class Host {
    static final MinecraftServer SERVER = boot();
    static final ServerLevel LEVEL = SERVER.overworld();
    private static int players;

    private static MinecraftServer boot() {
        try {
            return Main.boot(Jjkmod.class.getName());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A newly logged-in player at (1000n, 64, 0) looking along +z, then given this data. */
    static ServerPlayer player(String vessel, int energy, int fingers) {
        ServerPlayer p = new ServerPlayer(LEVEL, "P" + ++players);
        p.setPos(1000 * players, 64, 0);
        SERVER.getPlayerList().placeNewPlayer(p);
        p.setData(Jjkmod.DATA, new JjkData(vessel, energy, 300, fingers));
        return p;
    }

    /** An awake Sukuna: eats a finger as a player would, then holds that many fingers. */
    static ServerPlayer sukuna(int fingers) {
        ServerPlayer p = player("sukuna", 300, 0);
        use(p, Jjkmod.SUKUNA_FINGER);
        p.setData(Jjkmod.DATA, p.getData(Jjkmod.DATA).withFingers(fingers));
        return p;
    }

    /** A 20-health mob standing dz blocks in front of the player. */
    static LivingEntity mob(ServerPlayer p, double dz) {
        LivingEntity m = new LivingEntity(LEVEL, "mob");
        m.setPos(p.getX(), 64, dz);
        LEVEL.addFreshEntity(m);
        return m;
    }

    static InteractionResult use(ServerPlayer p, DeferredItem<Item> item) {
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
        return item.get().use(LEVEL, p, InteractionHand.MAIN_HAND);
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) SERVER.tickServer();
    }

    static void setEnergy(ServerPlayer p, int energy) {
        p.setData(Jjkmod.DATA, p.getData(Jjkmod.DATA).withEnergy(energy));
    }

    static int energy(ServerPlayer p) {
        return p.getData(Jjkmod.DATA).energy();
    }

    static String lastChat(ServerPlayer p) {
        List<String> chat = p.chat();
        return chat.get(chat.size() - 1);
    }

    static List<String> commands() {
        return SERVER.getCommands().issued();
    }

    static BlockState block(ServerPlayer p, int dx, int dy, int dz) {
        return LEVEL.getBlockState(p.blockPosition().offset(dx, dy, dz));
    }

    static void setBlock(ServerPlayer p, int dx, int dy, int dz, BlockState state) {
        LEVEL.setBlock(p.blockPosition().offset(dx, dy, dz), state, 3);
    }
}
