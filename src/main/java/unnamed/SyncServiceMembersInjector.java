/*
 * Static injectors that assign the two request managers into SyncService fields: HrsRequestManager
 * into requestManager and HotelRequestManager into webservice.
 */
package unnamed;

import com.garnolor.android.common.remoteaccess.SyncService;

public final class SyncServiceMembersInjector implements MembersInjector<SyncService> {

    public static void injectTracker(SyncService instance, HrsRequestManager tracker) {
        instance.requestManager = tracker;
    }

    public static void injectWebserviceOperations(SyncService instance, HotelRequestManager webserviceOperations) {
        instance.webservice = webserviceOperations;
    }
}
