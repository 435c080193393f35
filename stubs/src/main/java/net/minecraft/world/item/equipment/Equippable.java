// Plain stand-in for Minecraft's Equippable: the slot an item is worn in and its asset.
package net.minecraft.world.item.equipment;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Holds only slot and asset; the game's also holds equip sound and more.
 */
public record Equippable(EquipmentSlot slot, Optional<ResourceKey<EquipmentAsset>> assetId) {
    public static Builder builder(EquipmentSlot slot) { return new Builder(slot); }

    public static final class Builder {
        private final EquipmentSlot slot;
        private ResourceKey<EquipmentAsset> asset;

        private Builder(EquipmentSlot slot) { this.slot = slot; }

        public Builder setAsset(ResourceKey<EquipmentAsset> asset) { this.asset = asset; return this; }
        public Equippable build() { return new Equippable(slot, Optional.ofNullable(asset)); }
    }
}
