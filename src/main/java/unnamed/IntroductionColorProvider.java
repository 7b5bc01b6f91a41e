/*
 * Loads and saves the three overlay colours under fixed preference keys. Each key falls back on
 * its own to a resource colour, so a missing key affects only its own colour.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.R;

/**
 * Keeps the colours of the feature introduction overlay that the developer options set; without
 * saved colours the app's blue, white and bright grey are used.
 */
public class IntroductionColorProvider {
    public static final String KEY_BACKGROUND = "introduction_background_color";
    public static final String KEY_PRIMARY_TEXT = "introduction_primary_text_color";
    public static final String KEY_SECONDARY_TEXT = "introduction_secondary_text_color";

    public final PreferencesHelper preferences;
    public final Context context;

    public IntroductionColorProvider(PreferencesHelper preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
    }

    public IntroductionColorSetting load() {
        // The resource colours are looked up on every load, even when all three keys are stored,
        // because they are passed as getInt's defaults.
        return new IntroductionColorSetting(
                preferences.getInt(KEY_BACKGROUND, context.getResources().getColor(R.color.jolo_hrs_blue)),
                preferences.getInt(KEY_PRIMARY_TEXT, context.getResources().getColor(R.color.white)),
                preferences.getInt(KEY_SECONDARY_TEXT, context.getResources().getColor(R.color.bright_grey)));
    }

    /**
     * Only a setting with all three colours is saved.
     */
    public boolean save(IntroductionColorSetting setting) {
        // If any colour is null, nothing is written and false is returned, so the colours saved
        // earlier stay as they were.
        if (!setting.isValid()) {
            return false;
        }
        preferences.putInt(KEY_BACKGROUND, setting.getBackgroundColor());
        preferences.putInt(KEY_PRIMARY_TEXT, setting.getPrimaryTextColor());
        preferences.putInt(KEY_SECONDARY_TEXT, setting.getSecondaryTextColor());
        return true;
    }
}
