/*
 * Keeps the state that decides whether a card is needed, and tells every registered callback after
 * each change, even when the answer stays the same. The loading and error setters both make the
 * options unavailable, but only the error setter drops them.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporatePaymentOption;
import com.garnolor.android.common.corporate.dao.CorporatePaymentOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing of a company booking with the company's payment options: a credit card is needed for a
 * guaranteed reservation (payment choice 1) or when the company's default way of payment is by
 * credit card. While the options load, or after they failed, no card is asked for.
 */
public class CorporateBillingMode implements ProfileStateProvider {
    public final List<StringCallback> callbacks = new ArrayList<>();
    public int paymentChoice;
    public CorporatePaymentOptions paymentOptions;
    public boolean paymentOptionsAvailable;

    public void setPaymentChoice(int paymentChoice) {
        this.paymentChoice = paymentChoice;
        notifyCallbacks();
    }

    public void showPaymentOptionsLoading() {
        paymentOptionsAvailable = false;
        notifyCallbacks();
    }

    public void showPaymentOptionsError() {
        paymentOptionsAvailable = false;
        paymentOptions = null;
        notifyCallbacks();
    }

    @Override
    public void setPaymentOptions(CorporatePaymentOptions paymentOptions) {
        this.paymentOptions = paymentOptions;
        // A null options object counts as unavailable, just as after an error.
        paymentOptionsAvailable = paymentOptions != null;
        notifyCallbacks();
    }

    @Override
    public boolean isCreditCardNeeded() {
        if (!paymentOptionsAvailable) {
            return false;
        }
        CorporatePaymentOption defaultOption = paymentOptions.getDefaultGroupOption();
        // For example, with options loaded: choice 1 gives true, whatever the default. Any other
        // choice gives true only when the default group key is paymentWithCreditCard. A null
        // default group option then gives false.
        return paymentChoice == 1
                || defaultOption != null && "paymentWithCreditCard".equals(defaultOption.getGroupKey());
    }

    @Override
    public boolean canSelectMyHrsCard() {
        // Card selection is allowed exactly when a card is needed.
        return isCreditCardNeeded();
    }

    @Override
    public void registerCallback(StringCallback callback) {
        callbacks.add(callback);
    }

    public final void notifyCallbacks() {
        for (StringCallback callback : callbacks) {
            callback.onMessage("isCreditCardNeeded");
        }
    }
}
