// Plain stand-in for Minecraft's EquipmentAsset: the kind of the worn-texture keys.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {}
