/*
 * Forwards each click to the listener given at construction, ignoring the clicked view; with a
 * null listener, clicks do nothing.
 */
package unnamed;

import android.view.View;

/**
 * The click on a reservation's cancel button, handed on to the screen.
 */
public final class CancelButtonListener implements View.OnClickListener {

    public interface Listener {
        void onCancelClicked();
    }

    public final Listener listener;

    public CancelButtonListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onCancelClicked();
        }
    }
}
