package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Page view for when a failed search has occurred
 */
public class OmniturePageViewFailedSearch extends OmnitureEvent {

	public OmniturePageViewFailedSearch(Bundle extras) {
		super("SR:failed search", "search_results", extras);
	}
	
	/**
	 * Adds the failed search event to the event list
	 */
	@Override
	public TrackingEvent populate(Context context, TrackingEvent event) {
		String currentEvents = event.getEvents();
		event.setEvents(SearchParamUtils.appendCsv(currentEvents, "event20"));
		return event;
	}
	
	@Override
    public String toString() {
        return "OmniturePageViewFailedSearch ["
            + "getOmnitureSite()=" + getOmnitureSite2() + ", "
            + "getOmnitureHierarchy()=" + getOmnitureHierarchy2() + "]";
    }
}
