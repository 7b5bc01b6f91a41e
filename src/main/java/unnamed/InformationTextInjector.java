/*
 * Each setter writes straight into one field of the activity, and the field names differ from the
 * setter names. The ObservableState goes to consentStore, the HotelRequestManager to textCache,
 * and the BookingTrackingHelper to consentFormatter.
 */
package unnamed;

import com.garnolor.android.common.appinfo.InformationTextActivity;

/**
 * Static setters that store each dependency into its field of InformationTextActivity.
 */
public final class InformationTextInjector {
    public static void injectRequestManager(InformationTextActivity instance, HrsRequestManager value) {
        instance.requestManager = value;
    }

    public static void injectObservableState(InformationTextActivity instance, ObservableState value) {
        instance.consentStore = value;
    }

    public static void injectHotelRequestManager(InformationTextActivity instance, HotelRequestManager value) {
        instance.textCache = value;
    }

    public static void injectBookingTrackingHelper(InformationTextActivity instance, BookingTrackingHelper value) {
        instance.consentFormatter = value;
    }
}
