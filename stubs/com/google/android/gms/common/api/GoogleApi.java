// Stand-in for Play services' GoogleApi: the base of a services API client, running its calls on a GoogleApiClient.
package com.google.android.gms.common.api;

import android.content.Context;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public abstract class GoogleApi<O extends Api.ApiOptions> {
    private final GoogleApiClient client;

    protected GoogleApi(Context context, Api<O> api, O options, ApiExceptionMapper exceptionMapper) {
        this.client = new GoogleApiClient.Builder(context).addApi(api).build();
        this.client.blockingConnect();
    }

    public GoogleApiClient asGoogleApiClient() {
        return client;
    }

    /** Runs a write whose outcome the caller need not wait for. */
    protected <T> T doBestEffortWrite(T call) {
        // Hands the call back at once; the library queues it on the services connection before
        // returning it.
        return client.execute(call);
    }
}
