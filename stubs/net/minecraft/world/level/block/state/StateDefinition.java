// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.StateDefinition, not the
// real class.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class StateDefinition<O, S> {
    private final S any;

    private StateDefinition(S any) {
        this.any = any;
    }

    public S m_61090_() {
        return any;
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<IntegerProperty> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(IntegerProperty... properties) {
            this.properties.addAll(List.of(properties));
            return this;
        }

        /** Each property of the state that m_61090_ gives is at its lowest value. */
        public StateDefinition<O, S> create(BiFunction<O, Map<IntegerProperty, Integer>, S> factory) {
            Map<IntegerProperty, Integer> values = new LinkedHashMap<>();
            properties.forEach(property -> values.put(property, property.min()));
            // Builds only this one state; Minecraft builds every combination of property values,
            // and rejects duplicate properties in the builder.
            return new StateDefinition<>(factory.apply(owner, values));
        }
    }
}
