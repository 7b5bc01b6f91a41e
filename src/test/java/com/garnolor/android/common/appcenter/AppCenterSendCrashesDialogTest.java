package com.garnolor.android.common.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garnolor.android.StartedApp;
import com.garnolor.android.common.components.dialogs.TransparentDialogActivity;
import com.microsoft.appcenter.crashes.Crashes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import unnamed.CrashFileStorage;
import unnamed.CrashListener;
import unnamed.kWb;

@RunWith(RobolectricTestRunner.class)
public class AppCenterSendCrashesDialogTest {

    /** Job 63: the start turns crash reporting on; declining to send deletes the kept crash attachments. */
    @Test
    public void declineDeletesCrashAttachments() throws Exception {
        Application app = StartedApp.start();
        assertTrue(kWb.getStartedServices().contains(Crashes.class));
        assertTrue(Crashes.d(Crashes.getInstance()) instanceof CrashListener);

        File attachment = new File(CrashFileStorage.INSTANCE.getCrashDirectory(app), "crash-1.log");
        assertTrue(attachment.createNewFile());
        AppCenterSendCrashesDialog.Builder builder = new AppCenterSendCrashesDialog.Builder();
        builder.setTitle("The app stopped").setPositiveButtonText("Send").setNegativeButtonText("Don't send");
        TransparentDialogActivity host = Robolectric.buildActivity(TransparentDialogActivity.class,
                TransparentDialogActivity.createIntent(app, builder, "crashes")).setup().get();
        ShadowLooper.idleMainLooper();
        AppCenterSendCrashesDialog dialog = (AppCenterSendCrashesDialog) host.getSupportFragmentManager().findFragmentByTag("crashes");
        dialog.negativeButton.performClick();
        for (int i = 0; i < 40 && attachment.exists(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(!attachment.exists());
        assertEquals(0, CrashFileStorage.INSTANCE.getCrashDirectory(app).list().length);
        assertTrue(host.isFinishing());
    }
}
