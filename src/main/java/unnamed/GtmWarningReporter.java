/*
 * Sends custom warnings to the GTM tracking service, tagged with a label for the current
 * connection type. reportWarning and sendWarningWithoutDetail both end in sendWarning, passing no
 * JSON detail. sendWarning drops the warning unless the shared tracking state reports visible.
 * Otherwise it forwards the title, message, detail, connection label and subsystems.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;

import java.util.Arrays;

public final class GtmWarningReporter implements AnalyticsReporter {
    public final Context context;

    public final GtmTrackingService gtmTrackingService;

    public final ObservableState trackingStateWrapper;

    public GtmWarningReporter(GtmTrackingService gtmTrackingService, Context ctx, ObservableState trackingStateWrapper) {
        Preconditions2.checkParameterNotNull(gtmTrackingService, "gtmTrackingService");
        Preconditions2.checkParameterNotNull(ctx, "ctx");
        Preconditions2.checkParameterNotNull(trackingStateWrapper, "trackingStateWrapper");
        this.gtmTrackingService = gtmTrackingService;
        this.context = ctx;
        this.trackingStateWrapper = trackingStateWrapper;
    }

    public final String getConnectionType(Context context) {
        // Maps the network type code to a label: 0 gives None, 1 or 2 give Mobile, 3 gives Wifi,
        // and any other code also gives None.
        int a = NetworkUtils.getNetworkType(context);
        if (a == 0) {
            return "None";
        }
        if (a == 1 || a == 2) {
            return "Mobile";
        }
        return a != 3 ? "None" : "Wifi";
    }

    public final void sendWarning(String title150BytesMax, String message, String jsonString, Subsystem... involvedSubsystems) {
        Preconditions2.checkParameterNotNull(title150BytesMax, "");
        Preconditions2.checkParameterNotNull(involvedSubsystems, "involvedSubsystems");
        // While the tracking state is not visible the warning is silently discarded, so it is
        // never queued or sent later.
        if (!this.trackingStateWrapper.isVisible()) {
            return;
        }
        this.gtmTrackingService.trackCustomWarning(title150BytesMax, message, jsonString, getConnectionType(this.context), involvedSubsystems);
    }

    public final void sendWarningWithoutDetail(String title150BytesMax, String message, Subsystem... involvedSubsystems) {
        Preconditions2.checkParameterNotNull(title150BytesMax, "");
        Preconditions2.checkParameterNotNull(involvedSubsystems, "involvedSubsystems");
        // A copy of the subsystem array is passed on, so sendWarning works on its own array and
        // not the caller's varargs array.
        sendWarning(title150BytesMax, message, null, (Subsystem[]) Arrays.copyOf(involvedSubsystems, involvedSubsystems.length));
    }

    public final void reportWarning(String title150BytesMax, String message, Subsystem... involvedSubsystems) {
        sendWarningWithoutDetail(title150BytesMax, message, involvedSubsystems);
    }
}
