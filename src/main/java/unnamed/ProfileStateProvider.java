/*
 * Answers whether the current payment choice needs a credit card and whether the stored card may
 * be picked. setPaymentOptions changes the choice, and registered callbacks hear of it.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporatePaymentOptions;

/**
 * The billing mode of the booking mask: whether the chosen way of payment needs a credit card,
 * and so whether the user's stored card can be picked. Registered callbacks get
 * "isCreditCardNeeded" each time that may have changed.
 */
public interface ProfileStateProvider {

    boolean isCreditCardNeeded();

    boolean canSelectMyHrsCard();

    void registerCallback(StringCallback callback);

    void setPaymentOptions(CorporatePaymentOptions paymentOptions);
}
