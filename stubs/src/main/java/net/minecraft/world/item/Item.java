// Plain stand-in for Minecraft's Item: keeps the components its properties set (stack size,
// durability, attribute modifiers, equippable). use() does nothing unless a subclass says so.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

/**
 * Components are copied from Properties at construction, so later changes to that Properties
 * object do not reach the item.
 */
public class Item {
    public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
    public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");
    private final Map<DataComponentType<?>, Object> components;

    public Item(Properties props) {
        components = Map.copyOf(props.components);
    }

    @SuppressWarnings("unchecked")
    <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties stacksTo(int size) {
            return component(DataComponents.MAX_STACK_SIZE, size);
        }

        public Properties durability(int damage) {
            // Sets no damage component, unlike the game, which also starts damage at 0.
            return component(DataComponents.MAX_DAMAGE, damage).stacksTo(1);
        }

        /** The material gives durability and adds its bonus to the attack damage. */
        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            // Adds no tool, repair or enchantability components, unlike the game; with netherite
            // and 3, the damage modifier is 3 + 4 = 7.
            return durability(material.durability()).component(DataComponents.ATTRIBUTE_MODIFIERS,
                    ItemAttributeModifiers.builder()
                            .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID,
                                    attackDamage + material.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE),
                                    EquipmentSlotGroup.MAINHAND)
                            .add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID,
                                    attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                            .build());
        }
    }
}
