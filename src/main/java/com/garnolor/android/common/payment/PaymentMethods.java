/*
 * Sorts a hotel's payment codes into three groups held in public final fields, which the getters
 * hand out as they are: credit cards keyed by their CreditCardType with the code as the shown
 * name, a flag for the EC card, and every code of no known card type. fromCardCodes builds an
 * instance from raw codes, and the constructor stores the parts it is given without copying them.
 */
package com.garnolor.android.common.payment;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The ways a hotel can be paid: the credit cards it accepts (each with the name shown for it),
 * whether it takes the EC card, and other ways of payment.
 */
public class PaymentMethods {

    /**
     * Matched without regard to case or surrounding blanks, so " ec " also counts as the EC card
     * and is never put among the other methods.
     */
    public static final String EC_CARD_CODE = "EC";

    public final Map<CreditCardManager.CreditCardType, String> creditCardNames;
    public final boolean ecCardAccepted;
    public final String ecCardName;
    public final List<String> otherPaymentMethods;

    public PaymentMethods(Map<CreditCardManager.CreditCardType, String> creditCardNames, boolean ecCardAccepted,
                          String ecCardName, List<String> otherPaymentMethods) {
        this.creditCardNames = creditCardNames;
        this.ecCardAccepted = ecCardAccepted;
        this.ecCardName = ecCardName;
        this.otherPaymentMethods = otherPaymentMethods;
    }

    /**
     * The payment methods of the card codes a hotel gives: known cards by their type, "EC" as the
     * EC card; codes of no known card are other ways of payment.
     */
    public static PaymentMethods fromCardCodes(List<String> codes, String ecCardName) {
        // An EnumMap keeps the cards in the declaration order of CreditCardType. A second code of
        // the same type replaces the name stored for the first.
        final Map<CreditCardManager.CreditCardType, String> names = new EnumMap<>(CreditCardManager.CreditCardType.class);
        final List<String> others = new ArrayList<>();
        boolean ecAccepted = false;
        for (String code : codes) {
            // A null entry in codes throws a NullPointerException at trim.
            if (EC_CARD_CODE.equalsIgnoreCase(code.trim())) {
                ecAccepted = true;
                continue;
            }
            // The lookup gets the trimmed code upper-cased with Locale.US, so "ab" is looked up as
            // "AB" whatever the device locale is. The stored name keeps the code's original
            // spelling and blanks.
            final CreditCardManager.CreditCardType type = CreditCardManager.CreditCardType.getByType(code.trim().toUpperCase(Locale.US));
            // A null result and the UNKNOWN type both mean the code is no card, so it goes to
            // others untouched.
            if (type == null || type == CreditCardManager.CreditCardType.UNKNOWN) {
                others.add(code);
            } else {
                names.put(type, code);
            }
        }
        return new PaymentMethods(names, ecAccepted, ecCardName, others);
    }

    public Map<CreditCardManager.CreditCardType, String> getCreditCardNames() {
        return creditCardNames;
    }

    public boolean isEcCardAccepted() {
        return ecCardAccepted;
    }

    public String getEcCardName() {
        return ecCardName;
    }

    public List<String> getOtherPaymentMethods() {
        return otherPaymentMethods;
    }
}
