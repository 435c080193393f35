/*
 * Stores one player's vessel, cursed energy, energy cap and eaten fingers as an immutable record.
 * The with-methods return changed copies, which callers must store back with setData.
 */
package com.example.examplemod;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/** Oyuncu basina veri: vessel, lanet enerjisi ve yenen Sukuna parmaklari. */
public record JjkData(String vessel, int energy, int maxEnergy, int fingers) {
    /** No vessel yet: the first login picks one. */
    public static final JjkData EMPTY = new JjkData("", 300, 300, 0);

    /**
     * The group order must match the constructor's parameter order, because apply passes the four
     * decoded values to it by position.
     */
    public static final Codec<JjkData> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.fieldOf("vessel").forGetter(JjkData::vessel),
            Codec.INT.fieldOf("energy").forGetter(JjkData::energy),
            Codec.INT.fieldOf("maxEnergy").forGetter(JjkData::maxEnergy),
            Codec.INT.fieldOf("fingers").forGetter(JjkData::fingers)).apply(i, JjkData::new));

    public JjkData withEnergy(int e) { return new JjkData(vessel, e, maxEnergy, fingers); }
    public JjkData withVessel(String v) { return new JjkData(v, energy, maxEnergy, fingers); }
    public JjkData withFingers(int f) { return new JjkData(vessel, energy, maxEnergy, f); }
}
