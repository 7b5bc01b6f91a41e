/*
 * Reacts to events from an in-app display view for one banner. On click, close or load failure it
 * logs, posts an event on the shared in-app event bus and then asks the dismisser to remove the
 * view. On a successful load it posts events without dismissing, and c opens the banner's target
 * URL from the held activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.service.modules.inapp.DisplayView;

public class BannerListener implements DisplayView.b {

    public final BannerDismisser dismisser;
    public final InAppBanner banner;
    public final Activity activity;

    /**
     * @param dismisser dismisser of the banner view
     * @param banner banner to display
     * @param activity activity to allow intent start
     */
    public BannerListener(BannerDismisser dismisser, InAppBanner banner, Activity activity) {
        this.dismisser = dismisser;
        this.banner = banner;
        this.activity = activity;
    }

    @Override
    public void a(DisplayView view) {
        Log.debug("UI|User clicked banner #" + banner.id);

        InAppEventBus.getInstance().post(new InAppMessageAction(view.getInApp(), null));

        dismisser.dismiss(view);
    }

    @Override
    public void b(DisplayView view) {
        Log.debug("UI|User closed banner #" + banner.id);

        // The flag is true here and false in d, which lets handlers tell a user close from a
        // failed load.
        InAppEventBus.getInstance().post(new InAppClosedEvent(view.getInApp(), true));

        dismisser.dismiss(view);
    }

    @Override
    public void c(DisplayView view) {
        if (banner == null || banner.target == null || banner.target.url == null || banner.target.url.length() == 0) {
            return;
        }
        try {
            // The URL first goes through the static call with the view's context, and that result
            // is parsed; the intent starts from the held activity, not the view's context.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(com.ad4screen.sdk.s.k.a(view.getContext(), banner.target.url)));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.error("Failed to load interstitial url : '" + banner.target.url + "'", e);
        }
    }

    @Override
    public void e(DisplayView view) {
        Log.debug("UI|Loaded banner #" + banner.id);

        // Two events are posted, and unlike the other paths the view stays shown.
        InAppEventBus.getInstance().post(new InAppApplier(view.getInApp()));
        InAppEventBus.getInstance().post(new InAppDispatcher(view.getInApp()));
    }

    @Override
    public void d(DisplayView view) {
        Log.debug("UI|Failed to load banner # " + banner.id + " webview");

        InAppEventBus.getInstance().post(new InAppClosedEvent(view.getInApp(), false));

        dismisser.dismiss(view);
    }
}
