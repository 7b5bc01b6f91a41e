/*
 * Broadcast receiver that reloads hotel details: each intent replaces the host fragment's saved
 * arguments and restarts loader 101 with them, using the fragment as loader callbacks.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garnolor.android.hoteldetail.HotelDetailsLoader;

public class HotelDetailsReinitReceiver extends BroadcastReceiver {
    public final BaseHotelDetailsFragment hostFragment;

    public HotelDetailsReinitReceiver(BaseHotelDetailsFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getBundleExtra yields null when the extra is absent, so the loader then restarts with
        // null arguments.
        hostFragment.savedArguments = intent.getBundleExtra("extraHotelDetailsReinitLoader");
        HotelDetailsLoader.restartLoader(hostFragment.getLoaderManager(), 101, hostFragment.savedArguments, hostFragment);
    }
}
