/*
 * Immutable settings holding one developer-mode switch, built through the mutable Builder. build
 * copies the switch into a new object, so later Builder changes leave settings already built
 * untouched. A fresh Builder leaves the switch false.
 */
package unnamed;

/**
 * Settings of the remote config client.
 */
public class FirebaseRemoteConfigSettings {
    public final boolean developerModeEnabled;

    public FirebaseRemoteConfigSettings(Builder builder) {
        this.developerModeEnabled = builder.developerModeEnabled;
    }

    public boolean isDeveloperModeEnabled() {
        return developerModeEnabled;
    }

    public static class Builder {
        public boolean developerModeEnabled;

        public Builder() {
        }

        public Builder setDeveloperModeEnabled(boolean enabled) {
            this.developerModeEnabled = enabled;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
