/*
 * Declares one operation that returns the deals matching a text query.
 */
package unnamed;

import com.garnolor.android.common.model.Deal;

import java.util.List;

public interface DealSearch {
   List<Deal> searchDeals(String query);
}
