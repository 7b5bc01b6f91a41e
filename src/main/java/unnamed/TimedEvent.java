/*
 * Immutable event record holding origin, name, an unchecked param, timestamp and value. The
 * constructor throws for an empty origin or name or a null value, so every instance carries all
 * three.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class TimedEvent {

    public final String origin;
    public final String param;
    public final String name;
    public final long timestamp;
    public final Object value;

    public TimedEvent(String origin, String param, String name, long timestamp, Object value) {
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotNull(value);
        this.origin = origin;
        this.param = param;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
