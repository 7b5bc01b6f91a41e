/*
 * Adapts a plain click listener to ClickDebouncingListener, forwarding each click that reaches
 * onViewClicked to the wrapped listener.
 */
package unnamed;

import android.view.View;

public final class ClickListenerWrapper extends ClickDebouncingListener {
    public final View.OnClickListener listener;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The listener, with clicks in quick succession dropped.
     */
    public static View.OnClickListener wrap(View.OnClickListener listener) {
        return new ClickListenerWrapper(listener);
    }

    @Override
    public void onViewClicked(View view) {
        // A null view fails here, naming "v", before the listener is called.
        Preconditions2.checkNotNull(view, "v");
        this.listener.onClick(view);
    }
}
