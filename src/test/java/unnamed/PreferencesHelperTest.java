/*
 * Checks that PreferencesHelper keeps values per named group. A factory-made helper for "search"
 * writes a string and a double, a second helper on the same group reads them back, and the
 * default-group helper does not see them. A removal through one instance must be visible through
 * the other.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The store behind the push tracking extra and the saved search state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsValuesPerGroupAndDoublesExactly() {
        // The factory and the direct constructor must reach the same group for the same name,
        // which the reads below rely on.
        PreferencesHelper helper = new PreferencesHelper.PreferencesHelperFactory(context).create("search");
        helper.putString("acc_tracking", "campaign=1");
        helper.putDouble("latitude", 52.520008);

        PreferencesHelper again = new PreferencesHelper(context, "search");
        assertEquals("campaign=1", again.getString("acc_tracking", ""));
        // A delta of 0 demands the very same double, so any storage path that loses precision
        // would fail here.
        assertEquals(52.520008, again.getDouble("latitude", 0), 0);
        // A key that was never written returns the supplied default, 1.5 here.
        assertEquals(1.5, again.getDouble("missing", 1.5), 0);
        // The single-argument constructor uses a different group, which must not contain the key
        // written to "search".
        assertFalse(new PreferencesHelper(context).contains("acc_tracking"));

        again.remove2("acc_tracking");
        // Removing through one instance is visible through the other, so both read the same stored
        // group.
        assertFalse(helper.contains("acc_tracking"));
    }
}
