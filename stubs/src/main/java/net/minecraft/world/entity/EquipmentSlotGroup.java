// Plain stand-in for Minecraft's EquipmentSlotGroup: where an attribute modifier applies.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
        return valueOf(slot.name());
    }
}
