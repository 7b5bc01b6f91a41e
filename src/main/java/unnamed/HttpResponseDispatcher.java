/*
 * Runnable that passes a JSON HTTP response to the bridge's event receiver as a
 * fetchHttpRequestCompleted event, then logs the dispatch.
 */
package unnamed;

import org.json.JSONObject;

public final class HttpResponseDispatcher implements Runnable {

  public final WebBridge bridge;
  public final JSONObject response;

  public HttpResponseDispatcher(WebBridge bridge, JSONObject response) {
    this.bridge = bridge;
    this.response = response;
  }

  @Override
  public final void run() {
    bridge.eventReceiver.dispatchEvent("fetchHttpRequestCompleted", response);
    AdLog.debug("Dispatched http response.");
  }
}
