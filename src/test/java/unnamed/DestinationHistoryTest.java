/*
 * Checks the recent-destination history that is stored through AppPreferences. Destinations go in
 * through addIfValid and are read back as display names in getItems order. One test overfills the
 * history, re-adds an entry and adds one with id 0, then expects the same five names from this
 * history and from a new one on the same preferences, so the list must persist. The other test
 * checks that two hotels with different codes and no chain stay separate entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.garnolor.android.common.model.autocompletion.AutoCompletionHotel;
import com.garnolor.android.common.model.autocompletion.AutoCompletionLocation;
import com.garnolor.android.common.model.autocompletion.DestinationItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The recent searches that the destination suggestions show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DestinationHistoryTest {

    /**
     * Builds a city suggestion with only a name and a location id, the two fields the history test
     * varies.
     */
    private static AutoCompletionLocation location(String name, int locationId) {
        AutoCompletionLocation location = new AutoCompletionLocation();
        location.setLocationName(name);
        location.setLocationId(locationId);
        return location;
    }

    /**
     * Maps the history's items to their display names in the order getItems returns, which the
     * assertions treat as newest first.
     */
    private static List<String> names(DestinationHistory history) {
        List<String> names = new ArrayList<>();
        for (DestinationItem item : history.getItems()) {
            names.add(item.getDisplayName());
        }
        return names;
    }

    /** Five destinations are kept, newest first; a repeated one moves to the front, one without ids is not kept. */
    @Test
    public void keepsTheFiveNewestDestinations() {
        // Both history instances share this preferences object, which is what lets the second
        // instance see the first one's entries.
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        DestinationHistory history = new DestinationHistory(preferences);
        // Six cities go into a five-slot history, so City1, the oldest, falls out and the order is
        // City6, City5, City4, City3, City2.
        for (int i = 1; i <= 6; i++) {
            history.addIfValid(location("City" + i, i));
        }
        // A repeated location is moved to the front instead of being added twice, giving City3,
        // City6, City5, City4, City2.
        history.addIfValid(location("City3", 3));
        // A location id of 0 counts as having no id, so this entry is rejected and the list stays
        // as it was.
        history.addIfValid(location("Nowhere", 0));

        List<String> expected = Arrays.asList("City3", "City6", "City5", "City4", "City2");
        assertEquals(expected, names(history));
        // A fresh DestinationHistory reads the same order from preferences, so every add must
        // write through.
        assertEquals(expected, names(new DestinationHistory(preferences)));
    }

    /** Two hotels of no chain are two destinations. */
    @Test
    public void keepsHotelsWithoutChain() {
        DestinationHistory history = new DestinationHistory(AppPreferences.getInstance(RuntimeEnvironment.getApplication()));
        // The two hotels differ only in hotelCode and have no chain set, so the history must not
        // merge them.
        for (String code : new String[] {"100101", "100102"}) {
            AutoCompletionHotel hotel = new AutoCompletionHotel();
            hotel.hotelCode = code;
            hotel.displayName = code;
            history.addIfValid(hotel);
        }
        // Only the first two entries are compared; newest first puts "100102" ahead of "100101".
        assertEquals(Arrays.asList("100102", "100101"), names(history).subList(0, 2));
    }
}
