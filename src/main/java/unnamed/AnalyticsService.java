/*
 * Each connector call names the origin of the event or property. Conditional user properties
 * travel as UserPropertyRecord objects, both when set and when listed by origin and name prefix.
 * Factory builds the service from a context, the measurement proxy and a custom evaluator.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The analytics connector other SDKs log events and user properties through.
 */
public interface AnalyticsService {
    void logEvent(String origin, String name, Bundle params);

    void setUserProperty(String origin, String name, Object value);

    Map<String, Object> getUserProperties(boolean includeInternal);

    void setConditionalUserProperty(UserPropertyRecord record);

    void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams);

    List<UserPropertyRecord> getConditionalUserProperties(String origin, String propertyNamePrefix);

    int getMaxUserProperties(String origin);

    /**
     * Makes the service for a context, the measurement side it logs through and the app's
     * custom evaluator.
     */
    interface Factory {
        AnalyticsService create(Context context, MeasurementProxy measurementProxy, CustomEvaluator customEvaluator);
    }

    /**
     * Gives the application context the service works in.
     */
    final class ContextProvider {
        /**
         * Fixed at construction; get returns this same object on every call.
         */
        public final Context context;

        public ContextProvider(Context context) {
            this.context = context;
        }

        public Context get() {
            return context;
        }
    }
}
