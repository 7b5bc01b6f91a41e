/*
 * Plain holder for what a map screen needs: the hotels, three geo positions, the bounds, a zoom
 * level, a maximum distance and a POI id, filled through setters or public fields. setHotels
 * copies a list typed as the base class and narrows each entry to SearchResultHotelModel.
 * getHotels and getHitList return that same list.
 */
package com.garnolor.android.common.searchresult;

import com.garnolor.android.common.model.GeoPositionWithCountry;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * What a map screen shows: the hotels of a result (its hit list), the searched place and the
 * area to open the map on. It travels between screens through HotelMapHolder.
 */
public class HotelMapModel {

	/**
	 * Starts empty, not null, so readers can iterate before setHotels runs.
	 */
	public ArrayList<SearchResultHotelModel> hotels = new ArrayList<>();
	public GeoPositionWithCountry geoPosition;
	public GeoPositionWithCountry targetLocation;
	public GeoPositionWithCountry mapCenter;
	public LatLngBounds mapBounds;
	/**
	 * -1 while the map picks its zoom from the bounds.
	 */
	public int zoomLevel = -1;
	public int maxDistance;
	/**
	 * The POI the search was for, -1 for none.
	 */
	public int poiId = -1;

	public HotelMapModel() {
	}

	/**
	 * Keeps a copy of the list; every entry is a SearchResultHotelModel, the only kind of result
	 * hotel there is.
	 */
	public void setHotels(final List<? extends BaseSearchResultHotelModel> hotels) {
		// A fresh list on every call, so later changes to the caller's list do not reach the
		// model. A null argument leaves it empty.
		this.hotels = new ArrayList<>();
		if (hotels != null) {
			for (final BaseSearchResultHotelModel hotel : hotels) {
				// An entry of any other subclass of BaseSearchResultHotelModel throws a
				// ClassCastException here and leaves the list partly filled.
				this.hotels.add((SearchResultHotelModel) hotel);
			}
		}
	}

	public ArrayList<SearchResultHotelModel> getHotels() {
		return hotels;
	}

	/**
	 * Returns the same list object as getHotels, not a copy.
	 */
	public ArrayList<SearchResultHotelModel> getHitList() {
		return hotels;
	}

	/**
	 * The POI id that the details screen takes as its target location.
	 */
	public int getHotelIndex() {
		return poiId;
	}

	public void setPoiId(final int poiId) {
		this.poiId = poiId;
	}

	public void setGeoPosition(final GeoPositionWithCountry geoPosition) {
		this.geoPosition = geoPosition;
	}

	public void setTargetLocation(final GeoPositionWithCountry targetLocation) {
		this.targetLocation = targetLocation;
	}

	public void setMapCenter(final GeoPositionWithCountry mapCenter) {
		this.mapCenter = mapCenter;
	}

	public void setMapBounds(final LatLngBounds mapBounds) {
		this.mapBounds = mapBounds;
	}

	public void setZoomLevel(final int zoomLevel) {
		this.zoomLevel = zoomLevel;
	}

	public void setMaxDistance(final int maxDistance) {
		this.maxDistance = maxDistance;
	}
}
