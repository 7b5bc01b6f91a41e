/*
 * A plain data holder with public mutable fields and no behavior. Nothing here checks the values
 * or ties the timestamps and timeouts together, so whoever fills it must keep them consistent.
 */
package unnamed;

import android.os.Bundle;

/**
 * A conditional user property as the analytics connector hands it on: set to value when the
 * trigger event happens (within the trigger timeout), kept for its time to live, with the events
 * logged when it times out, is triggered or expires.
 */
public class UserPropertyRecord {
    public String origin;
    public String name;
    public Object value;
    public String triggerEventName;
    public long triggerTimeout;
    public String timedOutEventName;
    public Bundle timedOutEventParams;
    public String triggeredEventName;
    public Bundle triggeredEventParams;
    public long timeToLive;
    public String expiredEventName;
    public Bundle expiredEventParams;
    public long creationTimestamp;
    public boolean active;
    public long triggeredTimestamp;
}
