// Stand-in for the AWS Mobile Client's com.amazonaws.mobile.client.HostedUIOptions: what the hosted sign-in page asks for.
package com.amazonaws.mobile.client;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HostedUIOptions {
    private final List<String> scopes;
    private final String identityProvider;

    HostedUIOptions(List<String> scopes, String identityProvider) {
        this.scopes = scopes;
        this.identityProvider = identityProvider;
    }

    /**
     * A new builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private List<String> scopes = Collections.emptyList();
        private String identityProvider;

        /**
         * The OAuth scopes asked for.
         */
        public Builder scopes(String... scopes) {
            this.scopes = Arrays.asList(scopes);
            return this;
        }

        /**
         * The identity provider that signs the user in.
         */
        public Builder identityProvider(String identityProvider) {
            this.identityProvider = identityProvider;
            return this;
        }

        /**
         * Builds the options.
         */
        public HostedUIOptions build() {
            return new HostedUIOptions(scopes, identityProvider);
        }
    }
}
