/*
 * Checks the introduction colour chooser: a hex value typed and saved must close the screen and
 * come back as the stored background colour. The colour is read through a new
 * IntroductionColorProvider built on PreferencesHelper, so the value comes from storage and not
 * from the activity.
 */
package com.garnolor.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.IntroductionColorProvider;
import unnamed.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class IntroductionColorChooserActivityTest {

    /** A colour typed as hex is saved for the introduction overlay and the screen closes. */
    @Test
    public void savesTypedColour() throws Exception {
        Application app = StartedApp.start();
        IntroductionColorChooserActivity activity = Robolectric.buildActivity(IntroductionColorChooserActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.background_color_hex)).setText("ff336699");
        activity.findViewById(R.id.save_button).performClick();
        // Idles the main looper so that work posted by the save click runs before the finishing
        // state and the stored colour are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        int saved = new IntroductionColorProvider(new PreferencesHelper(app), app).load().getBackgroundColor();
        // The eight typed hex digits "ff336699" must come back as the int 0xff336699, so all four
        // bytes are kept, including the leading ff.
        assertEquals(0xff336699, saved);
    }
}
