/*
 * Hands a clearcut log event to a writer and returns a pending result that later carries the
 * write's status.
 */
package unnamed;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Writes clearcut log events.
 */
public interface LogEventWriter {
    PendingResult<Status> writeEvent(zze event);
}
