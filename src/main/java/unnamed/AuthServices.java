/*
 * Registers a credentials API whose client builder returns an empty client, and a
 * CredentialsClient whose every call returns an already completed result. Disabling auto sign-in
 * and deleting report success; requesting credentials answers sign-in required with no credential,
 * and saving answers sign-in required too. done wraps a fixed value, so await returns at once and
 * setResultCallback calls back on the caller's thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.concurrent.TimeUnit;

/**
 * The credentials API of the sign-in services (Smart Lock). The sign-in service is not part of
 * this app: its stand-in keeps no credentials, so a request always answers that the user must
 * sign in, and a credential offered for saving is not kept.
 */
public final class AuthServices {

    /**
     * An Api object like this is what a GoogleApiClient builder adds; the client it builds carries
     * no behaviour of its own.
     */
    public static final Api<Api.ApiOptions.NoOptions> f = new Api<Api.ApiOptions.NoOptions>("Auth.CREDENTIALS_API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    return new Api.Client() {
                    };
                }
            });

    public static final CredentialsClient i = new CredentialsClient() {
        @Override
        public PendingResult<Status> disableAutoSignIn(GoogleApiClient googleApiClient) {
            return done(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> deleteCredential(GoogleApiClient googleApiClient, Credential credential) {
            return done(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<CredentialResult> requestCredentials(GoogleApiClient googleApiClient, CredentialRequest credentialRequest) {
            return done(new CredentialResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED), null));
        }

        @Override
        public PendingResult<Status> saveCredential(GoogleApiClient googleApiClient, Credential credential) {
            return done(new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
        }
    };

    private AuthServices() {
    }

    /**
     * The value never changes and no timeout applies, so await with a time limit returns the same
     * value immediately.
     */
    private static <R> PendingResult<R> done(final R result) {
        return new PendingResult<R>() {
            @Override
            public R await() {
                return result;
            }

            @Override
            public R await(long time, TimeUnit unit) {
                return result;
            }

            @Override
            public void setResultCallback(ResultCallback<? super R> callback) {
                // The callback runs synchronously inside this call, before setResultCallback
                // returns.
                callback.onResult(result);
            }
        };
    }
}
