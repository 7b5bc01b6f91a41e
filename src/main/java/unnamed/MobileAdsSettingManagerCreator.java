/*
 * A RemoteCreator subclass that gives its superclass the name of the implementation class to load.
 * It then turns the creator's binder into a settings-manager interface: the in-process object when
 * the binder is local, otherwise a proxy that forwards calls over the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.RemoteCreator;

/**
 * Creates the remote MobileAds settings manager component from the binder
 * of its creator interface.
 */
@Keep2
public final class MobileAdsSettingManagerCreator extends RemoteCreator
{

    public MobileAdsSettingManagerCreator()
    {
        super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
    }

    @Override
    public final Object getRemoteCreator(IBinder binder)
    {
        // Without a binder there is nothing to wrap, so null is returned.
        if(binder == null)
            return null;
        IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        // queryLocalInterface yields a matching object only for a same-process binder; otherwise
        // the proxy is used.
        if(iinterface instanceof MobileAdsSettingManager)
            return (MobileAdsSettingManager)iinterface;
        else
            return new MobileAdsSettingManagerProxy(binder);
    }
}
