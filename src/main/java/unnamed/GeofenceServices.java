/*
 * Exposes two shared constants, an Api descriptor and one GeofencingClient instance. The private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The geofencing API of the location services: the Api to add to a client, and the calls that add
 * and remove geofences through a connected client.
 */
public final class GeofenceServices {
    /**
     * The name string identifies the Api. The builder ignores every argument and always returns a
     * new client object with an empty body.
     */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
                                              Api.ApiOptions.NoOptions options,
                                              GoogleApiClient.ConnectionCallbacks callbacks,
                                              GoogleApiClient.OnConnectionFailedListener listener) {
                    return new Api.Client() {
                    };
                }
            });

    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final GeofencingClient GeofencingApi = new GeofencingApiImpl();

    private GeofenceServices() {
    }
}
