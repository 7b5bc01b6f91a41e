/*
 * Adapts an error callback to the presenter: any error, whatever the throwable, triggers
 * onTaskFailed and is otherwise dropped.
 */
package unnamed;

public final class ThrowableCallbackAdapter implements ErrorCallback {
    public final DeferredTaskHost presenter;

    public ThrowableCallbackAdapter(DeferredTaskHost presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable throwable) {
        this.presenter.onTaskFailed();
    }
}
