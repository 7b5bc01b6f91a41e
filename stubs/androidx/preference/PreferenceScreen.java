// Stand-in for androidx.preference.PreferenceScreen (AndroidX preference): the top group of a preference
// screen.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A tap on a nested screen's row does nothing here; AndroidX asks the manager's navigate-to-screen
 * listener to open that screen.
 */
public final class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.preferenceScreenStyle);
    }
}
