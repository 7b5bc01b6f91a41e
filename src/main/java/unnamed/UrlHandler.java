/*
 * Two operations on a custom tabs service: hint at likely URLs with extras and alternative
 * bundles, and unbind it from an activity.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

/**
 * Opens URLs ahead of time through a custom tabs service.
 */
public interface UrlHandler {
    boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles);

    void unbindService(Activity activity);
}
