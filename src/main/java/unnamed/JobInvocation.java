/*
 * Holds one job run as immutable fields, with a Builder that collects the tag, the service and any
 * number of extras bundles before build() checks the required fields. Equality and hashing use
 * only the tag and the service, so invocations that differ only in their extras count as the same
 * run.
 */
package unnamed;

import android.os.Bundle;

/**
 * One run of a scheduled job: its tag, the service that runs it and its extras.
 */
public final class JobInvocation {
    public final String tag;
    public final String service;
    public final Bundle extras;

    public JobInvocation(String tag, String service, Bundle extras) {
        this.tag = tag;
        this.service = service;
        this.extras = extras;
    }

    public String getTag() {
        return tag;
    }

    public String getService() {
        return service;
    }

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JobInvocation)) {
            return false;
        }
        JobInvocation other = (JobInvocation) o;
        // The extras are left out on purpose of this check, and hashCode below uses the same two
        // fields, so equal invocations always hash alike.
        return tag.equals(other.tag) && service.equals(other.service);
    }

    @Override
    public int hashCode() {
        return 31 * tag.hashCode() + service.hashCode();
    }

    public static class Builder {
        public String tag;
        public String service;
        /**
         * build() hands this very Bundle to the invocation, not a copy, so every invocation built
         * from one builder shares it.
         */
        public final Bundle extras = new Bundle();

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setService(String service) {
            this.service = service;
            return this;
        }

        public Builder addExtras(Bundle bundle) {
            if (bundle != null) {
                // putAll overwrites keys already present, so for a key given twice the later
                // bundle's value wins; a null bundle adds nothing.
                extras.putAll(bundle);
            }
            return this;
        }

        public JobInvocation build() {
            // Extras need no check: the builder always starts with an empty Bundle.
            if (tag == null || service == null) {
                throw new IllegalArgumentException("Required fields were not populated.");
            }
            return new JobInvocation(tag, service, extras);
        }
    }
}
