package unnamed;

/**
 * Runnable that passes the stored result code to the owner's callback.
 */
public class ResultDispatcher implements Runnable
{
    public final HandlerCallbackStub owner;
    public final int result;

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
}
