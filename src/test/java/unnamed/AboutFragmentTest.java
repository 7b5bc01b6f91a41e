package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.appinfo.InformationActivity;

import androidx.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    /**
     * Builds a new activity on every call, so the entry's visibility follows the package manager
     * state at that moment.
     */
    public static Preference rateEntry(Application app) {
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AboutFragment about = (AboutFragment) activity.getSupportFragmentManager().findFragmentByTag("fgmt_settings");
        return about.findPreference(app.getString(R.string.Preference_Information_Rate));
    }

    /** The "Rate" entry shows only where a store app is installed, and opens the app's store page. */
    @Test
    public void rateEntryNeedsStore() throws Exception {
        Application app = StartedApp.start();
        assertFalse(rateEntry(app).isVisible());

        // A ResolveInfo with only a package and activity name is enough for the package manager
        // shadow to resolve the market intent.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "example.store";
        store.activityInfo.name = "example.store.DetailsActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())), store);
        // MarketIntentFactory.reset runs between the two lookups, so the second screen is built
        // from a reset factory after the store is registered.
        MarketIntentFactory.reset();
        Preference rate = rateEntry(app);
        assertTrue(rate.isVisible());
        rate.performClick();
        // The click must start an activity whose data string is exactly that market link.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }
}
