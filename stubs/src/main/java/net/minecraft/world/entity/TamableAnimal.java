// Plain stand-in for Minecraft's TamableAnimal: keeps whether it is tame and its owner.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class TamableAnimal extends LivingEntity {
    private UUID owner;

    public TamableAnimal(ServerLevel level, String name) {
        super(level, name);
    }

    public boolean isTame() { return owner != null; }
    public void tame(Player player) { owner = player.getUUID(); }
}
