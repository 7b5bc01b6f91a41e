/*
 * Holds the shared state of one ad request: a lock, the ad unit id and version, a listener
 * collection, and three trackers for the request, response and error stages. Each tracker is built
 * with a reference back to this object. Other code reads the fields through the static accessors.
 */
package unnamed;

import android.content.Context;

@Keep2
public final class AdRequestState {
  /**
   * Created once per instance and exposed via getLock, so callers that synchronize on it share one
   * monitor.
   */
  public final Object lock;
  public String adUnitId;
  public String version;
  public ResponseListener<RequestResult> listeners;
  public final Context context;
  public final ContextualTracker<Object> requestHandler;
  public final ContextualTracker<Object> responseHandler;
  public final ContextualTracker<Object> errorHandler;

  /**
   * The trackers receive this before context, version and adUnitId are assigned, so they would see
   * null if they read those fields while being constructed.
   */
  public AdRequestState(Context context, String adUnitId, String version){
    this.lock = new Object();
    this.listeners = new ResponseListener<>();
    this.requestHandler = new AdRequestHandler(this);
    this.responseHandler = new AdResponseHandler(this);
    this.errorHandler = new AdErrorHandler(this);
    this.context = context;
    this.version = version;
    this.adUnitId = adUnitId;
  }

  /**
   * The static accessors take the instance as a parameter rather than being instance methods.
   */
  public static Object getLock(AdRequestState state) {
    return state.lock;
  }

  public static ResponseListener getListeners(AdRequestState state) {
    return state.listeners;
  }

  public static String getAdUnitId(AdRequestState state) {
    return state.adUnitId;
  }

  public static Context getContext(AdRequestState state) {
    return state.context;
  }

  public static String getVersion(AdRequestState state) {
    return state.version;
  }
}
