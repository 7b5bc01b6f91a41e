/*
 * Holds the outcome of one hotel availability search: the hotel offers, the target location, the
 * stay dates, the offer counts, the price-limit settings, an error code and the result flags.
 * Fields are public and also reachable through plain getters and setters, and only the date
 * accessors copy the Date objects they take in or hand out. toHotelAvailModel builds a separate
 * HotelAvailModel from these values. It gives the copy its own offers, dates and location list,
 * shares every other reference value, and ends by calling onModelCopied so an override can add its
 * own state.
 */
package com.garnolor.android.common.searchresult;

import com.garnolor.android.common.model.GeoPositionWithCountry;
import com.garnolor.android.common.model.Language;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseHotelAvailModel implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable for as long as this value is left
	 * unchanged.
	 */
	public static final long serialVersionUID = -1404874405588312559L;

	public ArrayList<SearchResultHotelModel> offerViews;
	public String targetLocationName;
	public String targetLocationISO3Country;
	public Integer targetLocationId;
	public Integer targetLocationPoiId;
	public GeoPositionWithCountry targetLocationGeoPosition;
	public Language targetLocationLanguage;
	public Date fromDate;
	public Date toDate;
	public int utcTimeZoneOffsetMinutes;
	/**
	 * Starts at -1 rather than 0, so a model whose count was never set can be told apart from one
	 * that reports zero matching offers.
	 */
	public int offerCountMatchingSearch = -1;
	public int totalOfferCount = 0;
	public double priceLimitCustomerAmount = 0;
	public String priceLimitCustomerCurrency = null;
	/**
	 * Starts at -1 until setPriceLimitDividerIndex or a direct assignment gives it a value.
	 */
	public int priceLimitDividerIndex = -1;
	public boolean priceLimitIncludingBreakfast = false;
	public int errorCode = 0;
	public List<HRSLocation> locations;
	public int maxHotelLocationDistance;
	public String traceId;
	/**
	 * Two flags declared together. Both are carried over as they are by toHotelAvailModel.
	 */
	public boolean updatedResult, intermediateResult;
	public boolean addressSearch;

	/**
	 * Called to finish the creation of a new instance of HotelAvailModel as a copy of another. Subclasses should override this method to copy any
	 * attributes specifically defined by them.
	 * 
	 * @param newModel
	 *            the newly created model to which all attributes of this model will be copied.
	 */
	public void onModelCopied(final HotelAvailModel newModel) {
		// subclasses should override this method to copy all attributes which are specific to them
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list are seen through
	 * this model, and getOfferViews returns the same live list.
	 */
	public void setOfferViews(final ArrayList<SearchResultHotelModel> offerViews) {
		this.offerViews = offerViews;
	}

	public void setToDate(final Date toDate) {
		// Keeps only the millisecond value in a new Date, so later changes to the caller's Date do
		// not reach the model. A null argument throws NullPointerException.
		this.toDate = new Date(toDate.getTime());
	}

	public void setOfferCountMatchingSearch(final int offerCountMatchingSearch) {
		this.offerCountMatchingSearch = offerCountMatchingSearch;
	}

	public void setPriceLimitDividerIndex(final int priceLimitDividerIndex) {
		this.priceLimitDividerIndex = priceLimitDividerIndex;
	}

	public int getOfferCountMatchingSearch() {
		return offerCountMatchingSearch;
	}

	public ArrayList<SearchResultHotelModel> getOfferViews() {
		return offerViews;
	}

	public double getPriceLimitCustomerAmount() {
		return priceLimitCustomerAmount;
	}

	public String getPriceLimitCustomerCurrency() {
		return priceLimitCustomerCurrency;
	}

	public int getPriceLimitDividerIndex() {
		return priceLimitDividerIndex;
	}

	public GeoPositionWithCountry getTargetLocationGeoPosition() {
		return targetLocationGeoPosition;
	}

	public String getTargetLocationISO3Country() {
		return targetLocationISO3Country;
	}

	public Integer getTargetLocationId() {
		return targetLocationId;
	}

	public Language getTargetLocationLanguage() {
		return targetLocationLanguage;
	}

	public String getTargetLocationName() {
		return targetLocationName;
	}

	public Integer getTargetLocationPoiId() {
		return targetLocationPoiId;
	}

	/**
	 * Returns a new Date on each call so callers cannot change the stored one. This throws
	 * NullPointerException while toDate is still null, whereas toHotelAvailModel checks for null
	 * first.
	 */
	public Date getToDate() {
		return new Date(toDate.getTime());
	}

	public int getTotalOfferCount() {
		return totalOfferCount;
	}

	public String getTraceId() {
		return traceId;
	}

	public int getUtcTimeZoneOffsetMinutes() {
		return utcTimeZoneOffsetMinutes;
	}

	public boolean isAddressSearch() {
		return addressSearch;
	}

	public boolean isIntermediateResult() {
		return intermediateResult;
	}

	public boolean isPriceLimitIncludingBreakfast() {
		return priceLimitIncludingBreakfast;
	}

	public boolean isUpdatedResult() {
		return updatedResult;
	}

	/**
	 * Creates a new HotelAvailModel holding a copy of all values of this model. Each SearchResultHotelModel in offerViews is copied into a new
	 * instance, and the fromDate, toDate and the locations list are copied as well.
	 * 
	 * @return a new HotelAvailModel with a copy of all attributes
	 */
	public HotelAvailModel toHotelAvailModel() {
		// The copy gets its values field by field below, and onModelCopied runs last.
		final HotelAvailModel newModel = new HotelAvailModel();
		// Offer views:
		if (offerViews != null) {
			// The new list is pre-sized to the source size. Each offer goes through the
			// SearchResultHotelModel copy constructor, so editing an offer in the copy does not
			// change this model's list. With offerViews null, this model leaves the copy's
			// offerViews unassigned.
			newModel.offerViews = new ArrayList<SearchResultHotelModel>(offerViews.size());
			for (final SearchResultHotelModel offerView : offerViews) {
				newModel.offerViews.add(new SearchResultHotelModel(offerView));
			}
		}

		// Model attributes:
		newModel.targetLocationName = targetLocationName;
		newModel.targetLocationISO3Country = targetLocationISO3Country;
		newModel.targetLocationId = targetLocationId;
		newModel.targetLocationPoiId = targetLocationPoiId;
		// The geo position and the language are assigned by reference, so both models point to the
		// same objects.
		newModel.targetLocationGeoPosition = targetLocationGeoPosition;
		newModel.targetLocationLanguage = targetLocationLanguage;
		// The null check lets a model without dates be copied. getFromDate and getToDate would
		// throw in that state.
		if (fromDate != null) {
			newModel.fromDate = new Date(fromDate.getTime());
		}
		if (toDate != null) {
			newModel.toDate = new Date(toDate.getTime());
		}
		newModel.utcTimeZoneOffsetMinutes = utcTimeZoneOffsetMinutes;
		newModel.offerCountMatchingSearch = offerCountMatchingSearch;
		newModel.totalOfferCount = totalOfferCount;
		newModel.priceLimitCustomerAmount = priceLimitCustomerAmount;
		newModel.priceLimitCustomerCurrency = priceLimitCustomerCurrency;
		newModel.priceLimitDividerIndex = priceLimitDividerIndex;
		newModel.priceLimitIncludingBreakfast = priceLimitIncludingBreakfast;
		newModel.errorCode = errorCode;
		// A new list holds the same HRSLocation elements. Adding or removing entries in one model
		// does not affect the other, but changes made inside an element are seen by both.
		newModel.locations = locations != null ? new ArrayList<HRSLocation>(locations) : null;
		newModel.maxHotelLocationDistance = maxHotelLocationDistance;
		newModel.updatedResult = updatedResult;
		newModel.intermediateResult = intermediateResult;
		newModel.addressSearch = addressSearch;
		newModel.traceId = traceId;

		// Runs after every field above is set, so an override can read or overwrite any of them.
		// The default body does nothing.
		onModelCopied(newModel);

		return newModel;
	}

	public void setPriceLimitCustomerAmount(final double dblPriceLimitCustomerAmount) {
		this.priceLimitCustomerAmount = dblPriceLimitCustomerAmount;
	}

	public Date getFromDate() {
		// Same copy-on-read rule as getToDate: a new Date each time, and NullPointerException
		// while fromDate is null.
		return new Date(fromDate.getTime());
	}

	public void setPriceLimitIncludingBreakfast(final boolean priceLimitIncludingBreakfast) {
		this.priceLimitIncludingBreakfast = priceLimitIncludingBreakfast;
	}

	public int getMaxHotelLocationDistance() {
		return maxHotelLocationDistance;
	}

	public void setTotalOfferCount(final int totalOfferCount) {
		this.totalOfferCount = totalOfferCount;
	}

	public void setUtcTimeZoneOffsetMinutes(final int utcTimeZoneOffsetMinutes) {
		this.utcTimeZoneOffsetMinutes = utcTimeZoneOffsetMinutes;
	}

	public void setPriceLimitCustomerCurrency(final String priceLimitCustomerCurrency) {
		this.priceLimitCustomerCurrency = priceLimitCustomerCurrency;
	}

	public void setTargetLocationPoiId(final Integer targetLocationPoiId) {
		this.targetLocationPoiId = targetLocationPoiId;
	}

	public void setTargetLocationName(final String targetLocationName) {
		this.targetLocationName = targetLocationName;
	}

	public void setUpdatedResult(final boolean updatedResult) {
		this.updatedResult = updatedResult;
	}

	public void setFromDate(final Date fromDate) {
		// Copies the millisecond value as setToDate does. A null argument throws
		// NullPointerException.
		this.fromDate = new Date(fromDate.getTime());
	}

	public void setTargetLocationISO3Country(final String targetLocationISO3Country) {
		this.targetLocationISO3Country = targetLocationISO3Country;
	}

	public List<HRSLocation> getLocations() {
		// Returns the stored list itself. setLocations also stores the caller's list without
		// copying it.
		return locations;
	}

	public void setTraceId(final String traceId) {
		this.traceId = traceId;
	}

	public void setTargetLocationId(final Integer targetLocationId) {
		this.targetLocationId = targetLocationId;
	}

	public void setMaxHotelLocationDistance(final int maxHotelLocationDistance) {
		this.maxHotelLocationDistance = maxHotelLocationDistance;
	}

	public void setTargetLocationGeoPosition(final GeoPositionWithCountry targetLocationGeoPosition) {
		this.targetLocationGeoPosition = targetLocationGeoPosition;
	}

	public void setIntermediateResult(final boolean intermediateResult) {
		this.intermediateResult = intermediateResult;
	}

	public void setTargetLocationLanguage(final Language targetLocationLanguage) {
		this.targetLocationLanguage = targetLocationLanguage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(final int errorCode) {
		this.errorCode = errorCode;
	}

	public void setLocations(final List<HRSLocation> locations) {
		this.locations = locations;
	}

	public void setAddressSearch(final boolean addressSearch) {
		this.addressSearch = addressSearch;
	}
}
