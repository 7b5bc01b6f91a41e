/*
 * Follows one destination from typing to the recent searches. On the home screen it clicks the
 * location field, types a prefix and waits for the suggestions fragment to fill from the
 * autocompletion service. Picking the first row puts its name in the field, and the search button
 * starts an activity whose search parameter holds that location. A second home screen then opens
 * the suggestions again, and its history adapter must list the picked city first, so the pick
 * outlives the first activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.model.autocompletion.DestinationItem;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.myhrs.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocationSuggestionsFragmentTest {

    /** Typing asks the autocompletion service; the picked city is searched and kept as a recent search. */
    @Test
    public void suggestsDestinationsAndKeepsThePickedOne() throws Exception {
        StartedApp.start();
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        EditText location = activity.findViewById(R.id.locationEditText);
        // Clicking the field brings up the suggestions fragment, and the idle lets it attach
        // before text is typed.
        location.performClick();
        ShadowLooper.idleMainLooper();
        location.setText("Ber");
        // The suggestions fragment lives in the child manager of the fragment in fragment_wrapper,
        // tagged with its simple class name.
        LocationSuggestionsFragment suggestions = (LocationSuggestionsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_wrapper).getChildFragmentManager()
                .findFragmentByTag(LocationSuggestionsFragment.class.getSimpleName());
        // Suggestions come back after the text change, so the adapter is polled until it has a
        // row.
        assertTrue(SignedIn.waitUntil(() -> suggestions.suggestionAdapter.getCount() > 0));
        DestinationItem berlin = (DestinationItem) suggestions.suggestionAdapter.getItem(0);
        assertEquals("Berlin", berlin.getDisplayName());

        // ListView item positions count header views first, so the first suggestion sits at the
        // header count, not at 0.
        suggestions.suggestionList.performItemClick(null, suggestions.suggestionList.getHeaderViewsCount(), 0);
        ShadowLooper.idleMainLooper();
        assertEquals("Berlin", location.getText().toString());
        activity.findViewById(R.id.searchMaskStartButton).performClick();
        ShadowLooper.idleMainLooper();
        // The shadow of this activity returns intents it started, and here that is the search
        // started by the button.
        Intent started = shadowOf(activity).getNextStartedActivity();
        SearchParameter parameter = started.getParcelableExtra("searchParam");
        assertEquals("Berlin", parameter.getLocation().locationName);

        // A new home screen shows that the history was stored, not only kept in the first
        // activity's memory.
        SideMenuActivity next = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        next.findViewById(R.id.locationEditText).performClick();
        ShadowLooper.idleMainLooper();
        LocationSuggestionsFragment history = (LocationSuggestionsFragment) next.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_wrapper).getChildFragmentManager()
                .findFragmentByTag(LocationSuggestionsFragment.class.getSimpleName());
        // The history adapter is separate from the suggestion adapter, and its first entry must be
        // the newest pick.
        assertEquals("Berlin", history.historyAdapter.getItem(0).getDisplayName());
    }
}
