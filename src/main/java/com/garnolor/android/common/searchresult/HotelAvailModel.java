/*
 * Exposes a hotel search result, held in the fields of BaseHotelAvailModel, under the names the
 * result screens use. It adds two fields of its own, newSearch and roomCount, which onModelCopied
 * carries onto the model it is given. getMapBounds derives the map area from the hotels'
 * coordinates, and getMapZoomLevel derives a zoom level from that area.
 */
package com.garnolor.android.common.searchresult;

import com.garnolor.android.common.model.GeoPositionWithCountry;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Date;

/**
 * The result of one hotel search as the result screens read it: the hotels, their counts, the
 * price limit of a company profile and the map area they cover.
 */
public class HotelAvailModel extends BaseHotelAvailModel {
	/**
	 * Kept fixed so serialized models stay readable. Changing it makes instances stored earlier
	 * fail to deserialize.
	 */
	public static final long serialVersionUID = 2986330577063113410L;

	/**
	 * True for the result of a search the user started; the list scrolls to the top and tracks it
	 * once, then clears the flag.
	 */
	public boolean newSearch;
	/**
	 * Not read from the base fields; it only changes through setRoomCount, direct assignment or
	 * onModelCopied.
	 */
	public int roomCount;

	@Override
	public void onModelCopied(final HotelAvailModel newModel) {
		// Only this class's own fields are copied here. A field added to this class must be copied
		// here too, or copies lose it.
		newModel.newSearch = newSearch;
		newModel.roomCount = roomCount;
	}

	public HotelAvailModel copy() {
		return toHotelAvailModel();
	}

	public ArrayList<SearchResultHotelModel> getHotels() {
		// The list itself is returned, so changes made by the caller change the model.
		return offerViews;
	}

	/**
	 * How many hotels of the list match all search criteria; they come first.
	 */
	public int getMatchingHotelCount() {
		return offerCountMatchingSearch;
	}

	public int getHotelCount() {
		return totalOfferCount;
	}

	public int getResultCount() {
		// A null list counts as zero results.
		return offerViews != null ? offerViews.size() : 0;
	}

	public String getSearchId() {
		return traceId;
	}

	public int getRoomCount() {
		return roomCount;
	}

	public void setRoomCount(final int roomCount) {
		this.roomCount = roomCount;
	}

	public Date getArrivalDate() {
		return getFromDate();
	}

	public Date getDepartureDate() {
		return getToDate();
	}

	public String getLocationName() {
		return targetLocationName;
	}

	public double getCiPriceLimit() {
		return priceLimitCustomerAmount;
	}

	public String getCiPriceLimitCurrency() {
		return priceLimitCustomerCurrency;
	}

	/**
	 * How many hotels lie within the price limit of the company profile; -1 without a limit.
	 */
	public int getCiPriceLimitHotelCount() {
		return priceLimitDividerIndex;
	}

	public boolean isBreakfastIncluded() {
		return priceLimitIncludingBreakfast;
	}

	/**
	 * A partial result is one the server is still completing.
	 */
	public boolean isPartial() {
		return intermediateResult;
	}

	public boolean isNewSearch() {
		return newSearch;
	}

	public void setNewSearch(final boolean newSearch) {
		this.newSearch = newSearch;
	}

	public GeoPositionWithCountry getMapCenter() {
		return targetLocationGeoPosition;
	}

	/**
	 * The smallest area holding every hotel with coordinates; null when none has any.
	 */
	public LatLngBounds getMapBounds() {
		// NaN marks a side not yet set, so the first hotel with coordinates sets all four sides
		// and later hotels widen them. Hotels at (48.1, 11.5) and (48.2, 11.4) give south 48.1,
		// north 48.2, west 11.4 and east 11.5.
		double south = Double.NaN, west = Double.NaN, north = Double.NaN, east = Double.NaN;
		if (offerViews != null) {
			for (final SearchResultHotelModel hotel : offerViews) {
				if (hotel.hasCoordinates()) {
					south = Double.isNaN(south) ? hotel.latitude : Math.min(south, hotel.latitude);
					north = Double.isNaN(north) ? hotel.latitude : Math.max(north, hotel.latitude);
					west = Double.isNaN(west) ? hotel.longitude : Math.min(west, hotel.longitude);
					east = Double.isNaN(east) ? hotel.longitude : Math.max(east, hotel.longitude);
				}
			}
		}
		// South stays NaN only when no hotel had coordinates, so checking it alone is enough.
		if (Double.isNaN(south)) {
			return null;
		}
		// West and east are the plain minimum and maximum longitudes. Hotels at 179 and -179
		// therefore give west -179 and east 179.
		return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
	}

	/**
	 * The map zoom level at which the bounds of the hotels fit the screen: each level halves the
	 * span shown, from the whole world (360 degrees) at level 0. Null without hotel coordinates.
	 */
	public Integer getMapZoomLevel() {
		final LatLngBounds bounds = getMapBounds();
		if (bounds == null) {
			return null;
		}
		// The larger of the two spans decides, because the wider extent is the one that has to
		// fit.
		final double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
				bounds.northeast.longitude - bounds.southwest.longitude);
		// A single hotel, or several at one point, gives a span of 0. That would make the
		// logarithm below infinite, so the closest level is used instead.
		if (span <= 0) {
			return MAX_ZOOM_LEVEL;
		}
		// This is log2(360 / span), rounded down so the bounds still fit. A span of 1 degree gives
		// about 8.49, so level 8; a span of 0.1 gives about 11.81, so level 11.
		final int zoom = (int) Math.floor(Math.log(360.0 / span) / Math.log(2));
		// The level is clamped to 2..15. A span of 200 degrees gives level 0, which becomes 2.
		return Math.max(MIN_ZOOM_LEVEL, Math.min(MAX_ZOOM_LEVEL, zoom));
	}

	private static final int MIN_ZOOM_LEVEL = 2;
	private static final int MAX_ZOOM_LEVEL = 15;
}
