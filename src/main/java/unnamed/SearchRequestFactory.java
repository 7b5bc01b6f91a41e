/*
 * Builds a SearchParams request from the user's search parameters plus the given minimum price,
 * filter settings and initial-search flag.
 */
package unnamed;

import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.search.SearchParameter;

import java.util.Calendar;
import java.util.Date;

public final class SearchRequestFactory {

    public static SearchParams createRequest(SearchParameter searchParameter, Integer minPrice, FilterSettings filterSettings, boolean isInitialSearch) {

        Calendar arrivalCalendar = searchParameter.getArrival();
        // A missing arrival or departure calendar becomes a null Date rather than an error.
        Date arrival = arrivalCalendar != null ? arrivalCalendar.getTime() : null;
        Calendar departureCalendar = searchParameter.getDeparture();
        Date departure = departureCalendar != null ? departureCalendar.getTime() : null;
        int numberOfGuests = searchParameter.getGuestCount();
        int numberOfRooms = searchParameter.getRoomCount();
        // Unassigned children are counted apart from the total on the next line; getChildren()
        // must not be null, since size() is called on it.
        int numberOfUnassignedChildren = ChildAccommodationUtils.countUnassigned(searchParameter.getChildren());
        int numberOfChildren = searchParameter.getChildren().size();

        return new SearchParams(isInitialSearch, arrival, departure, numberOfGuests, numberOfRooms, numberOfUnassignedChildren, numberOfChildren, minPrice, filterSettings);
    }

}
