/*
 * Reposts itself on the fragment's handler while the fragment is resumed, refreshing the sync
 * header through the adapter on each run.
 */
package unnamed;

import com.garnolor.android.myhrs.myreservations.MyHrsReservationsFragment;

/**
 * The periodic refresh of the bookings list while it is resumed: the time of the last sync is
 * shown relative to now ("5 minutes ago"), so its header is bound again, and the task runs again
 * after the same delay. onPause removes it from the fragment's handler.
 */
public final class PeriodicRefreshTask implements Runnable {

    /**
     * Thirty seconds between refreshes; every repost uses this delay.
     */
    public static final long INTERVAL_MILLIS = 30000L;

    public final MyHrsReservationsFragment fragment;

    public PeriodicRefreshTask(MyHrsReservationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A run after the fragment stopped being resumed neither refreshes nor reposts, so the
        // loop ends by itself.
        if (fragment.isResumed()) {
            if (fragment.adapter != null) {
                fragment.adapter.notifySyncStateChanged();
            }
            fragment.handler.postDelayed(this, INTERVAL_MILLIS);
        }
    }
}
