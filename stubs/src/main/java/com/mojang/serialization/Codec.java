// Plain stand-in for Mojang's com.mojang.serialization.Codec (DataFixerUpper is not served here).
// It encodes a value to plain Java data (a map for records) and decodes it back.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<String> STRING = of(String.class);
    Codec<Integer> INT = of(Integer.class);

    Object encode(A value);

    A decode(Object data);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    private static <A> Codec<A> of(Class<A> type) {
        return new Codec<>() {
            public Object encode(A value) { return value; }
            public A decode(Object data) { return type.cast(data); }
        };
    }
}
