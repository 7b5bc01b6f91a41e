/*
 * Forwards four lookups to a wrapped ServiceContext, whose host is also passed to the BaseDelegate
 * superclass; the delegate reference is fixed at construction.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public class DelegatingHelper extends BaseDelegate implements AppComponent {
    public final ServiceContext delegate;

    public DelegatingHelper(ServiceContext delegate) {
        super(delegate.getHost());
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    /**
     * Despite its name, returns the delegate's availability query.
     */
    public AvailabilityQuery getConfig() {
        return this.delegate.getAvailabilityQuery();
    }

    public SettingsProvider getSettings2() {
        return this.delegate.getSettingsProvider();
    }

    public NetworkProvider getNetwork() {
        return this.delegate.getNetworkProvider();
    }

    public StorageProvider getStorage() {
        return this.delegate.getStorageProvider();
    }
}
