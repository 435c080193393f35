/*
 * Handles using a technique item on the server: checks the player's vessel, possession and finger
 * count, charges cursed energy, then hands off to Techniques.run.
 */
package com.example.examplemod;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** Tum teknik itemleri: vessel ve indeks tasir, kullanim sirasinda dogrular + enerji dusurur. */
public class TechniqueItem extends Item {
    private final String vessel;
    /**
     * Position of this technique in the vessel's list in Techniques.LIST.
     */
    private final int idx;

    public TechniqueItem(Properties props, String vessel, int idx) {
        super(props);
        this.vessel = vessel;
        this.idx = idx;
    }

    public String vessel() { return vessel; }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The client just reports success; all checks and the energy change happen only for a
        // server player.
        if (level.isClientSide() || !(player instanceof ServerPlayer sp)) {
            return InteractionResult.SUCCESS;
        }
        JjkData d = sp.getData(Jjkmod.DATA);
        if (!d.vessel().equals(vessel)) {
            sp.sendSystemMessage(Component.literal("§8Bu teknik senin degil."));
            return InteractionResult.FAIL;
        }
        // Sukuna techniques also need an active possession for this player's UUID.
        if (vessel.equals("sukuna") && !Possession.isActive(sp.getUUID())) {
            sp.sendSystemMessage(Component.literal("§8Sukuna uyuyor... Bir parmak ye."));
            return InteractionResult.FAIL;
        }
        var list = Techniques.LIST.get(vessel);
        // A missing vessel list or an idx past its end fails with no message.
        if (list == null || idx >= list.size()) return InteractionResult.FAIL;
        var tech = list.get(idx);
        if (vessel.equals("sukuna") && d.fingers() < tech.minFingers()) {
            sp.sendSystemMessage(Component.literal(
                    "§cBu teknik icin en az " + tech.minFingers() + " parmak gerekli."));
            return InteractionResult.FAIL;
        }
        // Gojo pays 70 percent rounded: cost 15 gives 10.5, which rounds to 11.
        int cost = vessel.equals("gojo") ? (int) Math.round(tech.cost() * 0.7) : tech.cost();
        if (d.energy() < cost) {
            sp.sendSystemMessage(Component.literal("§cYeterli lanet enerjin yok (" + cost + " gerekli)."));
            return InteractionResult.FAIL;
        }
        // Energy is stored before the technique runs, and the technique receives the finger count
        // from the pre-use snapshot d.
        sp.setData(Jjkmod.DATA, d.withEnergy(d.energy() - cost));
        Techniques.run(sp, vessel, idx, d.fingers());
        return InteractionResult.SUCCESS;
    }
}
