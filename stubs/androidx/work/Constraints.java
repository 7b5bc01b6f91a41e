// Stand-in for androidx.work.Constraints (AndroidX work-runtime): conditions that must hold before work runs.
package androidx.work;

public final class Constraints {
    public static final Constraints NONE = new Builder().build();

    /**
     * Only the network type is kept here, while the library also holds charging, battery, storage
     * and idle conditions.
     */
    private final NetworkType requiredNetworkType;

    Constraints(Builder builder) {
        this.requiredNetworkType = builder.requiredNetworkType;
    }

    public NetworkType getRequiredNetworkType() {
        return requiredNetworkType;
    }

    public static final class Builder {
        NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            this.requiredNetworkType = networkType;
            return this;
        }

        public Constraints build() {
            return new Constraints(this);
        }
    }
}
