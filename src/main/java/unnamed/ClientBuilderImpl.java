/*
 * Builds the API client for the Google Play services client-builder mechanism, turning the untyped
 * options object into ApiOptionsData before constructing an OptionsApiClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientBuilderImpl extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        ApiOptionsData optionsData = (ApiOptionsData) options;
        // A null options object falls back to ApiOptionsData.DEFAULT, so the client never receives
        // null options from this builder.
        if (optionsData == null) {
            optionsData = ApiOptionsData.DEFAULT;
        }

        return new OptionsApiClient(context, looper, true, settings, optionsData, callbacks, listener);
    }
}
