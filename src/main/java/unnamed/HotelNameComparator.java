/*
 * Orders hotel models by name in reverse locale-collation order, with null names after all named
 * hotels and two null names counted as equal.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.text.Collator;
import java.util.Comparator;

public class HotelNameComparator implements Comparator<SearchResultHotelModel> {
    public Collator collator;

    public HotelNameComparator() {
        // Collator for the default locale at construction time.
        this.collator = Collator.getInstance();
    }

    @Override
    public int compare(SearchResultHotelModel hotel1, SearchResultHotelModel hotel2) {
        String name1 = hotel1.getHotelName();
        String name2 = hotel2.getHotelName();
        if (name1 == null && name2 == null) {
            return 0;
        }
        if (name1 != null && name2 == null) {
            return -1;
        }
        if (name1 == null) {
            return 1;
        }
        int comparison = this.collator.compare(name1, name2);
        // The collator's sign is inverted, so where the collator ranks "Alpha" before "Beta", this
        // comparator puts "Beta" first.
        if (comparison < 0) {
            return 1;
        }
        if (comparison > 0) {
            return -1;
        }
        return 0;
    }
}
