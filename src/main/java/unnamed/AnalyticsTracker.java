/*
 * Contract for an analytics tracker that covers commerce and custom-event tracking, starting and
 * ending sessions, flushing, and reading a status and a registration id.
 */
package unnamed;

import com.ad4screen.sdk.analytics.Cart;
import com.ad4screen.sdk.analytics.Lead;
import com.ad4screen.sdk.analytics.Purchase;

public interface AnalyticsTracker
{

    public abstract void trackAddToCart(Cart cart);

    /**
     * Because values is varargs, a caller may pass no values at all and the implementation then
     * gets an empty array.
     */
    public abstract void trackEvent(long eventId, String... values);

    public abstract void trackLead(Lead lead);

    public abstract void trackPurchase(Purchase purchase);

    public abstract void trackReferrer(String referrer);

    public abstract void startSession();

    public abstract int getStatus();

    public abstract void flush();

    public abstract String getRegistrationId();

    public abstract void endSession();
}
