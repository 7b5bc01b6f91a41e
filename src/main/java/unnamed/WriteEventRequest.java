/*
 * The constructor logs the event at once and marks the request successful. doExecute repeats both
 * steps, so every execution logs the event again.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/**
 * Writes one clearcut log event. There is no clearcut service here: the event goes to the log.
 */
public final class WriteEventRequest extends ApiMethod {
    public final zze event;

    public WriteEventRequest(zze event, GoogleApiClient client) {
        super(client);
        this.event = event;
        write();
    }

    public final void write() {
        Log.d("ClearcutLogger", "log event: " + event);
        setResult(Status.RESULT_SUCCESS);
    }

    @Override
    public final void doExecute(Api.AnyClient client) {
        write();
    }
}
