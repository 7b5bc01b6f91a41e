/*
 * Both methods take the involved subsystems as varargs, so a call may name none or several;
 * sendWarning also carries a JSON string.
 */
package unnamed;

import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;

/**
 * Sends a custom warning to analytics, naming the subsystems involved.
 */
public interface AnalyticsReporter {
    void sendWarning(String title150BytesMax, String message, String jsonString, Subsystem... involvedSubsystems);

    void sendWarningWithoutDetail(String title150BytesMax, String message, Subsystem... involvedSubsystems);
}
