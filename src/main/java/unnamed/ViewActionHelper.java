/*
 * Decides whether the one-time introduction overlay is due and records that it was shown. a()
 * copies the remote switch and shown mark into local preferences, and isIntroductionDue reads
 * those same keys. showTutorial, when the introduction is due, registers a layout listener to show
 * the overlay, marks it shown locally at once and writes the remote mark on the background
 * executor. Running a() before showTutorial lets the remote state decide; otherwise the local
 * defaults apply. handleEmptyViewClick is separate and only routes to the hotel search.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.home.SideMenuActivity;

/**
 * The feature introduction of the screens: an overlay (IntroductionOverlay) that rings a view and
 * explains it, shown once. Whether it is switched on, and whether this user has seen it, comes
 * from the remote database (functions/shortcut_introduction_overlay/VERSION) at each start; the
 * local flags are cleared at logout.
 */
public class ViewActionHelper {

    /**
     * The same version is read in a() and written in showTutorial, so the remote read and write
     * refer to one mark.
     */
    public static final int INTRODUCTION_VERSION = 1;

    public final Context context;
    public final PreferencesHelper preferences;
    public final IntroductionProvider introductionProvider;

    public ViewActionHelper(Context context) {
        // Keeping the application context avoids holding an Activity alive; the preferences and
        // the text provider are built on it too.
        this.context = context.getApplicationContext();
        this.preferences = new PreferencesHelper(this.context);
        this.introductionProvider = new IntroductionProvider(this.context);
    }

    public static PreferencesHelper getPreferences(ViewActionHelper helper) {
        return helper.preferences;
    }

    public static IntroductionProvider getIntroductionProvider(ViewActionHelper helper) {
        return helper.introductionProvider;
    }

    /**
     * The start task (off the main thread): takes the remote switch and the remote "displayed"
     * mark of the introduction into the local flags. A value the database doesn't give leaves
     * its flag as it is.
     */
    public void a() {
        // Either element may be null: first carries the switch and second the shown mark, and each
        // is applied only when present.
        Pair<Boolean, Boolean> flags = RemoteDatabaseHelper.getIntroductionDisplayed(INTRODUCTION_VERSION);
        if (flags.first != null) {
            preferences.putBoolean("shortcutIntroductionEnabled", flags.first);
        }
        if (flags.second != null) {
            preferences.putBoolean("shortcutIntroductionShown", flags.second);
        }
    }

    /**
     * True while the introduction is switched on and not seen yet.
     */
    public boolean isIntroductionDue() {
        // With neither flag ever written the introduction is due, because enabled defaults to true
        // and shown to false; a set hotel autocompletion shown flag also suppresses it.
        return preferences.getBoolean("shortcutIntroductionEnabled", true)
                && !preferences.getBoolean("shortcutIntroductionShown", false)
                && !preferences.getBoolean("hotelAutocompletionIntroductionShown", false);
    }

    /**
     * Shows the introduction at the view once it is laid out, if it is due; seeing it is
     * recorded locally and in the remote database.
     */
    public void showTutorial(Activity activity, View view) {
        if (isIntroductionDue()) {
            // Registering for the next global layout delays the overlay until the view has been
            // measured and placed, so it has bounds to ring.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new IntroductionLayoutListener(this, view, activity));
            // Marked shown immediately, before the overlay appears, so a second call no longer
            // finds the introduction due and can't attach a second listener.
            preferences.putBoolean("shortcutIntroductionShown", true);
            // The remote write runs on the background executor, which keeps it off the calling
            // thread.
            ExecutorProvider.getInstance().getBackgroundExecutor()
                    .execute(() -> RemoteDatabaseHelper.writeIntroductionDisplayed(INTRODUCTION_VERSION));
        }
    }

    /**
     * Only forwards to showTutorial; nothing else runs.
     */
    public void showActions(Activity activity, View view) {
        showTutorial(activity, view);
    }

    /**
     * An empty list leads on to the hotel search, on the side menu's screen.
     */
    public void handleEmptyViewClick(Activity activity, View view) {
        if (activity instanceof SideMenuActivity) {
            ((SideMenuActivity) activity).showSearchHotels();
        } else {
            // CLEAR_TOP together with SINGLE_TOP brings an existing SideMenuActivity in the task
            // to the front and finishes the activities above it, instead of stacking a new
            // instance.
            Intent intent = new Intent(activity, SideMenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * The texts of the introduction.
     */
    public static class IntroductionProvider {
        public final Context context;

        public IntroductionProvider(Context context) {
            this.context = context;
        }

        public IntroductionTexts getTexts() {
            // Passes the title, description and button text in that order, each read from
            // resources on every call.
            return new IntroductionTexts(context.getString(R.string.introduction_hotel_autocompletion_title),
                    context.getString(R.string.introduction_hotel_autocompletion_description),
                    context.getString(R.string.introduction_hotel_autocompletion_button));
        }
    }
}
