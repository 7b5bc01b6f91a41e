/*
 * Holds one tag's row id, server id, in-app and out-of-app pressure and period values, and an
 * out-of-app total as mutable fields with getters, setters and a debug string. The value -1 marks
 * a field that was never set.
 */
package unnamed;

public class NotificationTag {
    /**
     * Stays -1 until setRowId or the seven-argument constructor supplies a value.
     */
    public long mRowId = -1;
    public String mServerId;
    /**
     * The pressure and period fields start at -1, while the total starts at 0.
     */
    public long mInAppPressure = -1;
    public long mInAppPeriod = -1;
    public long mOutAppPressure = -1;
    public long mOutAppPeriod = -1;
    public long mOutAppTotal = 0;

    /**
     * Sets only the server id; every other field keeps its default.
     */
    public NotificationTag(String serverId) {
        mServerId = serverId;
    }

    public long getInAppPeriod() {
        return mInAppPeriod;
    }

    /**
     * Multiplies by 1000, so a period of 60 gives 60000, but an unset -1 gives -1000 rather than
     * -1.
     */
    public long getInAppPeriodMillis() {
        return mInAppPeriod * 1000;
    }

    public long getInAppPressure() {
        return mInAppPressure;
    }

    public long getOutAppPeriod() {
        return mOutAppPeriod;
    }

    /**
     * Uses the same conversion as the in-app period, including -1 becoming -1000.
     */
    public long getOutAppPeriodMillis() {
        return mOutAppPeriod * 1000;
    }

    public long getOutAppPressure() {
        return mOutAppPressure;
    }

    public long getOutAppTotal() {
        return mOutAppTotal;
    }

    public long getRowId() {
        return mRowId;
    }

    public String getServerId() {
        return mServerId;
    }


    @Override
    public String toString() {
        return "NotificationTag{" +
                "mRowId=" + mRowId +
                ", mServerId='" + mServerId + '\'' +
                ", mInAppPressure=" + mInAppPressure +
                ", mInAppPeriod=" + mInAppPeriod +
                ", mOutAppPressure=" + mOutAppPressure +
                ", mOutAppPeriod=" + mOutAppPeriod +
                ", mOutAppTotal=" + mOutAppTotal +
                '}';
    }

    public void setInAppPeriod(long inAppPeriod) {
        mInAppPeriod = inAppPeriod;
    }

    public void setInAppPressure(long inAppPressure) {
        mInAppPressure = inAppPressure;
    }

    public void setOutAppPeriod(long outAppPeriod) {
        mOutAppPeriod = outAppPeriod;
    }

    public void setOutAppPressure(long outAppPressure) {
        mOutAppPressure = outAppPressure;
    }

    public void setOutAppTotal(long outAppTotal) {
        mOutAppTotal = outAppTotal;
    }

    public void setRowId(long rowId) {
        mRowId = rowId;
    }

    /**
     * Sets all seven fields, so unlike the one-argument constructor no field keeps its default.
     */
    public NotificationTag(final long rowId, final String serverId, final long inAppPressure, final long inAppPeriod, final long outAppPressure, final long outAppPeriod, final long outAppTotal) {
        mRowId = rowId;
        mServerId = serverId;
        mInAppPressure = inAppPressure;
        mInAppPeriod = inAppPeriod;
        mOutAppPressure = outAppPressure;
        mOutAppPeriod = outAppPeriod;
        mOutAppTotal = outAppTotal;
    }
}
