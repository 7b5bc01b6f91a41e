/*
 * Talks to a mobile ads settings manager in another process through a binder.
 */
package unnamed;

import android.os.IBinder;

/**
 * Binder proxy of a mobile ads settings manager of another process.
 */
public final class MobileAdsSettingManagerProxy extends BinderProxy implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder binder) {
        // The string is the interface descriptor that the binder calls carry.
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}
