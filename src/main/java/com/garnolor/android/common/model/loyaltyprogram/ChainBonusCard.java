/*
 * Pairs a fixed program type with a card number that can change. a() and getCardNumber() read the
 * same number.
 */
package com.garnolor.android.common.model.loyaltyprogram;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A card of a hotel chain's loyalty program: the program type and the card number, which the
 * booking sends as the loyalty id (a()).
 */
public class ChainBonusCard {

    /**
     * Final, so a card never moves to another program; only its number can change.
     */
    private final ChainLoyaltyProgramType type;
    private String cardNumber;

    public ChainBonusCard(ChainLoyaltyProgramType type, String cardNumber) {
        this.type = type;
        this.cardNumber = cardNumber;
    }

    /**
     * Default-argument bridge: bit 1 of mask leaves the card number to its default, none.
     */
    public ChainBonusCard(ChainLoyaltyProgramType type, String cardNumber, int mask, DefaultConstructorMarker marker) {
        // Kotlin sets bit value 2 in mask when the second argument, the card number, was omitted.
        // The card is then created with a null number and whatever was passed is ignored.
        this(type, (mask & 2) != 0 ? null : cardNumber);
    }

    public String a() {
        return cardNumber;
    }

    public ChainLoyaltyProgramType getType() {
        return type;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
