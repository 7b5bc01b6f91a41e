/*
 * A BaseRequest whose value type maps search change types to strings, keeping the
 * SearchInputChangeManager given at construction.
 */
package unnamed;

import com.garnolor.android.search.SearchInputChangeManager;

import java.util.HashMap;

public class SearchChangeHolder extends BaseRequest<HashMap<SearchInputChangeManager.SearchChangeType, String>> {
    public final SearchInputChangeManager changeManager;

    public SearchChangeHolder(SearchInputChangeManager changeManager) {
        super();
        this.changeManager = changeManager;
    }
}
