/*
 * Exposes configuration values through static getters. Each getter calls INSTANCE.get() to fetch
 * the current ConfigValues and returns one field from it. Because the getters read INSTANCE at
 * call time, assigning a new ConfigFlags to INSTANCE changes what every later call returns. The
 * class implements the raw FlagProvider2 type, so get() returns Object, and each getter must cast
 * the result back to ConfigValues.
 */
package unnamed;

public final class ConfigFlags implements FlagProvider2 {
    /**
     * Public and non-final, so it can be replaced, for example with an instance built around
     * another provider; no getter caches the previous instance.
     */
    public static ConfigFlags INSTANCE = new ConfigFlags();
    /**
     * Each get() asks this wrapped provider again, so the values come from whatever this provider
     * returns at that moment.
     */
    public final FlagProvider2<ConfigValues> provider;

    public ConfigFlags() {
        // The default values are wrapped here, and then wrapped once more by the second
        // constructor.
        this(ProviderUtils.wrap(new DefaultConfigValues()));
    }

    public ConfigFlags(FlagProvider2<ConfigValues> provider2) {
        // Whatever provider is passed in, it is stored only in its wrapped form.
        this.provider = ProviderUtils.wrap(provider2);
    }

    /**
     * Every static getter below follows this same path: fetch the ConfigValues from INSTANCE and
     * read a single value from it. Adding a value means adding it to ConfigValues first.
     */
    public static long getConfigLong01() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong01();
    }

    public static long getConfigLong02() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong02();
    }

    /**
     * The String getters return whatever ConfigValues yields; nothing here checks for null.
     */
    public static String getConfigString01() {
        return ((ConfigValues) INSTANCE.get()).getConfigString01();
    }

    public static long getConfigLong03() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong03();
    }

    public static long getConfigLong04() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong04();
    }

    public static long getConfigLong05() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong05();
    }

    public static long getConfigLong06() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong06();
    }

    public static long getConfigLong07() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong07();
    }

    public static long getConfigLong08() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong08();
    }

    public static long getConfigLong09() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong09();
    }

    public static long getConfigLong10() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong10();
    }

    public static long getConfigLong11() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong11();
    }

    public static long getConfigLong12() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong12();
    }

    public static long getConfigLong13() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong13();
    }

    public static long getConfigLong14() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong14();
    }

    public static long getConfigLong15() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong15();
    }

    public static long getConfigLong16() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong16();
    }

    public static long getConfigLong17() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong17();
    }

    public static long getConfigLong18() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong18();
    }

    public static String getConfigString02() {
        return ((ConfigValues) INSTANCE.get()).getConfigString02();
    }

    public static long getConfigLong19() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong19();
    }

    public static long getConfigLong20() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong20();
    }

    public static long getConfigLong21() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong21();
    }

    public static String getConfigString03() {
        return ((ConfigValues) INSTANCE.get()).getConfigString03();
    }

    public static String getConfigString04() {
        return ((ConfigValues) INSTANCE.get()).getConfigString04();
    }

    public static String getConfigString05() {
        return ((ConfigValues) INSTANCE.get()).getConfigString05();
    }

    public static long getConfigLong22() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong22();
    }

    public static long getConfigLong23() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong23();
    }

    public static long getConfigLong24() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong24();
    }

    public static long getConfigLong25() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong25();
    }

    public static long getConfigLong26() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong26();
    }

    public static long getConfigLong27() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong27();
    }

    public static long getConfigLong28() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong28();
    }

    public static long getConfigLong29() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong29();
    }

    public static long getConfigLong30() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong30();
    }

    public static long getConfigLong31() {
        return ((ConfigValues) INSTANCE.get()).getConfigLong31();
    }

    /**
     * Only the cast, which fails with ClassCastException if the provider returns something other
     * than ConfigValues, sits between the provider and callers.
     */
    @Override
    public final Object get() {
        return (ConfigValues) this.provider.get();
    }
}
