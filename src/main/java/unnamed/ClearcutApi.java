/*
 * Holds one shared Api constant that a GoogleApiClient can be built with, named
 * "ClearcutLogger.API" and taking no options. Its client builder ignores every argument and
 * returns a new client with no members of its own on each call.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The clearcut logger API.
 */
public final class ClearcutApi {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("ClearcutLogger.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    return new Api.Client() {
                    };
                }
            });
}
