/*
 * Tracking listener that forwards event bundles to an EventTracker and registers itself with the
 * given ObservableState when built. Page views, intent events, actions, state changes and activity
 * lifecycle callbacks are accepted but track nothing. The excluded IDs come from DefaultValues.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garnolor.android.common.tracking.TrackingConstants;

import java.util.List;

public final class ChinaTrackingListener extends TrackingListener {
  public EventTracker chinaTrackingHelper;

  /**
   * The null checks come before the listener is stored and registered, so an invalid argument is
   * caught before this object is added to the state wrapper's listeners.
   */
  public ChinaTrackingListener(ObservableState trackingStateWrapper,
      EventTracker chinaTrackingHelper) {
    super("ChinaTrackingService", trackingStateWrapper);
    Preconditions2.checkNotNull(trackingStateWrapper, "trackingStateWrapper");
    Preconditions2.checkNotNull(chinaTrackingHelper, "chinaTrackingHelper");
    this.chinaTrackingHelper = chinaTrackingHelper;
    trackingStateWrapper.addListener(this);
  }

  @Override
  public void trackEventBundle(TrackingConstants.Event event, Bundle extraParams) {
    this.chinaTrackingHelper.track(event, extraParams);
  }

  @Override
  public List<Integer> getExcludedIds() {
    return DefaultValues.getDefaults();
  }

  @Override
  public void onCreate(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void trackPageView(TrackingConstants.PageViewEvent event,
      Bundle extraParams) {
  }

  @Override
  public void onResume(Activity activity) {
  }

  @Override
  public void onPause(Activity activity) {
  }

  @Override
  public void onStart(Activity activity) {
  }

  @Override
  public void onStop(Activity activity) {
  }

  @Override
  public void onDestroy(Activity activity) {
  }

  @Override
  public void onStateChanged(int index) {
  }

  @Override
  public void trackEvent(TrackingConstants.Event event, Intent intent) {
  }

  /**
   * Validates extraParams but sends nothing to the tracker.
   */
  @Override
  public void trackAction(String menuItemName, Activity activity,
      String menuItemId, Bundle extraParams) {
    Preconditions2.checkNotNull(extraParams, "extraParams");
  }
}
