/*
 * Tests pinning a search shortcut end to end. The test types a place on the home search mask, taps
 * the double-room add button and starts the search. It opens the result list from the started
 * intent and waits for its data. From the list's menu it opens CreateShortcutDialog, adds a night
 * and confirms. The pinned shortcut must point at DeepLinkActivity and, when followed through
 * DeepLinkActivityTest.searchOpenedBy, open a search for the resolved place and rooms.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.EditText;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.deeplink.DeepLinkActivity;
import com.garnolor.android.deeplink.DeepLinkActivityTest;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.search.SearchMaskFragment;
import com.garnolor.android.searchresult.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateShortcutDialogTest {

    /** "Create shortcut" after a typed search pins a shortcut that repeats the search: place, rooms and nights. */
    @Test
    public void pinsShortcutForSearch() throws Exception {
        Application app = StartedApp.start();
        // "Cologne" typed on the search mask, with one single and one double room
        SideMenuActivity home = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The search mask is the fragment in the home screen's fragment_wrapper container.
        SearchMaskFragment mask = (SearchMaskFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_wrapper);
        ((EditText) mask.getView().findViewById(R.id.locationEditText)).setText("Cologne");
        mask.getView().findViewById(R.id.searchDoubleAddButton).performClick();
        mask.getView().findViewById(R.id.searchMaskStartButton).performClick();
        // Idles the looper so the search started by the button has launched the result list before
        // that intent is read.
        ShadowLooper.idleMainLooper();
        Intent results = shadowOf(home).getNextStartedActivity();
        SearchResultActivity list = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        // Waits up to 100 rounds of 50 ms for the list's dataAvailable flag, so the menu item is
        // clicked only after results have loaded.
        for (int i = 0; i < 100 && !list.dataAvailable; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        shadowOf(list).clickMenuItem(R.id.action_create_shortcut);
        ShadowLooper.idleMainLooper();
        CreateShortcutDialog dialog = (CreateShortcutDialog) list.getSupportFragmentManager().findFragmentByTag("CreateShortcutDialog");
        // After this one tap on the add-nights button, the shortcut intent is expected to carry
        // nightCount 2.
        dialog.addNightsButton.performClick();
        dialog.positiveButton.performClick();
        ShadowLooper.idleMainLooper();

        // Exactly one shortcut must be pinned, and it is labelled with the typed place.
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Cologne", pinned.get(0).getShortLabel().toString());
        Intent intent = pinned.get(0).getIntent();
        assertEquals(DeepLinkActivity.class.getName(), intent.getComponent().getClassName());
        // The shortcut intent must carry the app2app extra set to true.
        assertTrue(intent.getBooleanExtra("app2app", false));
        assertEquals(2, intent.getIntExtra("nightCount", 0));

        // the shortcut searches the place that "Cologne" stood for, with the same rooms
        SearchParameter search = DeepLinkActivityTest.searchOpenedBy(app, intent).getParcelableExtra("searchParam");
        // The label keeps the typed text, while the replayed search must carry the resolved
        // location id 1001.
        assertEquals(1001, search.getLocation().locationId.intValue());
        assertEquals(1, search.getAdultCount());
        assertEquals(1, search.getRoomCount());
    }
}
