/*
 * Exposes request execution, request abortion and endpoint switching of the SOAP service client
 * base through public methods, each delegating to one inherited call.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

public final class CrashWarningController extends SoapServiceClient {
  public CrashWarningController(DebugInfoReport crashContext, GtmWarningReporter customWarningTracker,
                             DevOptionsPreferences devOptionsPreferences, Context context) {
    super(crashContext, customWarningTracker, devOptionsPreferences, context);

    // These null checks run only after the superclass constructor has already received all four
    // arguments, so super sees them before any null is rejected.
    Preconditions2.checkParameterIsNotNull(crashContext, "crashContext");
    Preconditions2.checkParameterIsNotNull(customWarningTracker, "customWarningTracker");
    Preconditions2.checkParameterIsNotNull(devOptionsPreferences, "devOptionsPreferences");
    Preconditions2.checkParameterIsNotNull(context, "context");
  }

  /**
   * Aborts the request with the given id, if it is still running.
   */
  public void clearState(long requestId) {
    abortAsync(requestId);
  }

  /**
   * Runs the request under the given id through executeRequest and lets any exception it throws
   * propagate to the caller.
   */
  public HRSResponse execute(long requestId, HRSRequest request) throws Exception {
    return executeRequest(requestId, request);
  }

  /**
   * Switches to the HTTP client of the named SOAP endpoint.
   */
  public void setEnvironmentName(String environmentName) {
    setSoapEndpoint(environmentName);
  }
}
