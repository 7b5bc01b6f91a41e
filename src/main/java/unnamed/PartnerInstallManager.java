/*
 * Adds no behaviour of its own: it is a CustomerKeyResolver whose device information is typed as
 * PartnerDeviceInfo.
 */
package unnamed;

import android.content.Context;

/**
 * Resolves and keeps the customer key of a partner install: the stored token, the partner's
 * group, or the key from the customer key store.
 */
public class PartnerInstallManager extends CustomerKeyResolver {
    /**
     * All four dependencies go unchanged to the superclass.
     */
    public PartnerInstallManager(Context context, SessionStore sessionStore, PartnerDeviceInfo partnerDeviceInfo, CustomerKeyStore customerKeyStore) {
        super(context, sessionStore, partnerDeviceInfo, customerKeyStore);
    }
}
