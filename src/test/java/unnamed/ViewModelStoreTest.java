/*
 * Checks that ViewModelFactory creates only classes with an exact entry in its provider map, and
 * that it otherwise fails with an IllegalStateException naming the simple class. Also checks that
 * ResourceRegistry clears a view model when another is put under its key, or when releaseAll
 * empties the store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** Screens' view models: made by the injected providers, kept per key, cleared when dropped. */
public class ViewModelStoreTest {

    static class Counting extends ViewModel {
        /**
         * Counts onCleared calls, so the test can tell which instance was cleared and how often.
         */
        int cleared;

        @Override
        public void onCleared() {
            cleared++;
        }
    }

    static class Other extends Counting {
    }

    @Test
    public void factoryMakesOnlyRegisteredClassesAndStoreClearsWhatItDrops() {
        Map<Class<? extends ViewModel>, Provider4<ViewModel>> creators = new HashMap<>();
        creators.put(Counting.class, Counting::new);
        ViewModelFactory factory = new ViewModelFactory(creators);

        Counting made = factory.create(Counting.class);
        try {
            factory.create(Other.class);
            fail("a subclass of a registered class has no provider");
        } catch (IllegalStateException expected) {
            assertEquals("There is no provider for Other", expected.getMessage());
        }

        ResourceRegistry store = new ResourceRegistry();
        Counting replacement = new Counting();
        store.put("search", made);
        store.put("search", replacement);
        // Putting replacement under search cleared made once; replacement itself stays uncleared
        // until releaseAll.
        assertEquals(1, made.cleared);
        assertSame(replacement, store.get("search"));

        store.releaseAll();
        assertEquals(1, replacement.cleared);
        assertEquals(null, store.get("search"));
    }
}
