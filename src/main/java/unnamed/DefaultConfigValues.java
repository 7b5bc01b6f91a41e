/*
 * Implements ConfigValues with constants only: 31 long values that are all zero and 5 string
 * values that are all empty. Every getter is final and reads no state, so any instance behaves
 * exactly like any other and no setup is needed before a call.
 */
package unnamed;

/**
 * Default config values: zero and empty. There is no flag service here, so each flag has its default value.
 */
public final class DefaultConfigValues implements ConfigValues {
    /**
     * Getters 01 to 31 all return 0L, so a caller that reads 0 as off or unset sees every long
     * option in that state.
     */
    @Override
    public final long getConfigLong01() {
        return 0L;
    }

    @Override
    public final long getConfigLong02() {
        return 0L;
    }

    @Override
    public final long getConfigLong03() {
        return 0L;
    }

    @Override
    public final long getConfigLong04() {
        return 0L;
    }

    @Override
    public final long getConfigLong05() {
        return 0L;
    }

    @Override
    public final long getConfigLong06() {
        return 0L;
    }

    @Override
    public final long getConfigLong07() {
        return 0L;
    }

    @Override
    public final long getConfigLong08() {
        return 0L;
    }

    @Override
    public final long getConfigLong09() {
        return 0L;
    }

    @Override
    public final long getConfigLong10() {
        return 0L;
    }

    @Override
    public final long getConfigLong11() {
        return 0L;
    }

    @Override
    public final long getConfigLong12() {
        return 0L;
    }

    @Override
    public final long getConfigLong13() {
        return 0L;
    }

    @Override
    public final long getConfigLong14() {
        return 0L;
    }

    @Override
    public final long getConfigLong15() {
        return 0L;
    }

    @Override
    public final long getConfigLong16() {
        return 0L;
    }

    @Override
    public final long getConfigLong17() {
        return 0L;
    }

    @Override
    public final long getConfigLong18() {
        return 0L;
    }

    @Override
    public final long getConfigLong19() {
        return 0L;
    }

    @Override
    public final long getConfigLong20() {
        return 0L;
    }

    @Override
    public final long getConfigLong21() {
        return 0L;
    }

    @Override
    public final long getConfigLong22() {
        return 0L;
    }

    @Override
    public final long getConfigLong23() {
        return 0L;
    }

    @Override
    public final long getConfigLong24() {
        return 0L;
    }

    @Override
    public final long getConfigLong25() {
        return 0L;
    }

    @Override
    public final long getConfigLong26() {
        return 0L;
    }

    @Override
    public final long getConfigLong27() {
        return 0L;
    }

    @Override
    public final long getConfigLong28() {
        return 0L;
    }

    @Override
    public final long getConfigLong29() {
        return 0L;
    }

    @Override
    public final long getConfigLong30() {
        return 0L;
    }

    @Override
    public final long getConfigLong31() {
        return 0L;
    }

    /**
     * Getters 01 to 05 return an empty string, never null, so callers can use the result without a
     * null check.
     */
    @Override
    public final String getConfigString01() {
        return "";
    }

    @Override
    public final String getConfigString02() {
        return "";
    }

    @Override
    public final String getConfigString03() {
        return "";
    }

    @Override
    public final String getConfigString04() {
        return "";
    }

    @Override
    public final String getConfigString05() {
        return "";
    }
}
