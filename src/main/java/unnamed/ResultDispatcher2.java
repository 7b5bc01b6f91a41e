/*
 * Runnable that reports an outcome to a ResultDispatcher. A null message sends the success
 * holder's value to onSuccess, and any other message, including an empty one, sends the failure
 * holder's value to onFailure; the message text itself is not passed on.
 */
package unnamed;

public class ResultDispatcher2 implements Runnable
{
    public final String message;
    public final ResultDispatcher callback;
    
    public ResultDispatcher2(final ResultDispatcher resultDispatcher, final String message) {
        super();
        this.callback = resultDispatcher;
        this.message = message;
    }
    
    @Override
    public void run() {
        if (this.message == null) {
            this.callback.onSuccess(ResultDispatcher.getSuccessHolder(this.callback).value());
        }
        else {
            this.callback.onFailure(ResultDispatcher.getFailureHolder(this.callback).value());
        }
    }
}
