// Stand-in for androidx.work.OneTimeWorkRequest (AndroidX work-runtime): work that runs once.
package androidx.work;

import java.util.concurrent.TimeUnit;

public final class OneTimeWorkRequest extends WorkRequest {
    OneTimeWorkRequest(Builder builder) {
        super(builder.workerClass, builder.constraints, builder.initialDelayMillis);
    }

    /**
     * Takes only a delay and constraints; the library's builder also sets input data, tags and
     * backoff.
     */
    public static final class Builder {
        final Class<? extends ListenableWorker> workerClass;
        Constraints constraints = Constraints.NONE;
        long initialDelayMillis;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setInitialDelay(long duration, TimeUnit timeUnit) {
            this.initialDelayMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
