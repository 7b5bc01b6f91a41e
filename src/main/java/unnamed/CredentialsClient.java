/*
 * Declares credential operations that each run against a supplied GoogleApiClient and return a
 * PendingResult rather than a finished value. The save, delete and disable-auto-sign-in calls
 * yield a Status, and a credential request yields a CredentialResult.
 */
package unnamed;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface CredentialsClient {
    public PendingResult<Status> disableAutoSignIn(GoogleApiClient googleApiClient);

    public PendingResult<Status> deleteCredential(GoogleApiClient googleApiClient, Credential credential);

    public PendingResult<CredentialResult> requestCredentials(GoogleApiClient googleApiClient, CredentialRequest credentialRequest);

    public PendingResult<Status> saveCredential(GoogleApiClient googleApiClient, Credential credential);
}
