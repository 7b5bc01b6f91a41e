// Stand-in for the AWS Mobile Client's com.amazonaws.mobile.client.SignInUIOptions (its artifact names these members differently): how sign-in is shown.
package com.amazonaws.mobile.client;

public class SignInUIOptions {
    private final HostedUIOptions hostedUIOptions;
    private final boolean canCancel;

    SignInUIOptions(HostedUIOptions hostedUIOptions, boolean canCancel) {
        this.hostedUIOptions = hostedUIOptions;
        this.canCancel = canCancel;
    }

    /**
     * A new builder.
     */
    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private HostedUIOptions hostedUIOptions;
        private boolean canCancel = true;

        /**
         * Signs in through the hosted page with these options.
         */
        public Builder a(HostedUIOptions hostedUIOptions) {
            this.hostedUIOptions = hostedUIOptions;
            return this;
        }

        /**
         * Whether the user may leave the sign-in.
         */
        public Builder a(boolean canCancel) {
            this.canCancel = canCancel;
            return this;
        }

        /**
         * Builds the options.
         */
        public SignInUIOptions a() {
            return new SignInUIOptions(hostedUIOptions, canCancel);
        }
    }
}
