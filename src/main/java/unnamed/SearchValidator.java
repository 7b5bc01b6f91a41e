/*
 * validate returns the first failing check in a fixed order: rooms, dates, children, room limit,
 * night limit. An input with several faults therefore reports only the earliest. trackSearchInput
 * turns each input into a string and records it under its SearchChangeType.
 */
package unnamed;

import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.search.SearchParameterLocation;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;
import com.garnolor.android.search.SearchInputChangeManager;
import com.garnolor.android.search.SearchInputChangeManager.SearchChangeType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Checks the search input before a search starts, and records it so that the next search can
 * tell what the user changed.
 */
public class SearchValidator {

    // longer stays are booked through the hotline
    public static final int MAX_NIGHTS = 30;
    // more rooms are a group request
    public static final int MAX_ROOMS = 9;

    /**
     * -1 when the input is valid; else 0 no room, 1 more than MAX_NIGHTS nights, 2 more than
     * MAX_ROOMS rooms, 3 arrival in the past or departure not after arrival, or the child
     * accommodation error 11 to 15.
     */
    public int validate(int singleRooms, int doubleRooms, Calendar arrival, Calendar departure, List<HRSHotelChildAccommodationCriterion> children) {
        // Checked first, so zero rooms gives 0 even when the dates are missing.
        if (singleRooms + doubleRooms <= 0) {
            return 0;
        }
        if (arrival == null || departure == null) {
            return 3;
        }
        Calendar today = CalendarWrapper.startOfDay(Calendar.getInstance());
        // startOfDay gets clones, which leaves the caller's calendars unchanged. Comparing whole
        // days lets an arrival earlier today still count as today.
        Calendar arrivalDay = CalendarWrapper.startOfDay((Calendar) arrival.clone());
        // A departure on the arrival day fails, since departure must be strictly after arrival.
        if (arrivalDay.before(today) || !CalendarWrapper.startOfDay((Calendar) departure.clone()).after(arrivalDay)) {
            return 3;
        }
        int childError = ChildAccommodationUtils.getChildCheckError(singleRooms, doubleRooms, null, children);
        // 10 is the helper's pass value; any other code is returned unchanged.
        if (childError != 10) {
            return childError;
        }
        // Checked after the child check, so 10 rooms with a child error report the child code, not
        // 2.
        if (singleRooms + doubleRooms > MAX_ROOMS) {
            return 2;
        }
        // Uses the times as given, not rounded to days. 30 nights pass, and 31 give 1.
        if (CalendarWrapper.daysBetween(arrival.getTime(), departure.getTime()) > MAX_NIGHTS) {
            return 1;
        }
        return -1;
    }

    /**
     * Records the input of the search that starts now in the change manager.
     */
    public void trackSearchInput(SearchInputChangeManager changeManager, SearchParameterLocation location, String locationInput, Calendar arrival, Calendar departure, Integer singleRooms, Integer doubleRooms, int childCount, FilterSettings filterSettings) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String searchTerm = locationInput;
        if (location != null && location.locationId != null) {
            // For example, the text Paris with locationId 7 records Paris|7, so a different place
            // behind the same text counts as a change.
            searchTerm = locationInput + "|" + location.locationId;
        }
        changeManager.recordChange(SearchChangeType.SEARCH_TERM, searchTerm);
        // Locale.US keeps the yyyy-MM-dd digits in ASCII on any device; a null date records null.
        changeManager.recordChange(SearchChangeType.DATE_OF_ARRIVAL, arrival != null ? dateFormat.format(arrival.getTime()) : null);
        changeManager.recordChange(SearchChangeType.DATE_OF_DEPARTURE, departure != null ? dateFormat.format(departure.getTime()) : null);
        // String.valueOf of a null Integer records the text null, not a null value.
        changeManager.recordChange(SearchChangeType.SINGLE_ROOMS, String.valueOf(singleRooms));
        changeManager.recordChange(SearchChangeType.DOUBLE_ROOMS, String.valueOf(doubleRooms));
        changeManager.recordChange(SearchChangeType.NUMBER_OF_CHILDREN, String.valueOf(childCount));
        changeManager.recordChange(SearchChangeType.FILTER, filterSettings != null ? String.valueOf(filterSettings.hashCode()) : null);
    }
}
