/*
 * Wraps an item click listener so that a tap within ClickListeners.MIN_CLICK_INTERVAL_MS of the
 * last passed-on tap is ignored. Each wrapper keeps its own last-tap time, and create does the
 * same as wrap.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * The list counterpart of {@link ClickListeners}: a tap on a list item that comes too soon after
 * the last handled one is dropped instead of running the action twice.
 */
public final class ItemClickListeners {

    private ItemClickListeners() {
    }

    public static AdapterView.OnItemClickListener wrap(AdapterView.OnItemClickListener listener) {
        return new SingleItemClickListener(listener);
    }

    public static AdapterView.OnItemClickListener create(AdapterView.OnItemClickListener listener) {
        return wrap(listener);
    }

    static final class SingleItemClickListener implements AdapterView.OnItemClickListener {
        private final AdapterView.OnItemClickListener listener;
        /**
         * Starting one interval in the past lets the very first tap through, even when
         * elapsedRealtime is still close to 0 just after boot.
         */
        private long lastClickTime = -ClickListeners.MIN_CLICK_INTERVAL_MS;

        SingleItemClickListener(AdapterView.OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            long now = SystemClock.elapsedRealtime();
            // A dropped tap does not move lastClickTime, so the window runs from the last tap that
            // was passed on.
            if (now - lastClickTime < ClickListeners.MIN_CLICK_INTERVAL_MS) {
                return;
            }
            lastClickTime = now;
            listener.onItemClick(parent, view, position, id);
        }
    }
}
