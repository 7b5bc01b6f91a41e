/*
 * Keeps the name, instance and extras of one adapter, fixed at construction, plus a map of failure
 * codes that markFailed fills under the object's lock.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Initialises one mediation adapter and keeps, per adapter name, the code it failed with.
 */
public class AdapterInitializer {
    public final String adapterName;
    public final Object adapterInstance;
    public final Bundle extras;
    public final Map<String, Integer> failures = new HashMap<>();

    public AdapterInitializer(String adapterName, Object adapterInstance, Bundle extras) {
        this.adapterName = adapterName;
        this.adapterInstance = adapterInstance;
        this.extras = extras;
    }

    public static Object getAdapterInstance(AdapterInitializer initializer) {
        return initializer.adapterInstance;
    }

    public static Bundle getExtras(AdapterInitializer initializer) {
        return initializer.extras;
    }

    /**
     * A later failure for the same name replaces the earlier code; the name given here need not
     * equal adapterName.
     */
    public final synchronized void markFailed(String adapterName, int errorCode) {
        failures.put(adapterName, errorCode);
    }
}
