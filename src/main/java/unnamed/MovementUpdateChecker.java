/*
 * Logs the check, takes the first webservice URL of the pair for the context, and returns the
 * status that UpdateChecker.checkUpdateStatus reports for that URL and context.
 */
package unnamed;

import android.content.Context;

public class MovementUpdateChecker implements UpdateStatusSource {

  public final Context context;

  public MovementUpdateChecker (Context context) {
    this.context = context;
  }

  @Override
  public int getUpdateStatus () {
    DebugLog.logDebug ("Update/Movement", "Checking for Update...");
    final String url = (String) WebserviceEndpointHelper.getServiceUrls (context).first;
    return UpdateChecker.checkUpdateStatus (url, context);
  }
}
