/*
 * Google Play services API client that sends event-log records. writeEvent wraps the event in a
 * WriteEventRequest bound to this client's GoogleApiClient view and submits it as a best-effort
 * write, returning a PendingResult for its Status. createClient hides the concrete type behind
 * LogEventWriter.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.util.VisibleForTesting;

public final class ClearcutClient extends GoogleApi<Api.ApiOptions.NoOptions> implements LogEventWriter {
    @VisibleForTesting
    public ClearcutClient(Context context) {
        // Built with no API options, matching the NoOptions type parameter.
        super(context, ClearcutApi.API, null, new ApiExceptionMapper());
    }

    public static LogEventWriter createClient(Context context) {
        return new ClearcutClient(context);
    }

    @Override
    public final PendingResult<Status> writeEvent(zze clearcutLogEvent) {
        return doBestEffortWrite(new WriteEventRequest(clearcutLogEvent, asGoogleApiClient()));
    }
}
