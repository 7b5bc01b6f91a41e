/*
 * Decides whether a private booking needs a credit card, from the payment choice and the SmartPay
 * toggle. Each setter stores its value and then tells every registered callback to re-read the
 * need. For example, paymentChoice 1 with SmartPay off needs a card; turning SmartPay on drops the
 * need.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporatePaymentOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing of a private booking: a credit card is needed for a guaranteed reservation (payment
 * choice 1), unless SmartPay pays the booking.
 */
public class StandardBillingMode implements ProfileStateProvider {
    public final List<StringCallback> callbacks = new ArrayList<>();
    public int paymentChoice;
    public boolean smartPayToggledOn;
    public CorporatePaymentOptions paymentOptions;

    public void setPaymentChoice(int paymentChoice) {
        // Callbacks are told on every call, even when the value is unchanged.
        this.paymentChoice = paymentChoice;
        notifyCallbacks();
    }

    public void setSmartPayToggledOn(boolean smartPayToggledOn) {
        this.smartPayToggledOn = smartPayToggledOn;
        notifyCallbacks();
    }

    @Override
    public boolean isCreditCardNeeded() {
        // Any choice other than 1 never needs a card, whatever the toggle.
        return paymentChoice == 1 && !smartPayToggledOn;
    }

    @Override
    public boolean canSelectMyHrsCard() {
        // Follows the card need exactly, so it changes whenever isCreditCardNeeded does.
        return isCreditCardNeeded();
    }

    @Override
    public void registerCallback(StringCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Corporate options (given to the SmartPay model as well) don't change a private booking's
     * need for a card; they are kept with the mode.
     */
    @Override
    public void setPaymentOptions(CorporatePaymentOptions paymentOptions) {
        // Stores the options without notifying callbacks, since they play no part in the card
        // decision.
        this.paymentOptions = paymentOptions;
    }

    public final void notifyCallbacks() {
        for (StringCallback callback : callbacks) {
            // Every callback gets the same property name, so listeners re-read isCreditCardNeeded
            // rather than receive a value.
            callback.onMessage("isCreditCardNeeded");
        }
    }
}
