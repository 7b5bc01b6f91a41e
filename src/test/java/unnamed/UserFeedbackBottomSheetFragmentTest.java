/*
 * Drives the feedback sheet in a bare FragmentActivity under Robolectric. The content is wrapped
 * by UserFeedbackBottomSheetFragment.wrapContent, and the sheet is requested with showIfNeeded
 * before the activity starts. A click on the satisfied button must then open the
 * SimpleDialogFragment tagged fragment_tag_playstore_dialog. Its positive button must start an
 * activity whose data is the store link for this package.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UserFeedbackBottomSheetFragmentTest {

    /** A satisfied guest is asked to rate the app and led to the store. */
    @Test
    public void satisfiedGuestIsLedToStore() throws Exception {
        Application app = StartedApp.start();
        // as the booking confirmation does while its view is created
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity host = controller.get();
        host.setContentView(UserFeedbackBottomSheetFragment.wrapContent(host, new FrameLayout(host), null));
        UserFeedbackBottomSheetFragment.showIfNeeded(host.getSupportFragmentManager());
        controller.start().resume().visible();
        // Robolectric runs posted main-thread work, such as fragment transactions, only when the
        // looper is idled. That is why each step below is followed by idling before its result is
        // looked up.
        ShadowLooper.idleMainLooper();
        host.findViewById(R.id.user_feedback_satisfied_button).performClick();
        ShadowLooper.idleMainLooper();
        SimpleDialogFragment ask = (SimpleDialogFragment) host.getSupportFragmentManager().findFragmentByTag("fragment_tag_playstore_dialog");
        assertNotNull(ask);
        ask.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        // The started intent is taken from the application's shadow; its data must be the market
        // link for this app's package.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }
}
