package unnamed;

import android.content.Context;

public final class CrashWarningController extends SoapServiceClient {
  public CrashWarningController(DebugInfoReport crashContext, GtmWarningReporter customWarningTracker,
                             DevOptionsPreferences devOptionsPreferences, Context context) {
    super(crashContext, customWarningTracker, devOptionsPreferences, context);

    // These null checks run only after the superclass constructor has already received the
    // arguments.
    Preconditions.checkParameterIsNotNull(crashContext, "crashContext");
    Preconditions.checkParameterIsNotNull(customWarningTracker, "customWarningTracker");
    Preconditions.checkParameterIsNotNull(devOptionsPreferences, "devOptionsPreferences");
    Preconditions.checkParameterIsNotNull(context, "context");
  }
}
