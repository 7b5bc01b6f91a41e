/*
 * Immutable pair of program type and display name. It comes with a name-ordering comparator and
 * value-based equality over both fields.
 */
package com.garnolor.android.common.model.loyaltyprogram;

import java.util.Comparator;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A hotel chain's loyalty program as offered for selection: its type and the name shown.
 */
public class ChainLoyaltyProgram {
    /** Orders programs by their shown name, ignoring case; a program without a name comes first. */
    public static final Comparator<ChainLoyaltyProgram> NAME_COMPARATOR = (first, second) -> {
        // A null name is compared as the empty string. It therefore sorts before every named
        // program and ties with an empty name.
        String firstName = first.name == null ? "" : first.name;
        String secondName = second.name == null ? "" : second.name;
        // Case is ignored, so "gold" and "Gold" compare as 0 even though equals() reports them
        // different.
        return firstName.compareToIgnoreCase(secondName);
    };

    public final ChainLoyaltyProgramType type;
    public final String name;

    public ChainLoyaltyProgram(ChainLoyaltyProgramType type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Default-argument bridge: bit 1 of mask leaves the name to its default, none.
     */
    public ChainLoyaltyProgram(ChainLoyaltyProgramType type, String name, int mask, DefaultConstructorMarker marker) {
        // Bit value 2 in mask marks the omitted second argument, the name. The program then gets a
        // null name.
        this(type, (mask & 2) != 0 ? null : name);
    }

    public ChainLoyaltyProgramType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Returns an empty string rather than "null" for an unnamed program.
        return name == null ? "" : name;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ChainLoyaltyProgram)) {
            return false;
        }
        ChainLoyaltyProgram program = (ChainLoyaltyProgram) other;
        // Compares type by reference and name by value, with two null names counting as equal.
        return type == program.type && (name == null ? program.name == null : name.equals(program.name));
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals() checks, so equal programs always hash alike. The
        // type must not be null, or hashCode throws.
        return 31 * type.hashCode() + (name == null ? 0 : name.hashCode());
    }
}
