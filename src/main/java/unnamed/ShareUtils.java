/*
 * Turns a hotel key, a name or a ready share address into one plain text, with HotelUtils building
 * the address when none is given. The text is wrapped in an ACTION_SEND chooser, which
 * startActivitySafely then launches.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.garnolor.android.R;

/**
 * Builds the intents that share a hotel or a deal as a text with its web address, and starts
 * them.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Shares a deal: its web address, or the hotel's when the deal has none.
     */
    public static Intent createDealShareIntent(Context context, String shareUrl, String hotelKey) {
        // A deal's text has no name; only the address is shared, built from the key alone.
        final String url = shareUrl != null ? shareUrl : HotelUtils.buildShareUrl(hotelKey, null);
        return createChooser(context, url);
    }

    /**
     * Shares a hotel: its name and web address.
     */
    public static Intent createHotelShareIntent(Context context, String hotelKey, String hotelName, String shareUrl) {
        final String url = shareUrl != null ? shareUrl : HotelUtils.buildShareUrl(hotelKey, hotelName);
        // The name and the address are split by a line break, so name "Rose" and address u give
        // "Rose", a newline, then u; a null name sends the address alone.
        return createChooser(context, hotelName != null ? hotelName + "\n" + url : url);
    }

    public static Intent createChooser(Context context, String text) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick the receiving app each time, under the sharing title
        // string.
        return Intent.createChooser(intent, context.getString(R.string.Sharing_Share));
    }

    /**
     * Starts the intent; does nothing when no app can handle it.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        if (activity == null || intent == null) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DebugLog.logWarnThrowable("ShareUtils", e);
        }
    }
}
