/*
 * Tests for the information screen. Each test starts a fresh app and builds the screen through its
 * full lifecycle. It finds the AboutFragment by its tag, clicks preferences, and checks the next
 * activity start Robolectric recorded. The second test follows the chain of screens by building
 * each one from the intent the previous screen started.
 */
package com.garnolor.android.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.appinfo.InformationTextActivity;
import com.garnolor.android.hrsdeals.DealActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AboutFragment;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    /** The information screen lists its entries; the terms entry opens the legal text. */
    @Test
    public void termsEntryOpensLegalText() throws Exception {
        Application app = StartedApp.start();
        // setup() runs create, start, postCreate, resume and visible.
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        // Runs posted work, such as the fragment's transaction, so findFragmentByTag can find the
        // fragment.
        ShadowLooper.idleMainLooper();
        AboutFragment about = (AboutFragment) activity.getSupportFragmentManager().findFragmentByTag("fgmt_settings");
        // The preference's key is the text of this string resource, so it is looked up through the
        // app's resources.
        about.findPreference(app.getString(R.string.Preference_Information_TermsAndConditions)).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InformationTextActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default shows a missing extra. View type 0 is the terms, the same value
        // InformationTextActivityTest uses for them.
        assertEquals(0, next.getIntExtra("extraNameViewType", -1));
    }

    /** Five taps on the version open the advanced information, whose long press leads to the deals. */
    @Test
    public void fiveVersionTapsOpenAdvancedInformation() throws Exception {
        Application app = StartedApp.start();
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AboutFragment about = (AboutFragment) activity.getSupportFragmentManager().findFragmentByTag("fgmt_settings");
        androidx.preference.Preference version = about.findPreference(app.getString(R.string.Preference_Information_Version));
        // getNextStartedActivity consumes each start, so a null after four taps proves nothing
        // started yet; only the fifth tap opens the screen.
        for (int i = 0; i < 4; i++) {
            version.performClick();
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        version.performClick();
        Intent advanced = shadowOf(app).getNextStartedActivity();
        assertEquals(AdvancedInformationActivity.class.getName(), advanced.getComponent().getClassName());

        // Built from the recorded intent so its extras reach the advanced screen.
        AdvancedInformationActivity info = Robolectric.buildActivity(AdvancedInformationActivity.class, advanced).setup().get();
        info.findViewById(R.id.info_default_image).performLongClick();
        Intent offer = shadowOf(app).getNextStartedActivity();
        AdvancedDealsOfferActivity offerActivity = Robolectric.buildActivity(AdvancedDealsOfferActivity.class, offer).setup().get();
        offerActivity.findViewById(R.id.explore_now_button).performClick();
        // Runs work posted by the click before the deal screen's start is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(DealActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
