/*
 * Models the state of an operation as one of three State subclasses: Success, InProgress, or
 * Failure carrying the Throwable that caused it. Success and InProgress hold no data, so the
 * interface offers the shared instances SUCCESS and IN_PROGRESS, while each Failure is created
 * with its own cause.
 */
package unnamed;

import android.annotation.SuppressLint;

public interface OperationState {
    @SuppressLint("SyntheticAccessor")
    public static final State.Success SUCCESS = new State.Success();
    @SuppressLint("SyntheticAccessor")
    public static final State.InProgress IN_PROGRESS = new State.InProgress();

    /**
     * The abstract base has no members; callers tell states apart by their subclass.
     */
    abstract class State {

        public static final class Success extends State {
            public Success() {
            }

            public String toString() {
                return "SUCCESS";
            }
        }

        /**
         * {@link State} for an operation that is in progress.
         */
        public static final class InProgress extends State {
            public InProgress() {
            }

            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        /**
         * {@link State} for an operation that has failed due to an error.
         */
        public static final class Failure extends State {

            public final Throwable throwable;

            public Failure(Throwable throwable) {
                this.throwable = throwable;
            }

            public Throwable getThrowable() {
                return throwable;
            }

            @Override
            public String toString() {
                // A throwable with no message prints as FAILURE (null), since String.format
                // renders a null argument as that text.
                return String.format("FAILURE (%s)", throwable.getMessage());
            }
        }
    }

}
