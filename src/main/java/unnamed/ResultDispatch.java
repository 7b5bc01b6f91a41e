/*
 * Runnable that, when run, passes a captured result string to onResult of the callback held by the
 * owner's request.
 */
package unnamed;

public class ResultDispatch implements Runnable {
    public final ResultForwarder owner;
    public final String result;

    public ResultDispatch(ResultForwarder owner, String result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.request.callback.onResult(result);
    }
}
