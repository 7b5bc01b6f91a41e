/*
 * Builds a lookup from each constant of the type g in com.ad4screen.sdk.service.modules.inapp.a0.l
 * to a case number from 1 to 8, so code can switch on it by ordinal. Each entry is set in its own
 * try block. If a constant is absent at run time, only that entry is skipped and the others are
 * still filled.
 */
package unnamed;

// Maps the frequency enum's ordinals to switch case indices.
public class FrequencyUnitSwitchMap {

    /**
     * Sized to the number of constants; any slot not set below stays 0, which matches none of the
     * case numbers 1 to 8.
     */
    public static final int[] switchMap = new int[com.ad4screen.sdk.service.modules.inapp.a0.l.g.values().length];

    static {
        // NoSuchFieldError is thrown when this constant does not exist at run time; catching it
        // keeps the rest of the table usable.
        try {
            switchMap[com.ad4screen.sdk.service.modules.inapp.a0.l.g.SECONDLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[com.ad4screen.sdk.service.modules.inapp.a0.l.g.MINUTELY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[com.ad4screen.sdk.service.modules.inapp.a0.l.g.HOURLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[com.ad4screen.sdk.service.modules.inapp.a0.l.g.DAILY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[com.ad4screen.sdk.service.modules.inapp.a0.l.g.WEEKLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[com.ad4screen.sdk.service.modules.inapp.a0.l.g.MONTHLY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[com.ad4screen.sdk.service.modules.inapp.a0.l.g.YEARLY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[com.ad4screen.sdk.service.modules.inapp.a0.l.g.UNKNOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
