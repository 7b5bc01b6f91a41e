/*
 * Wraps one purchase as a deferred call. When executed against the given service, it forwards the
 * purchase to trackPurchase, and any RemoteException propagates to the caller.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;
import com.ad4screen.sdk.analytics.Purchase;

/**
 * A service call to transmit new purchase data to A4S.
 */
public class TrackPurchaseTask extends ServiceCalls.ServiceCall<IA4SService> {
    public final Purchase purchase;

    public TrackPurchaseTask(A4SConfiguration config, String appKey, Purchase purchase){
        super(appKey);
        this.purchase = purchase;
    }

    @Override
    public void execute(IA4SService service) throws RemoteException {
        service.trackPurchase(purchase);
    }
}
