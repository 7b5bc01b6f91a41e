// Stand-in for the push/marketing SDK's opt-in value com.ad4screen.sdk.OptinType (YES or NO).
package com.ad4screen.sdk;

public final class OptinType {

    public static final OptinType YES = new OptinType("YES");
    public static final OptinType NO = new OptinType("NO");

    private final String value;

    private OptinType(String value) {
        this.value = value;
    }

    /**
     * True when this opt-in has the same value as the given one.
     */
    public boolean a(OptinType other) {
        return other != null && value.equals(other.value);
    }

    @Override
    public String toString() {
        return value;
    }
}
