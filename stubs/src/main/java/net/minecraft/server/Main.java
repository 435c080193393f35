// Plain stand-in for the host's start (Minecraft's server with NeoForge's loader), doing only the
// host's part: it constructs the @Mod class named in args[0] with a mod bus, posts RegisterEvent,
// makes the server, its level and a player "Player" at (0, 64, 0), logs the player in, then reads
// console lines until "stop" or the end of input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Unlike the real server, time moves only on a "tick N" line, which calls tickServer N times, and
 * console lines are test verbs, not game commands: use and attack put a fresh stack of the named
 * mod item in the main hand, attack hitting the mob at the given index; mob spawns a bare
 * LivingEntity at x y z; block places stone; look sets yaw and pitch; status prints data, health,
 * effects, counts, sounds and particles. A runtime error in a line is printed and skipped, and
 * ServerStoppingEvent is posted on exit.
 */
public final class Main {
    /** Loads the mod and starts the server with one logged-in player. Once per JVM: the registers are static. */
    public static MinecraftServer boot(String modClass) throws ReflectiveOperationException {
        Class<?> mod = Class.forName(modClass);
        if (!mod.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(modClass + " has no @Mod");
        IEventBus modBus = BusBuilder.builder().build();
        mod.getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new RegisterEvent());
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server.overworld(), "Player");
        player.setPos(0, 64, 0);
        server.getPlayerList().placeNewPlayer(player);
        return server;
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = boot(args[0]);
        ServerLevel level = server.overworld();
        ServerPlayer player = server.getPlayerList().getPlayers().get(0);
        String modId = Class.forName(args[0]).getAnnotation(Mod.class).value();
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            System.out.println("Creative tab: " + tab.getDisplayItems().size() + " items");
        }
        List<LivingEntity> mobs = new ArrayList<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] w = line.trim().split("\\s+");
            try {
                switch (w[0]) {
                    case "use", "attack" -> {
                        Item item = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(modId, w[1]));
                        if (item == null) {
                            System.out.println("Unknown item: " + w[1]);
                            continue;
                        }
                        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
                        if (w[0].equals("use")) {
                            System.out.println(w[1] + ": " + item.use(level, player, InteractionHand.MAIN_HAND));
                        } else {
                            LivingEntity mob = mobs.get(Integer.parseInt(w[2]));
                            player.attack(mob);
                            System.out.println("mob " + w[2] + " health " + mob.getHealth());
                        }
                    }
                    case "mob" -> {
                        LivingEntity mob = new LivingEntity(level, "Mob " + mobs.size());
                        mob.setPos(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                        level.addFreshEntity(mob);
                        mobs.add(mob);
                        System.out.println("mob " + (mobs.size() - 1) + " at " + mob.position());
                    }
                    case "block" -> level.setBlock(new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]),
                            Integer.parseInt(w[3])), Blocks.STONE.defaultBlockState(), 3);
                    case "look" -> {
                        player.setYRot(Float.parseFloat(w[1]));
                        player.setXRot(Float.parseFloat(w[2]));
                    }
                    case "tick" -> {
                        for (int i = Integer.parseInt(w[1]); i > 0; i--) server.tickServer();
                    }
                    case "status" -> {
                        player.attachments().values().forEach(v -> System.out.println("data: " + v));
                        System.out.println("health " + player.getHealth() + ", effects " + player.getActiveEffects());
                        for (int i = 0; i < mobs.size(); i++) {
                            LivingEntity m = mobs.get(i);
                            System.out.println("mob " + i + " at " + m.position() + " health " + m.getHealth()
                                    + ", effects " + m.getActiveEffects());
                        }
                        long barriers = level.blocks().values().stream()
                                .filter(s -> BuiltInRegistries.BLOCK.getKey(s.getBlock()) != null).count();
                        System.out.println("barrier blocks " + barriers + ", commands " + server.getCommands().issued().size()
                                + ", explosions " + level.explosions);
                        System.out.println("sounds " + level.sounds);
                        System.out.println("particles " + level.particles);
                    }
                    default -> System.out.println("Unknown line: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("Bad line: " + line + " (" + e + ")");
            }
        }
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent(server));
    }
}
