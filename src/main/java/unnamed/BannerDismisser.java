/*
 * Removes a displayed view from its parent layout; a view that is already detached, or whose
 * parent is not a ViewGroup, is left as it is.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.ad4screen.sdk.service.modules.inapp.DisplayView;

/**
 * Takes a banner's view off the screen.
 */
public class BannerDismisser {
    public void dismiss(DisplayView view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
