// Stand-in for Play services' CredentialRequest: which kinds of saved credentials a request asks for.
package com.google.android.gms.auth.api.credentials;

public final class CredentialRequest {
    public final boolean passwordLoginSupported;

    CredentialRequest(Builder builder) {
        this.passwordLoginSupported = builder.passwordLoginSupported;
    }

    public static final class Builder {
        private boolean passwordLoginSupported;

        /** Asks for password credentials. */
        public Builder a(boolean passwordLoginSupported) {
            this.passwordLoginSupported = passwordLoginSupported;
            return this;
        }

        /**
         * Builds even when no sign-in method is asked for; the library throws
         * IllegalStateException unless password login or an account type is set.
         */
        public CredentialRequest build() {
            return new CredentialRequest(this);
        }
    }
}
