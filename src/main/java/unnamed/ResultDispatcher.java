/*
 * Relays results to the callback reached through owner.host. run reports the stored integer
 * result, onSuccess reports a string value, and onFailure reports the integer result together with
 * a reason. Each dispatcher creates two empty Holder objects and exposes them through static
 * getters; nothing here fills them.
 */
package unnamed;

public class ResultDispatcher implements Runnable
{
    /** Holds a value handed over later. */
    public static final class Holder
    {
        public String value;

        public String value()
        {
            return value;
        }
    }

    public final HandlerCallbackStub owner;
    public final int result;
    public final Holder successHolder = new Holder();
    public final Holder failureHolder = new Holder();

    public ResultDispatcher(HandlerCallbackStub owner, int result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run()
    {
        owner.host.callback.onResult(result);
    }

    public static Holder getSuccessHolder(ResultDispatcher dispatcher)
    {
        return dispatcher.successHolder;
    }

    public static Holder getFailureHolder(ResultDispatcher dispatcher)
    {
        return dispatcher.failureHolder;
    }

    public void onSuccess(String value)
    {
        owner.host.callback.onResult(value);
    }

    public void onFailure(String reason)
    {
        owner.host.callback.onError(result, reason);
    }
}
