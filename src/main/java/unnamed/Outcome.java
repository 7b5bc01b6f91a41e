/*
 * Three-way result type. SuccessOutcome carries a value, FailureOutcome carries an error and
 * EmptyOutcome carries nothing. The base class declares no accessors, so callers tell the cases
 * apart by type checks; besides the public fields, only the failure case has a getter.
 */
package unnamed;

public abstract class Outcome<Result, Failure>
{
    public Outcome()
    {
        super();
    }

    public static final class SuccessOutcome<Result, Failure> extends Outcome<Result, Failure>
    {
        public final Result value;

        public SuccessOutcome(Result value)
        {
            super();
            this.value = value;
        }
    }

    public static final class FailureOutcome<Result, Failure> extends Outcome<Result, Failure>
    {
        public final Failure error;

        public FailureOutcome(Failure error)
        {
            super();
            this.error = error;
        }

        public final Failure getError()
        {
            return error;
        }
    }

    public static final class EmptyOutcome<Result, Failure> extends Outcome<Result, Failure>
    {
        public EmptyOutcome()
        {
            super();
        }
    }
}
