/*
 * Maps card types to their display names and icons for a picker, and decides whether a typed card
 * number falls into an accepted type. CreditCardType ties each constant to its string and drawable
 * resources and looks types up by code. CreditCardItem wraps one type with its resolved name for
 * the icon-text adapter, and the manager builds those items and runs the number check. A null
 * accepted-types list means every known type throughout.
 */
package com.garnolor.android.common.payment;

import android.content.res.Resources;

import com.garnolor.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CardNumberFormatter;
import unnamed.IconTextAdapter;

/**
 * The credit card types that a booking can be paid with: their names and icons for the card type
 * spinner, and which of the accepted types a typed card number belongs to.
 */
public class CreditCardManager {

    /**
     * The card types; a type's name is the code that the booking sends as the card's organisation.
     */
    public enum CreditCardType {
        /**
         * Each constant's name is its code, so renaming one changes what getByType accepts and
         * what getCode returns.
         */
        VISA(R.string.CreditCard_Visa, R.drawable.ico_visa, true),
        MASTER(R.string.CreditCard_Master, R.drawable.ico_mastercard, true),
        AMEX(R.string.CreditCard_Amex, R.drawable.ico_american_express, true),
        DINERS(R.string.CreditCard_Diners, R.drawable.ico_diners, true),
        JCB(R.string.CreditCard_Jcb, R.drawable.ico_jcb, true),
        CUP(R.string.CreditCard_Cup, R.drawable.ico_unionpay, true),
        /**
         * UNKNOWN has no name or icon resource (0), so getIconResource gives 0 for it.
         */
        UNKNOWN(0, 0, false);

        public final int nameRes;
        public final int iconRes;
        public final boolean suppressIfNotSupported;

        CreditCardType(int nameRes, int iconRes, boolean suppressIfNotSupported) {
            this.nameRes = nameRes;
            this.iconRes = iconRes;
            this.suppressIfNotSupported = suppressIfNotSupported;
        }

        /**
         * A stored card of this type is not offered when the hotel doesn't accept the type; a card
         * of unknown type can't be checked and is offered.
         */
        public boolean isSuppressIfNotSupported() {
            return suppressIfNotSupported;
        }

        /**
         * The type of a code (its name, in any case); UNKNOWN for a code of no known type.
         */
        public static CreditCardType getByType(String type) {
            if (type != null) {
                for (CreditCardType cardType : values()) {
                    // The code is trimmed and compared without case, so " visa " and "Visa" both
                    // give VISA.
                    if (cardType.name().equalsIgnoreCase(type.trim())) {
                        return cardType;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * One row of the card type spinner: the type's code, its name and its icon.
     */
    public static class CreditCardItem implements IconTextAdapter.IconTextItem {
        public final CreditCardType type;
        public final String name;

        public CreditCardItem(CreditCardType type, String name) {
            this.type = type;
            this.name = name;
        }

        public String getCode() {
            return type.name();
        }

        public String getName() {
            return name;
        }

        @Override
        public int getIconRes() {
            return type.iconRes;
        }

        @Override
        public String getText() {
            return name;
        }

        /**
         * Gives the display name to adapters that show items by toString.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    public final Resources resources;

    public CreditCardManager(Resources resources) {
        this.resources = resources;
    }

    /**
     * The spinner rows of the accepted types, in their order; all known types when no list is
     * given. UNKNOWN has no row.
     */
    public List<CreditCardItem> getCreditCardItems(List<CreditCardType> acceptedCardTypes) {
        // values() includes UNKNOWN, which the loop drops along with null entries; a list naming a
        // type twice yields two rows.
        List<CreditCardType> types = acceptedCardTypes != null ? acceptedCardTypes : Arrays.asList(CreditCardType.values());
        List<CreditCardItem> items = new ArrayList<>();
        for (CreditCardType type : types) {
            if (type != null && type != CreditCardType.UNKNOWN) {
                items.add(new CreditCardItem(type, resources.getString(type.nameRes)));
            }
        }
        return items;
    }

    /**
     * The icon of a card type code; 0 (no icon) for an unknown code.
     */
    public int getIconResource(String cardType) {
        return CreditCardType.getByType(cardType).iconRes;
    }

    /**
     * True when the typed number's leading digits belong to one of the accepted types (all known
     * types when no list is given), so the type spinner can follow the number.
     */
    public boolean isMatchingCardType(List<CreditCardType> acceptedCardTypes, String cardNumber) {
        if (cardNumber == null) {
            return false;
        }
        // The formatter's result is looked up as a type code; anything getByType can't match gives
        // UNKNOWN and so false, even when no accepted list is given.
        CreditCardType type = CreditCardType.getByType(CardNumberFormatter.format(cardNumber));
        return type != CreditCardType.UNKNOWN && (acceptedCardTypes == null || acceptedCardTypes.contains(type));
    }

    /**
     * The card dialog's name for isMatchingCardType.
     */
    public boolean shouldFormat(List<CreditCardType> acceptedCardTypes, String cardNumber) {
        return isMatchingCardType(acceptedCardTypes, cardNumber);
    }
}
