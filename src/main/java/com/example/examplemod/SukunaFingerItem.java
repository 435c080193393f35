/*
 * Eating a finger on the server adds one to the player's finger count, capped at 20, and uses up
 * one item. It also starts a fresh 60-second possession through Possession.awaken and reports the
 * new count in chat. The client side only returns success.
 */
package com.example.examplemod;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** Sukuna parmagi: yenince parmak sayisi artar (en fazla 20) ve Sukuna uyanir. */
public class SukunaFingerItem extends Item {
    private static final int MAX_FINGERS = 20;

    public SukunaFingerItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // As in TechniqueItem, only the server changes anything.
        if (level.isClientSide() || !(player instanceof ServerPlayer sp)) {
            return InteractionResult.SUCCESS;
        }
        JjkData d = sp.getData(Jjkmod.DATA);
        // The cap means a 21st finger still uses up the item and wakes Sukuna again, but the count
        // stays at 20: 20 + 1 gives min(20, 21) = 20.
        int fingers = Math.min(MAX_FINGERS, d.fingers() + 1);
        sp.setData(Jjkmod.DATA, d.withFingers(fingers));
        sp.getItemInHand(hand).shrink(1);
        Possession.awaken(sp);
        sp.sendSystemMessage(Component.literal("§4Sukuna uyandi. (" + fingers + "/" + MAX_FINGERS + ")"));
        return InteractionResult.SUCCESS;
    }
}
