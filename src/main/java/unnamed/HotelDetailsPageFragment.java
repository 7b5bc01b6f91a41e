package unnamed;

/**
 * A page of the hotel detail pager (deal, offer, information, location).
 */
public interface HotelDetailsPageFragment {

    /**
     * Tracks the view of the page when it is selected; trackChanges tells that the search
     * changed since the page was last tracked.
     */
    void trackPageView(boolean trackChanges);
}
