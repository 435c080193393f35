// Plain stand-in for Mojang's RecordCodecBuilder: group(four fields).apply(instance, constructor)
// gives a codec that writes the fields to a map by name and reads them back.
package com.mojang.serialization.codecs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

/**
 * Supports only four-field groups; a field missing from the map is decoded from null and passed
 * on, where Mojang's codec returns an error result instead of building the record.
 */
public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void write(Map<String, Object> out, O value) {
        out.put(field.name(), field.codec().encode(getter.apply(value)));
    }

    private F read(Map<?, ?> in) {
        return field.codec().decode(in.get(field.name()));
    }

    public interface Function4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }

    public static final class Instance<O> {
        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new P4<>(a, b, c, d);
        }
    }

    public record P4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
            RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
        public Codec<O> apply(Instance<O> instance, Function4<A, B, C, D, O> ctor) {
            return new Codec<>() {
                public Object encode(O value) {
                    Map<String, Object> out = new LinkedHashMap<>();
                    a.write(out, value);
                    b.write(out, value);
                    c.write(out, value);
                    d.write(out, value);
                    return out;
                }

                public O decode(Object data) {
                    Map<?, ?> in = (Map<?, ?>) data;
                    return ctor.apply(a.read(in), b.read(in), c.read(in), d.read(in));
                }
            };
        }
    }
}
