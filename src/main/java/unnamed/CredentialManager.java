package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

/**
 * Singleton wrapper around the Google credentials API.
 * Creates the API client once and caches the last credential request result.
 */
public final class CredentialManager {

    /**
     * Created eagerly; all client and cache state lives on this single instance for the process.
     */
    public static final CredentialManager INSTANCE = new CredentialManager();

    /**
     * Client to connect with google Services
     */
    public GoogleApiClient client;

    /**
     * Indicates a connection failure
     */
    public boolean connectionFailed;

    /**
     * Last credential fetched (null if none)
     */
    public CredentialResult lastCredential;


    public static CredentialManager getInstance() {
        return INSTANCE;
    }

    /**
     * Verify if a client can connect to Google Services
     *
     * @param context application context
     * @return true if connection enabled
     */
    public final boolean ensureConnected(final Context context) {
        // Once a connection fails, the flag stays set for the life of the instance, so no later
        // call retries.
        if (connectionFailed) {
            return false;
        }

        if (client == null) {

            // The application context is used so the long-lived singleton client does not keep an
            // Activity alive.
            client = new GoogleApiClient.Builder(context.getApplicationContext()).addApi(AuthServices.f).build();

            // blockingConnect blocks the calling thread. ensureConnected is not synchronized
            // itself and relies on its synchronized callers to create the client only once.
            final ConnectionResult connectionResult = client.blockingConnect();
            if (!connectionResult.isSuccess()) {
                connectionFailed = true;
                return false;
            }
        }

        return true;
    }

    /**
     * Return the last {@link CredentialResult} request
     *
     * @param context application context
     * @return last {@link CredentialResult}, a newly requested one if none, or null if not connected
     */
    public synchronized CredentialResult requestCredential(final Context context) {
        if (!ensureConnected(context)) {
            return null;
        }

        // The cached result is returned as is, even a failed or timed-out one, until a save,
        // delete or disable clears it.
        if (lastCredential != null) {
            return lastCredential;
        }

        final CredentialRequest.Builder builder = new CredentialRequest.Builder();
        builder.a(true);
        final CredentialRequest request = builder.build();
        // Waits at most 30000 ms (30 s). Whatever comes back is cached.
        lastCredential = AuthServices.i.requestCredentials(client, request).await(30000, TimeUnit.MILLISECONDS);
        return lastCredential;
    }

    /**
     * Save a {@link Credential} on Google Services
     *
     * @param context    application context
     * @param credential the credential to save
     * @return status of the request
     */
    public synchronized Status saveCredential(final Context context, final Credential credential) {
        // The cache is cleared before the connection check, so it is dropped even when no
        // connection is possible.
        lastCredential = null;
        if (!ensureConnected(context)) {
            return null;
        }
        return AuthServices.i.saveCredential(client, credential).await(30000, TimeUnit.MILLISECONDS);
    }

    /**
     * Delete a {@link Credential} on Google Services
     *
     * @param context    application context
     * @param credential the credential to delete
     * @return status of the request
     */
    public synchronized Status deleteCredential(final Context context, final Credential credential) {
        lastCredential = null;
        if (!ensureConnected(context)) {
            return null;
        }
        return AuthServices.i.deleteCredential(client, credential).await(30000, TimeUnit.MILLISECONDS);
    }

    /**
     * Disable auto sign in feature
     *
     * @param context application context
     */
    public synchronized void disableAutoSignIn(final Context context) {
        lastCredential = null;
        if (!ensureConnected(context)) {
            return;
        }
        AuthServices.i.disableAutoSignIn(client);
    }

}
