/*
 * Callback that, given a CompletionListener, calls its onComplete.
 */
package unnamed;

public final class ResultCallback4 implements ListenerSet.Callback2<CompletionListener> {
    @Override
    public final void onResult(CompletionListener listener) {
        listener.onComplete();
    }
}
