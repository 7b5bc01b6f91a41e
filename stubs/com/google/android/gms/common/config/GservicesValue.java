// Stand-in for Play services' GservicesValue: a server-set flag; there is no Gservices store here, so it holds its default.
package com.google.android.gms.common.config;

public class GservicesValue<T> {
    protected final String key;
    protected final T defaultValue;

    protected GservicesValue(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static GservicesValue<Boolean> value(String key, boolean defaultValue) {
        return new GservicesValue<Boolean>(key, Boolean.valueOf(defaultValue));
    }

    public static GservicesValue<Long> value(String key, Long defaultValue) {
        return new GservicesValue<Long>(key, defaultValue);
    }

    public static GservicesValue<Integer> value(String key, Integer defaultValue) {
        return new GservicesValue<Integer>(key, defaultValue);
    }

    public static GservicesValue<Float> value(String key, Float defaultValue) {
        return new GservicesValue<Float>(key, defaultValue);
    }

    public static GservicesValue<String> value(String key, String defaultValue) {
        return new GservicesValue<String>(key, defaultValue);
    }
}
