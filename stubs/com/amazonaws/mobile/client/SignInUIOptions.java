// Stand-in for the AWS Mobile Client's com.amazonaws.mobile.client.SignInUIOptions: how sign-in is shown.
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
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private HostedUIOptions hostedUIOptions;
        private boolean canCancel = true;

        /**
         * Signs in through the hosted page with these options.
         */
        public Builder hostedUIOptions(HostedUIOptions hostedUIOptions) {
            this.hostedUIOptions = hostedUIOptions;
            return this;
        }

        /**
         * Whether the user may leave the sign-in.
         */
        public Builder canCancel(boolean canCancel) {
            this.canCancel = canCancel;
            return this;
        }

        /**
         * Builds the options.
         */
        public SignInUIOptions build() {
            return new SignInUIOptions(hostedUIOptions, canCancel);
        }
    }
}
