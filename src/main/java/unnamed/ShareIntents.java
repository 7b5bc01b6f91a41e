/*
 * Builds plain-text share intents and wraps them in a system chooser. The hotel and deal builders
 * start from an ACTION_SEND intent with a subject, add message text made from string resources and
 * a landing-page URL, then pass the intent to createChooserIntent. That method makes one copy per
 * matching activity so that one listed package can receive only the URL. Both builders return null
 * when no activity can handle the share, and startActivitySafely does nothing for a null intent.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;

import com.garnolor.android.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates "share" Intents for deals, hotels and the app.
 */
public final class ShareIntents {
    public static Intent createDealSharingIntent(final Context context) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.Sharing_HRSDeal_Subject));
        return shareIntent;
    }

    public static Intent createAppShareIntent(final Context context) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.Sharing_App_Subject));
        return shareIntent;
    }

    /**
     * Sets or replaces EXTRA_TEXT and returns the same intent for chaining.
     */
    public static Intent putShareText(final Intent shareIntent, final String shareBaseText) {
        return shareIntent.putExtra(Intent.EXTRA_TEXT, shareBaseText);
    }

    public static Intent createHotelShareIntent(final Context context, final String hotelId, final String hotelName, final String hotelAddress) {
        final Intent shareIntent = createAppShareIntent(context);
        // A null name or address becomes empty so the format call does not print null, while
        // buildShareUrl still receives the raw hotelName.
        final String name = hotelName == null ? "" : hotelName;
        final String address = hotelAddress == null ? "" : hotelAddress;
        final String hotelLandingPageURL = HotelUtils.buildShareUrl(hotelId, hotelName);
        String shareBaseText = String.format(context.getString(R.string.Sharing_HotelDetail_Message_Short), name, address);
        // The URL is appended after a single space.
        shareBaseText += " " + hotelLandingPageURL;
        putShareText(shareIntent, shareBaseText);
        final Intent returnIntent = createChooserIntent(context, shareIntent, hotelLandingPageURL);
        return returnIntent;
    }

    public static Intent createDealShareIntent(final Context context, final String dealTitleWithDate, final String hotelIdWithDateSuffix) {
        final Intent shareIntent = createDealSharingIntent(context);
        final String dealTitle = dealTitleWithDate == null ? "" : dealTitleWithDate;
        // The landing URL is a resource template filled with hotelIdWithDateSuffix; a null suffix
        // is formatted as the text null.
        final String dealLandingPageURL = context.getString(R.string.Sharing_HRSDeal_Landing_Page_URL, hotelIdWithDateSuffix);
        final String shareBaseText = String.format(context.getString(R.string.Sharing_HRSDeal_Message), dealTitle, dealLandingPageURL);
        putShareText(shareIntent, shareBaseText);
        final Intent returnIntent = createChooserIntent(context, shareIntent, dealLandingPageURL);
        return returnIntent;
    }

    /**
     * A null intent, which the builders return when nothing can handle the share, is skipped.
     */
    public static void startActivitySafely(final Activity activity, final Intent shareIntent) {
        if (shareIntent == null) {
            return;
        }
        activity.startActivity(shareIntent);
    }

    /**
     * Queries the activities that match shareIntent and clones the intent for each match. The
     * listed package gets shareURL as its text and only a package, while every other copy is
     * pinned to its exact activity. The first copy becomes the chooser's target and the rest go in
     * EXTRA_INITIAL_INTENTS. Example: three matches give one target plus two initial intents, and
     * zero matches return null.
     */
    public static Intent createChooserIntent(final Context context, final Intent shareIntent, final String shareURL) {

        final PackageManager pm = context.getPackageManager();
        final List<Intent> targetedShareIntents = new ArrayList<Intent>();

        final String OK_PACKAGE_NAME = "ru.ok.android";
        final List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
        if (!resInfos.isEmpty()) {
            for (final ResolveInfo resInfo : resInfos) {
                final ActivityInfo activityInfo = resInfo.activityInfo;
                if (activityInfo.packageName.equals(OK_PACKAGE_NAME)) {
                    // this target gets only the URL as its text
                    final Intent targetedShareIntent = (Intent) shareIntent.clone();
                    putShareText(targetedShareIntent, shareURL);
                    // Only the package is set, with no component, so the system still chooses
                    // among that package's matching activities.
                    targetedShareIntent.setPackage(activityInfo.packageName);
                    targetedShareIntents.add(targetedShareIntent);
                } else {
                    final Intent targetedShareIntent = (Intent) shareIntent.clone();
                    targetedShareIntent.setPackage(activityInfo.packageName);
                    targetedShareIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                    targetedShareIntents.add(targetedShareIntent);
                }
            }
        }
        // This check must come before remove(0), which would throw on an empty list.
        if (targetedShareIntents.isEmpty()) {
            return null;
        }
        final Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), context.getString(R.string.Sharing_Share));
        // The list is converted to a Parcelable array because EXTRA_INITIAL_INTENTS expects a
        // Parcelable[].
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));

        return chooserIntent;
    }
}
