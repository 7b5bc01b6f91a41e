/*
 * Extends TeaserView, so one listener handles both deal taps and opening all deals.
 */
package unnamed;

import com.garnolor.android.common.model.Deal;

/**
 * What a deal of the teaser does: a tap opens the hotel, a long tap shares the deal, and the row
 * for more deals opens them all.
 */
public interface TeaserCallbacks extends TeaserView {
    void onDealClicked(Deal deal);

    void onDealOpened(Deal deal);
}
