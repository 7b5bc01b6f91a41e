/*
 * Runnable that gives the captured result to its handler as a ResultEvent whose seven other fields
 * are null.
 */
package unnamed;

public final class ResultRunnable implements Runnable {
    public final ResultHandler listener;
    public final ResultData result;

    public ResultRunnable(ResultHandler listener, ResultData result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        this.listener.handle(new ResultEvent(this.result, null, null, null, null, null, null, null));
    }
}
