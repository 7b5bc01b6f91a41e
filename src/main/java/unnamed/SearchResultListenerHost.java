/*
 * Narrows MembersInjector2 and its Callback2 to SearchResultActivity, adding no members of its
 * own.
 */
package unnamed;

import com.garnolor.android.searchresult.SearchResultActivity;

public interface SearchResultListenerHost extends MembersInjector2<SearchResultActivity> {

    public interface Callback2 extends MembersInjector2.Callback2<SearchResultActivity> {
    }
}
