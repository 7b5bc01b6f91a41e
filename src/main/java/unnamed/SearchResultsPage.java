/*
 * Page-view tracking event for a hotel search result list. The constructor copies search inputs
 * and result details out of a Bundle. populate later writes them into numbered props and eVars of
 * a TrackingEvent, then adds dimensions from a tracker built for the restored search parameters.
 * equals and hashCode combine superclass state with almost every field.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.components.filter.SortingSettings;

import java.util.Date;

public class SearchResultsPage extends OmnitureEvent {

	public final CustomDimensionsWriter tracker;
	public final SearchParams searchParams;

	public String locationId;
	public String locationName;

	public String locationCategory;

	public int locationSelectionType;

	public Date fromDate;

	public Date toDate;

	public int singleRoomCount;

	public int doubleRoomCount;

	public int childrenCount;

	public int searchResultCount;
	/**
	 * Kept in meters; populate converts it to kilometres for prop 15, and only when it is
	 * positive.
	 */
	public int searchResultRadius;

	public FilterSettings filterSettings;
	public SortingSettings.SortType sortType;
	public boolean resorted;
	public String changedSearchInput;


	/**
	 * Keys missing from the Bundle fall back to Bundle defaults: null for strings, 0 for ints and
	 * longs, false for booleans. So an absent "from" or "to" gives a Date at the epoch rather than
	 * null.
	 */
	public SearchResultsPage(Bundle data, CustomDimensionsWriter.Builder trackerBuilder) {
		super("SR:hotellist", "search_results", data);
		// Restored before the tracker is built, because the tracker builder takes these
		// parameters.
		searchParams = SearchParamsBundle.restoreSearchParams(data);
		tracker = trackerBuilder.build(searchParams);
		locationId = data.getString("locationID");
		locationName = data.getString("locationName");
		locationSelectionType = data.getInt("locationSelectionType");
		locationCategory = data.getString("locationCategoryType");
		fromDate = new Date(data.getLong("from"));
		toDate = new Date(data.getLong("to"));
		singleRoomCount = data.getInt("singleRoomAmount");
		doubleRoomCount = data.getInt("doubleRoomAmount");
		childrenCount = data.getInt("roomsForChildrenCount");
		searchResultCount = data.getInt("searchResultCount");
		searchResultRadius = data.getInt("searchResultRadius");
		filterSettings = (FilterSettings) data.getParcelable("filterSettings");
		sortType = (SortingSettings.SortType) data.getSerializable("sortingType");
		resorted = data.getBoolean("resorted");
		changedSearchInput = data.getString("changedSearchInput");
	}

	/**
	 * Mutates the given event and returns it. An eVar set to "D=cN" names prop N, so each such
	 * pair carries the same value. eVar 20 names prop 44 instead.
	 */
	@Override
	public TrackingEvent populate(Context context, TrackingEvent event) {

		// With no stored location name, neither prop 1 nor eVar 1 is written.
		if (locationName != null) {
			event.setEVar(1, "D=c1");
			event.setProp(1, locationName);
		}

		event.setProp(2, String.valueOf(searchResultCount));
		event.setEVar(2, "D=c2");

		// Null and empty inputs are both skipped, so prop 9 is written only for non-empty text.
		if (!TextUtils.isEmpty(changedSearchInput)) {
			event.setProp(9, changedSearchInput);
		}

		event.setEVar(15, "D=c15");
		// A radius of 0 or below, including a Bundle without the key, is reported as "-1". A
		// positive radius goes through metersToKm first.
		if (searchResultRadius > 0) {
			event.setProp(15, "" + SearchParamUtils.metersToKm(searchResultRadius));
		} else {
			event.setProp(15, "" + -1);
		}

		// With no filter settings the count is reported as 0, the same value getFilterCount
		// returns.
		event.setProp(16, "" + ((filterSettings != null) ? filterSettings.getActiveFilterCount() : 0));
		event.setEVar(16, "D=c16");

		final String sortTypeString = SearchParamUtils.sortTypeToString(sortType);
		event.setEVar(21, "D=c21");
		event.setProp(21, sortTypeString);


		// Unlike prop 16, filterSettings is passed on here even when null, and no eVar is paired
		// with prop 22.
		event.setProp(22, SearchParamUtils.filterToString(filterSettings));


		if (locationId != null) {
			event.setEVar(24, "D=c24");
			event.setProp(24, "" + locationId);
		}

		// Prop 31 is always the constant "1" on this page.
		event.setEVar(31, "D=c31");
		event.setProp(31, "1");

		// price range, "max" when no upper limit is set
		event.setEVar(20, "D=c44");
		// startPrice takes the filter's maximum price and maxPrice its minimum, so prop 44 reads
		// minimum:maximum. The minimum becomes "min" unless it is positive. The maximum becomes
		// "max" when it is 0 or equals the currency's ceiling. Example: minimum 50 and maximum 200
		// give "50:200"; no filter settings give "min:max".
		int startPrice = (filterSettings != null ? filterSettings.getMaxPrice() : 0);
		int maxPrice;
		maxPrice = (filterSettings != null ? filterSettings.getMinPrice() : 0);
		String priceString = maxPrice > 0 ? maxPrice + ":" : "min:";

		// Because of short-circuit evaluation, the currency ceiling is looked up only when
		// startPrice is non-zero.
		if (startPrice != 0 && startPrice != CountryCurrencyMapper.getCurrencyMaxValue(context,
			AppSettings.requireInstance().getCurrency())) {
			priceString += startPrice;
		} else {
			priceString += "max";
		}

		event.setProp(44, priceString);

        // Computed on every call, though it is used only when locationCategory is empty.
        final String searchSource = SearchParamUtils.searchSourceName(locationSelectionType);

        // search source: location category if present, else the selection type
        if (!TextUtils.isEmpty(locationCategory)) {
            event.setProp(43, locationCategory);
            event.setEVar(43, "D=c43");
            // Only the category branch appends "event19" to the events already on the event; the
            // selection-type branch adds no event.
            event.setEvents(SearchParamUtils.appendCsv(event.getEvents(), "event19"));

        } else if (!TextUtils.isEmpty(searchSource)) {
            event.setProp(43, searchSource);
            event.setEVar(43, "D=c43");

        }

		// Tracker dimensions are written after all page props, using the search parameters the
		// tracker was built with.
		tracker.writeDimensions(event);

		return event;
	}

    public int getFilterCount() {
        return (filterSettings != null ? filterSettings.getActiveFilterCount() : 0);
    }

	public boolean isResorted() {
		return resorted;
	}

	public boolean isSearchParamsFiltered() {
		return searchParams.isFiltered();
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Superclass state must match before any field here is compared. locationCategory plays no
		// part in equals or hashCode, so pages that differ only in category are equal.
		if (!super.equals(obj)) {
			return false;
		}
		if (!(obj instanceof SearchResultsPage)) {
			return false;
		}

		SearchResultsPage other = (SearchResultsPage) obj;
		if (changedSearchInput == null) {
			if (other.changedSearchInput != null) {
				return false;
			}
		} else if (!changedSearchInput.equals(other.changedSearchInput)) {
			return false;
		}
		if (childrenCount != other.childrenCount) {
			return false;
		}
		if (doubleRoomCount != other.doubleRoomCount) {
			return false;
		}
		if (filterSettings == null) {
			if (other.filterSettings != null) {
				return false;
			}
		} else if (!filterSettings.equals(other.filterSettings)) {
			return false;
		}
		if (fromDate == null) {
			if (other.fromDate != null) {
				return false;
			}
		} else if (!fromDate.equals(other.fromDate)) {
			return false;
		}
		if (locationId == null) {
			if (other.locationId != null) {
				return false;
			}
		} else if (!locationId.equals(other.locationId)) {
			return false;
		}
		if (locationName == null) {
			if (other.locationName != null) {
				return false;
			}
		} else if (!locationName.equals(other.locationName)) {
			return false;
		}
		if (locationSelectionType != other.locationSelectionType) {
			return false;
		}
		if (resorted != other.resorted) {
			return false;
		}
		if (searchResultCount != other.searchResultCount) {
			return false;
		}
		if (searchResultRadius != other.searchResultRadius) {
			return false;
		}
		if (singleRoomCount != other.singleRoomCount) {
			return false;
		}
		if (sortType != other.sortType) {
			return false;
		}
		if (toDate == null) {
			if (other.toDate != null) {
				return false;
			}
		} else if (!toDate.equals(other.toDate)) {
			return false;
		}
		if (searchParams == null) {
			if (other.searchParams != null) {
				return false;
			}
		} else if (!searchParams.equals(other.searchParams)) {
			return false;
		}

		return true;
	}

	/**
	 * Uses the same fields as equals in the multiply-by-31 scheme, so equal pages get equal
	 * hashes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((changedSearchInput == null) ? 0 : changedSearchInput.hashCode());
		result = prime * result + childrenCount;
		result = prime * result + doubleRoomCount;
		result = prime * result + ((filterSettings == null) ? 0 : filterSettings.hashCode());
		result = prime * result + ((fromDate == null) ? 0 : fromDate.hashCode());
		result = prime * result + ((locationId == null) ? 0 : locationId.hashCode());
		result = prime * result + ((locationName == null) ? 0 : locationName.hashCode());
		result = prime * result + locationSelectionType;
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false.
		result = prime * result + (resorted ? 1231 : 1237);
		result = prime * result + searchResultCount;
		result = prime * result + searchResultRadius;
		result = prime * result + singleRoomCount;
		result = prime * result + ((sortType == null) ? 0 : sortType.hashCode());
		result = prime * result + ((toDate == null) ? 0 : toDate.hashCode());
		result = prime * result + ((searchParams == null) ? 0 : searchParams.hashCode());
		return result;
	}


	@Override
	public String toString() {
		return "OmniturePageViewHotelList [locationId=" + locationId + ", locationName=" + locationName + ", "
			+ "locationSelectionType="
			+ locationSelectionType + ", " + "locationCategory=" + locationCategory + ", " + "fromDate=" + fromDate
			+ ", toDate=" + toDate + ", " + "singleRoomCount=" + singleRoomCount + ", " + "doubleRoomCount="
			+ doubleRoomCount
			+ ", childrenCount=" + childrenCount + ", " + "searchResultCount=" + searchResultCount + ", "
			+ "searchResultRadius=" + searchResultRadius + ", " + "filterSettings=" + filterSettings + ", sortType="
			+ sortType + ", " + "resorted=" + resorted + ", " + "changedSearchInput=" + changedSearchInput + ", "
			+ "getOmnitureSite()=" + getOmnitureSite() + ", " + "searchParamsDataModel=" + searchParams + ", "
			+ "getOmnitureHierarchy()=" + getOmnitureHierarchy() + "]";
	}
}
