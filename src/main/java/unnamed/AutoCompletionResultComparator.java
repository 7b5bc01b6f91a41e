/*
 * Orders results by one boolean, whether the result is a hotel; false sorts before true, so
 * locations come first, and two results of the same kind compare equal.
 */
package unnamed;

import com.garnolor.android.common.model.autocompletion.AutoCompletionHotel;
import com.garnolor.android.common.model.autocompletion.AutoCompletionResult;

import java.util.Comparator;

/**
 * Puts the suggested locations before the suggested hotels. Entries of one kind keep the order of
 * the service (the sort is stable).
 */
public class AutoCompletionResultComparator implements Comparator<AutoCompletionResult> {

    @Override
    public int compare(AutoCompletionResult first, AutoCompletionResult second) {
        // A location against a hotel gives Boolean.compare(false, true), a negative number.
        return Boolean.compare(first instanceof AutoCompletionHotel, second instanceof AutoCompletionHotel);
    }
}
