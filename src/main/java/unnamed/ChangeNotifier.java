/*
 * Only the contract: syncProfiles declares a checked exception that callers must catch or pass on,
 * while clear and notifyChanged declare none.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;

/**
 * The store of reservation profiles as the sync service and the profile repository see it: it
 * syncs profiles with the server, clears them, and is told when they changed.
 */
public interface ChangeNotifier {
    void notifyChanged();

    void syncProfiles() throws HRSException;

    void clear();
}
