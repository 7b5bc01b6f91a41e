/*
 * An immutable snapshot of four network flags, with value equality so that two snapshots can be
 * compared.
 */
package unnamed;

/**
 * The state of the active network: connected, validated, metered, not roaming.
 */
public final class NetworkStateInfo {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkStateInfo(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isValidated() {
        return validated;
    }

    public boolean isMetered() {
        return metered;
    }

    public boolean isNotRoaming() {
        return notRoaming;
    }

    /**
     * Two snapshots are equal only when all four flags match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkStateInfo)) {
            return false;
        }
        NetworkStateInfo other = (NetworkStateInfo) o;
        return connected == other.connected && validated == other.validated
                && metered == other.metered && notRoaming == other.notRoaming;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 0 or 1 in a base-31 sum. All false gives 0. All true gives 1, then
        // 32, then 993, then 30784.
        int result = connected ? 1 : 0;
        result = 31 * result + (validated ? 1 : 0);
        result = 31 * result + (metered ? 1 : 0);
        result = 31 * result + (notRoaming ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // For example, all four flags set print as "[ Connected=true Validated=true Metered=true
        // NotRoaming=true ]".
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]",
                connected, validated, metered, notRoaming);
    }
}
