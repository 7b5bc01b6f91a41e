/*
 * Immutable holder that carries the status and the credential together; both fields are set once
 * and either may be null, because the constructor accepts any value.
 */
package unnamed;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

/**
 * The answer to a request for the user's saved sign-in credential: its status and, on success,
 * the credential.
 */
public class CredentialResult {

    public final Status status;
    public final Credential credential;

    public CredentialResult(Status status, Credential credential) {
        this.status = status;
        this.credential = credential;
    }

    public Status getStatus() {
        return status;
    }

    public Credential getCredential() {
        return credential;
    }
}
