/*
 * Each view change writes the new view's id, name, content and a timestamp into the shared in-app
 * state. The in-app cache is then cleared, so nothing cached under the previous view is kept.
 */
package unnamed;

import com.ad4screen.sdk.Log;

/**
 * Updates the in-app state whenever the displayed view changes.
 */
public class InAppViewCallback implements ActivityStateManager.OnViewChangeListener {
    public final ServiceHolder serviceHolder;

    public InAppViewCallback(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    @Override
    public void onViewChanged(String viewId, String viewName, String viewContent) {
        // The in-app state is fetched again for each setter rather than held in a local.
        ServiceHolder.getInAppState(serviceHolder).setViewId(viewId);

        ServiceHolder.getInAppState(serviceHolder).setViewName(viewName);
        Log.debug("InApp|View is now set to : " + viewName);

        ServiceHolder.getInAppState(serviceHolder).setViewContent(viewContent);

        // The timestamp comes from ActivityStateManager.getState with the holder's context, not
        // from the clock.
        ServiceHolder.getInAppState(serviceHolder).setTimestamp(ActivityStateManager.getState(ServiceHolder.getContextHolder(serviceHolder).getContext()));

        // Cleared only after every state field has been updated.
        ServiceHolder.getInAppCache(serviceHolder).clear();
    }
}
