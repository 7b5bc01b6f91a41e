/*
 * Pairs a GservicesValue with a separate local default of the same type. The static factories
 * build both from primitives for boolean, String, long, int and float flags. Both get and
 * getDefaultValue return the local default, so the GservicesValue's own default never reaches
 * callers through this class.
 */
package unnamed;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.util.VisibleForTesting;

@ShowFirstParty
@VisibleForTesting
public final class GservicesFlag<V> {

    public final GservicesValue<V> gservicesValue;
    public final V defaultValue;

    public GservicesFlag(GservicesValue<V> gservicesValue, V defaultValue) {
        // A null GservicesValue is rejected, but defaultValue may be null.
        Preconditions.checkNotNull(gservicesValue);
        this.gservicesValue = gservicesValue;
        this.defaultValue = defaultValue;
    }

    public static GservicesFlag<Boolean> booleanFlag(
            String flagName, boolean defaultValue, boolean defaultGservicesValue) {
        // The two defaults are independent: booleanFlag("x", false, true) stores true in the
        // GservicesValue, yet get() returns false.
        return new GservicesFlag<Boolean>(GservicesValue.value(flagName, defaultGservicesValue),
                defaultValue);
    }

    public static GservicesFlag<String> stringFlag(
            String flagName, String defaultValue, String defaultGservicesValue) {
        return new GservicesFlag<String>(
                GservicesValue.value(flagName, defaultGservicesValue), defaultValue);
    }

    public static GservicesFlag<Long> longFlag(
            String flagName, long defaultValue, long defaultGservicesValue) {
        // The explicit Long.valueOf gives the GservicesValue a Long default; the flag's own
        // default is autoboxed.
        return new GservicesFlag<Long>(GservicesValue.value(flagName, Long.valueOf(defaultGservicesValue)),
                defaultValue);
    }

    public static GservicesFlag<Integer> intFlag(
            String flagName, int defaultValue, int defaultGservicesValue) {
        return new GservicesFlag<Integer>(GservicesValue.value(flagName, Integer.valueOf(defaultGservicesValue)),
                defaultValue);
    }

    // Boxing selects the Float overload of GservicesValue.value.
    public static GservicesFlag<Float> floatFlag(String flagName, float defaultValue, float defaultGservicesValue) {
        Float gservicesDefault = Float.valueOf(defaultGservicesValue);
        return new GservicesFlag<Float>(GservicesValue.value(flagName, gservicesDefault), defaultValue);
    }

    /**
     * The Gservices value is read only inside the Gservices process, which does not run here, so
     * the flag has its local default.
     */
    public final V get() {
        return defaultValue;
    }

    /**
     * Returns the same object as get().
     */
    public final V getDefaultValue() {
        return defaultValue;
    }

}
