/*
 * Fills, once at class load, a table that maps each CreditCardType ordinal to a fixed case number
 * from 1 to 7, so that code can switch over card types by those numbers. Each entry is set in its
 * own try block, so a constant missing from the enum at run time leaves its slot at 0 while the
 * others are still filled.
 */
package unnamed;

import com.garnolor.android.common.payment.CreditCardManager;

public class CreditCardTypeMapping {
    // Maps each credit card type to its switch case index.
    public static final int[] $SwitchMap$com$hrs$android$common$payment$CreditCardManager$CreditCardType = new int[CreditCardManager.CreditCardType.values().length];

    static {
        // The array is sized by the enum's constant count, and any slot not assigned below stays
        // 0. For example, VISA always maps to 1 and UNKNOWN to 7, whatever their ordinals are.
        try {
            $SwitchMap$com$hrs$android$common$payment$CreditCardManager$CreditCardType[CreditCardManager.CreditCardType.VISA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$payment$CreditCardManager$CreditCardType[CreditCardManager.CreditCardType.MASTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$payment$CreditCardManager$CreditCardType[CreditCardManager.CreditCardType.AMEX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$payment$CreditCardManager$CreditCardType[CreditCardManager.CreditCardType.DINERS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$payment$CreditCardManager$CreditCardType[CreditCardManager.CreditCardType.JCB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$payment$CreditCardManager$CreditCardType[CreditCardManager.CreditCardType.CUP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$payment$CreditCardManager$CreditCardType[CreditCardManager.CreditCardType.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
