/*
 * A mutable holder that pairs a Play services Status with a value of type T and a long timestamp.
 * Every field can be replaced after construction, and none of them is checked for null or range.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResult<T> {
    public Status status;
    public T value;
    public long timestamp;

    public StatusResult(Status status, T value, long timestamp) {
        this.status = status;
        this.value = value;
        this.timestamp = timestamp;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final void setStatus(Status status) {
        this.status = status;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setValue(T value) {
        this.value = value;
    }
}
