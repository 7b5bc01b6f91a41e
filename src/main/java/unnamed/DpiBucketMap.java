/*
 * Lookup table for switch statements over the enum. Indexed by each constant's ordinal, it holds 1
 * to 4 for hdpi, xhdpi, xxhdpi and xxxhdpi, and 0 for any other constant.
 */
package unnamed;

public class DpiBucketMap
{
    /**
     * Sized from values() when the class loads, so every ordinal has a slot, defaulting to 0.
     */
    public static final int[] $SwitchMap$com$ad4screen$sdk$w$b$c = new int[com.ad4screen.sdk.w.b.c.values().length];

    static {
        // A constant missing at runtime is skipped
        try {
            $SwitchMap$com$ad4screen$sdk$w$b$c[com.ad4screen.sdk.w.b.c.hdpi.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ad4screen$sdk$w$b$c[com.ad4screen.sdk.w.b.c.xhdpi.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ad4screen$sdk$w$b$c[com.ad4screen.sdk.w.b.c.xxhdpi.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ad4screen$sdk$w$b$c[com.ad4screen.sdk.w.b.c.xxxhdpi.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
