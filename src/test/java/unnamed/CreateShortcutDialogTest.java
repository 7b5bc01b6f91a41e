package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.deeplink.DeepLinkActivity;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.searchresult.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateShortcutDialogTest {

    /** Job 65: "Create shortcut" on a result list pins a home-screen shortcut that repeats the search. */
    @Test
    public void pinsShortcutForSearch() throws Exception {
        Application app = StartedApp.start();
        // an app-to-app search link starts the search
        Intent search = new Intent(app, DeepLinkActivity.class).setAction(Intent.ACTION_MAIN)
                .putExtra("app2app", true).putExtra("location", "Cologne").putExtra("locationID", 1001)
                .putExtra("doubleRooms", 1).putExtra("nightCount", 2).putExtra("startSearch", true);
        Robolectric.buildActivity(DeepLinkActivity.class, search).setup();
        Robolectric.buildActivity(SideMenuActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent results = null;
        for (int i = 0; i < 100 && results == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            results = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        SearchResultActivity list = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(list).clickMenuItem(R.id.action_create_shortcut);
        ShadowLooper.idleMainLooper();
        CreateShortcutDialog dialog = (CreateShortcutDialog) list.getSupportFragmentManager().findFragmentByTag("CreateShortcutDialog");
        dialog.addNightsButton.performClick();
        dialog.positiveButton.performClick();
        ShadowLooper.idleMainLooper();

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Cologne", pinned.get(0).getShortLabel().toString());
        Intent intent = pinned.get(0).getIntent();
        assertEquals(DeepLinkActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("app2app", false));
        assertEquals(1001, intent.getIntExtra("locationID", 0));
        assertEquals(3, intent.getIntExtra("nightCount", 0));
    }
}
