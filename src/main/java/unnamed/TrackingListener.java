/*
 * Base for trackers that follow activity lifecycle callbacks and record events, page views and
 * actions, all left to subclasses. It carries a name and an ObservableState whose current state
 * decides, through shouldTrack, whether tracking applies. isEnabled returns false unless
 * overridden.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garnolor.android.common.tracking.TrackingConstants;

import java.util.List;

import javax.annotation.Nullable;

public abstract class TrackingListener implements ObservableState.StateListener {

    public String name;
    public ObservableState tracker;

    public TrackingListener(String name, ObservableState tracker){
        this.name = name;
        this.tracker = tracker;
    }

    public abstract void onStart(Activity activity);

    public abstract void onCreate(Activity activity, Bundle savedInstanceState);

    public String getName() {
        return name;
    }

    public boolean isEnabled(Context context) {
        return false;
    }

    public abstract void onResume(Activity activity);
    public abstract void onPause(Activity activity);
    public abstract void onStop(Activity activity);
    public abstract void onDestroy(Activity activity);

    public abstract void trackEvent(TrackingConstants.Event event, Intent intent);
    public abstract void trackEventBundle(TrackingConstants.Event event, Bundle bundle);
    public abstract void trackPageView(TrackingConstants.PageViewEvent event, Bundle bundle);
    public abstract void trackAction(String event, @Nullable Activity callerActivity, String action, Bundle data);

    /**
     * Tracking is off when the tracker's state is among the excluded ids: state 3 with excluded
     * [3, 5] gives false. getExcludedIds must not return null.
     */
    public boolean shouldTrack() {
        List<Integer> indexList = getExcludedIds();
        return !indexList.contains(tracker.getState());
    }

    public abstract List<Integer> getExcludedIds();
}
