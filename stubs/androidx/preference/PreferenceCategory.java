// Stand-in for androidx.preference.PreferenceCategory (AndroidX preference): a titled group of preferences.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class PreferenceCategory extends PreferenceGroup {
    public PreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.preferenceCategoryStyle);
    }

    @Override
    public boolean isEnabled() {
        // Preference.performClick reads the enabled field rather than this, so a category row
        // still handles taps here, unlike AndroidX.
        return false;
    }
}
