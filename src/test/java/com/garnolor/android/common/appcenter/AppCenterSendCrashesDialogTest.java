/*
 * Checks that a crash file left from an earlier run makes the next start show the send-crashes
 * dialog. Pressing the dialog's negative button must then delete the file. The test writes the
 * file, starts the app and home screen, finds the dialog by the crash listener's tag, clicks the
 * button, and polls until the file is gone.
 */
package com.garnolor.android.common.appcenter;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.garnolor.android.StartedApp;
import com.garnolor.android.common.R;
import com.garnolor.android.home.SideMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import unnamed.CrashFileStorage;
import unnamed.CrashListener;

@RunWith(RobolectricTestRunner.class)
public class AppCenterSendCrashesDialogTest {

    /** After a crash, the next start asks whether to send the report; "Don't send" deletes its files. */
    @Test
    public void asksAfterCrashAndDeletesOnRefusal() throws Exception {
        // Written before StartedApp.start, so the check made during startup finds a crash to
        // report.
        File crash = new File(CrashFileStorage.INSTANCE.getCrashDirectory(RuntimeEnvironment.getApplication()), "last.txt");
        Files.write(crash.toPath(), "crash".getBytes("UTF-8"));
        StartedApp.start();
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Found only after the main looper idled, since the dialog is shown through posted work.
        AppCenterSendCrashesDialog dialog = (AppCenterSendCrashesDialog) activity.getSupportFragmentManager().findFragmentByTag(CrashListener.TAG);
        View refuse = dialog.getDialog().findViewById(R.id.dialog_button_negative);
        refuse.performClick();
        // Polls up to 50 times with 20 ms sleeps, about one second in total, and stops as soon as
        // the file is gone.
        for (int i = 0; i < 50 && crash.exists(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertFalse(crash.exists());
    }
}
