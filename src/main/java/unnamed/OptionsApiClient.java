/*
 * The constructor stores each argument unchanged in a public final field: context, looper, the
 * connectsAtOnce flag, client settings, options, the connection callbacks and the failure
 * listener. No argument is checked or copied, so the client shares these objects with its caller.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Client of the sign-in API with its options. Sign-in is not rebuilt here: the client only keeps
 * what it was built with.
 */
public final class OptionsApiClient implements Api.Client {
    /**
     * Kept as passed, not reduced to the application context.
     */
    public final Context context;
    public final Looper looper;
    public final boolean connectsAtOnce;
    public final ClientSettings settings;
    public final ApiOptionsData options;
    public final GoogleApiClient.ConnectionCallbacks callbacks;
    public final GoogleApiClient.OnConnectionFailedListener failedListener;

    public OptionsApiClient(Context context, Looper looper, boolean connectsAtOnce, ClientSettings settings,
            ApiOptionsData options, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.connectsAtOnce = connectsAtOnce;
        this.settings = settings;
        this.options = options;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }
}
