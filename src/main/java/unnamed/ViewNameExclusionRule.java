/*
 * In-app display rule that blocks a message on the views it lists. show records the current view
 * name from the config context, and shouldShow later compares that name with the view-name list
 * read from the message; process does nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ViewNameExclusionRule implements InAppHandler {

    public String viewName;

    @Override
    public String getName() {
        return "ViewNameExclusionCheck";
    }

    @Override
    public void show(Context context, ConfigContext configContext) {
        this.viewName = configContext.getViewName();
    }

    @Override
    public void process(com.ad4screen.sdk.service.modules.inapp.a0.i inAppMessage, Callback4 callback) {
    }

    @Override
    public boolean shouldShow(CappingContext cappingContext, com.ad4screen.sdk.service.modules.inapp.a0.i inAppMessage, Callback4 callback) {
        List<ViewNameEntry> viewNames = inAppMessage.f().h();

        // A missing or empty list means no restriction. If the list has entries but no view name
        // has been recorded, including before show runs, the message is blocked.
        if (!this.isNonEmpty(viewNames)) {
            return true;
        } else if (TextUtils.isEmpty(viewName)) {
            return false;
        } else {
            return !containsViewName(viewName, viewNames);
        }
    }

    /**
     * Compares each entry's name exactly and case-sensitively.
     */
    public final boolean containsViewName(String viewName, List<ViewNameEntry> viewNames) {
        if (viewName != null) {
            for (ViewNameEntry currentViewName : viewNames) {
                if (viewName.equals(currentViewName.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isNonEmpty(List<ViewNameEntry> viewNames) {
        return viewNames != null && !viewNames.isEmpty();
    }
}
