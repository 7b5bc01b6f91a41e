/*
 * Writes dependencies straight into SyncService's fields, so those fields must be reachable from
 * this package. The hotel request manager goes into the field named webservice.
 */
package unnamed;

import com.garnolor.android.common.remoteaccess.SyncService;

/**
 * Static setters that store each dependency into its field of SyncService.
 */
public final class SyncServiceInjector {
    public static void injectRequestManager(SyncService instance, HrsRequestManager value) {
        instance.requestManager = value;
    }

    public static void injectHotelRequestManager(SyncService instance, HotelRequestManager value) {
        instance.webservice = value;
    }
}
