/*
 * Supplies the two payment lists of a hotel information card: other payment methods, optionally
 * led by a SmartPay line, and credit cards, optionally followed by an EC entry. setPaymentMethods
 * must run before the list getters. It stores the methods, builds the ordinal-sorted card type
 * list that the card getters index into, detects a phone layout, sets the divider and fires the
 * count and visibility changes. setSmartPayEnabled refreshes the counts but not the divider, so
 * calling it before setPaymentMethods lets the divider take the SmartPay line into account.
 */
package com.garnolor.android.hoteldetail.information;

import com.garnolor.android.R;
import com.garnolor.android.common.payment.CreditCardManager;
import com.garnolor.android.common.payment.PaymentMethods;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import unnamed.BindingAnnotations.BooleanBinding;
import unnamed.BindingAnnotations.ContentDescriptionBinding;
import unnamed.BindingAnnotations.ImageResourceBinding;
import unnamed.BindingAnnotations.ListCountBinding;
import unnamed.BindingAnnotations.PropertyBinding;
import unnamed.CommonUtils;

public class HotelInformationAcceptedPaymentInstrumentsPresentationModel extends PresentationModel {
    public static final long serialVersionUID = 7213221473739874578L;
    public boolean isSmartPayEnabled;
    public boolean verticalDividerVisible = false;
    public transient PaymentMethods paymentMethods;
    /**
     * Keys of the credit card name map, sorted by enum declaration order. Positions below its size
     * are cards, and the position equal to its size is the EC entry.
     */
    public transient ArrayList<CreditCardManager.CreditCardType> creditCardTypes;
    public boolean isPhone;

    public void setSmartPayEnabled(final boolean smartPayEnabled) {
        isSmartPayEnabled = smartPayEnabled;

        firePropertyChange("cardVisible");
        firePropertyChange("otherPaymentsCount");
    }

    public void setVerticalDividerVisible(final boolean isVisible) {
        this.verticalDividerVisible = isVisible;

        firePropertyChange("verticalDividerVisible");
    }

    @ListCountBinding(id = R.id.otherPaymentInstrumentsList, property = "otherPaymentsCount")
    public int getOtherPaymentsCount() {
        // Example: two other methods with SmartPay enabled give a count of 3.
        return paymentMethods.getOtherPaymentMethods().size() + (isSmartPayEnabled ? 1 : 0);
    }

    @PropertyBinding(id = R.id.otherPaymentInstruments, property = "otherPaymentLine")
    public String getOtherPaymentText(final int position) {
        if (isSmartPayEnabled) {
            // SmartPay is shown as the first line
            if (position == 0) {
                return resourceProvider.getString(R.string.SmartPay_FeatureName);
            } else {
                // Positions shift by one after the SmartPay line: with methods A and B, position 1
                // returns A and position 2 returns B.
                return paymentMethods.getOtherPaymentMethods().get(position - 1);
            }
        } else {
            return paymentMethods.getOtherPaymentMethods().get(position);
        }
    }

    @ListCountBinding(id = R.id.creditCardPaymentInstrumentsList, property = "creditCardsCount")
    public int getCreditCardsCount() {
        // Example: VISA and AMEX with EC accepted give a count of 3, and position 2 is then the EC
        // entry.
        return creditCardTypes.size() + (paymentMethods.isEcCardAccepted() ? 1 : 0);
    }

    @PropertyBinding(id = R.id.creditCardPaymentInstruments, property = "creditCardText")
    public String getCreditCardText(final int position) {
        // On a phone layout every card line gets empty text, so only the icon from
        // getCreditCardIconRes remains.
        if (isPhone) {
            return "";
        } else {
            // The position after the last credit card is the EC entry
            if (position == creditCardTypes.size()) {
                return paymentMethods.getEcCardName();
            }
            return paymentMethods.getCreditCardNames().get(creditCardTypes.get(position));
        }
    }

    @ImageResourceBinding(id = R.id.creditCardPaymentInstruments, property = "creditCardIconRes")
    public int getCreditCardIconRes(final int position) {
        if (position == creditCardTypes.size()) {
            return R.drawable.ico_ec;
        } else {
            switch (creditCardTypes.get(position)) {
                case VISA:
                    return R.drawable.ico_visa;
                case MASTER:
                    return R.drawable.ico_mastercard;
                case AMEX:
                    return R.drawable.ico_american_express;
                case DINERS:
                    return R.drawable.ico_diners;
                case JCB:
                    return R.drawable.ico_jcb;
                case CUP:
                    return R.drawable.ico_unionpay;
                // Any card type not listed above gets a divider drawable instead of a logo.
                default:
                    return R.drawable.transparent_horizontal_divider_small;
            }
        }
    }

    @BooleanBinding(id = R.id.verticalDividerVisible, property = "verticalDividerVisible")
    public boolean isVerticalDividerVisible() {
        return verticalDividerVisible;
    }

    @ContentDescriptionBinding(id = R.id.creditCardPaymentInstruments, property = "creditCardContentDescription")
    public String getCreditCardContentDescription(final int position) {
        // Returns an empty description for every entry when accessibility is off. Otherwise it
        // returns "ec" for the EC position and the enum constant name, such as VISA, for a card.
        if (!resourceProvider.isAccessibilityEnabled()) {
            return "";
        } else if (position == creditCardTypes.size()) {
            return "ec";
        } else {
            return creditCardTypes.get(position).name();
        }
    }

    public void setPaymentMethods(final PaymentMethods paymentMethods) {
        this.paymentMethods = paymentMethods;
        this.creditCardTypes = new ArrayList<CreditCardManager.CreditCardType>();
        for (final Map.Entry<CreditCardManager.CreditCardType, String> entry : paymentMethods.getCreditCardNames().entrySet()) {
            this.creditCardTypes.add(entry.getKey());
        }

        // Sorts by ordinal, so cards appear in the order the CreditCardType constants are
        // declared, whatever the map's iteration order.
        Collections.sort(this.creditCardTypes, (o1, o2) -> o1.ordinal() - o2.ordinal());

        // A device_sw_type value of 1 marks a phone layout.
        this.isPhone = resourceProvider.getInteger(R.integer.device_sw_type) == 1;

        // The divider separates the two groups, so it shows only when both sides have an entry.
        // One side needs SmartPay or another method, and the other side needs a card or EC.
        setVerticalDividerVisible((this.isSmartPayEnabled || paymentMethods.getOtherPaymentMethods().size() > 0) && (this.creditCardTypes.size() > 0 || paymentMethods.isEcCardAccepted()));

        firePropertyChange("otherPaymentsCount");
        firePropertyChange("creditCardsCount");
        firePropertyChange("cardVisible");
    }

    @BooleanBinding(id = R.id.cardVisible, property = "cardVisible")
    public boolean isCardVisible() {
        // SmartPay alone keeps the card visible, even before payment methods are set. Without
        // SmartPay and without methods the card is hidden.
        if (isSmartPayEnabled) {
            return true;
        } else if (paymentMethods == null) {
            return false;
        } else {
            return !CommonUtils.isEmptyMap(paymentMethods.getCreditCardNames()) || !CommonUtils.isEmptyCollection(paymentMethods.getOtherPaymentMethods()) || paymentMethods.isEcCardAccepted();
        }
    }
}
