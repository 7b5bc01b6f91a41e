/*
 * On any broadcast, tells the held PriceSource to refresh; the context and intent contents are not
 * read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SessionReceiver extends BroadcastReceiver {
    public final PriceSource priceSource;

    public SessionReceiver(PriceSource priceSource) {
        this.priceSource = priceSource;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PriceSource.refresh(this.priceSource);
    }
}
