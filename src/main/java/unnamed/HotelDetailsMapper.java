/*
 * Builds one HotelDetailsModel from any of three hotel sources: a search result, a deal or a
 * reserved-hotel model. Each static mapper creates a fresh HotelDetailsBuilder and copies the
 * shared key, name, address and rating fields, then the fields only its source carries. Each
 * mapper returns null for null input. pickImageUrl supplies the image for the reserved-hotel path.
 * No state survives between calls.
 */
package unnamed;

import com.garnolor.android.common.model.Deal;
import com.garnolor.android.common.model.GeoPosition;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.myhrs.HotelModel;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.ArrayList;
import java.util.Calendar;

public final class HotelDetailsMapper {

	/**
	 * The stay dates do not come from the search result, so the caller passes them in and they are
	 * copied unchanged.
	 */
	public static HotelDetailsModel toHotelDetails(SearchResultHotelModel fromModel, final Calendar arrivalDate, final Calendar departureDate) {
		if (fromModel == null) {
			return null;
		}
		final HotelDetailsBuilder hotelDetailsBuilder = new HotelDetailsBuilder();
		hotelDetailsBuilder.setHotelKey(fromModel.getHotelKey());
		hotelDetailsBuilder.setHotelName(fromModel.getHotelName());
		hotelDetailsBuilder.setStreet(fromModel.getStreet());
		hotelDetailsBuilder.setPostalCode(fromModel.getPostalCode());
		hotelDetailsBuilder.setCity(fromModel.getCity());
		hotelDetailsBuilder.setCountry(fromModel.getCountry());
		// A search result carries no phone, fax or email: the hotel's details bring them.
		hotelDetailsBuilder.setCategory(fromModel.getCategory());
		hotelDetailsBuilder.setRating(fromModel.getRating());
		hotelDetailsBuilder.setDistance(fromModel.getDistance());
		hotelDetailsBuilder.setAvailable(fromModel.isAvailable());
		hotelDetailsBuilder.setPrice(fromModel.getPrice());
		hotelDetailsBuilder.setReviewCount(fromModel.getReviewCount());
		hotelDetailsBuilder.setArrivalDate(arrivalDate);
		hotelDetailsBuilder.setDepartureDate(departureDate);
		hotelDetailsBuilder.setHotelChain(fromModel.getHotelChain());
		hotelDetailsBuilder.setDescription(fromModel.getDescription());
		// The geo position is set only when the result reports one, so otherwise the builder keeps
		// its own default. Latitude is narrowed to float, while longitude is passed as returned.
		if (fromModel.hasGeoPosition()) {
			hotelDetailsBuilder.setGeoPosition(new GeoPosition((float) fromModel.getLatitude(), fromModel.getLongitude()));
		}

		return hotelDetailsBuilder.build();
	}

	public static HotelDetailsModel fromDeal(Deal deal) {
		if (deal == null) {
			return null;
		}
		final HotelDetailsBuilder builder = new HotelDetailsBuilder();
		builder.setHotelKey(deal.getHotelKey());
		builder.setHotelName(deal.getHotelName());
		builder.setStreet(deal.getStreet());
		builder.setPostalCode(deal.getPostalCode());
		builder.setCity(deal.getCity());
		builder.setCountry(deal.getCountry());
		builder.setCategory(deal.getCategory());
		builder.setRating(deal.getRating());
		// Besides the copied fields, the whole Deal object is handed to the builder.
		builder.setDealDiscount(deal.getDiscount());
		builder.setDealExpiry(deal.getExpiryDate());
		builder.setImageUrl(deal.getImageUrl());
		builder.setDeal(deal);
		return builder.build();
	}

	public static HotelDetailsModel fromHotelModel(HotelModel fromModel) {
		if (fromModel == null) {
			return null;
		}
		final HotelDetailsBuilder builder = new HotelDetailsBuilder();
		builder.setHotelKey(fromModel.getHotelKey());
		builder.setHotelName(fromModel.getHotelName());
		builder.setStreet(fromModel.getStreet());
		builder.setPostalCode(fromModel.getPostalCode());
		builder.setCity(fromModel.getCity());
		builder.setCountry(fromModel.getCountry());
		// A reserved hotel keeps no phone or email.
		builder.setRating(fromModel.getRating());
		// A missing category becomes 0, so the builder always gets a primitive int.
		builder.setCategory(CommonUtils.defaultIfNull(fromModel.getCategory(), Integer.valueOf(0)).intValue());
		builder.setHotelChain(fromModel.getHotelChain());
		builder.setImageUrl(pickImageUrl(fromModel.getMedia()));
		return builder.build();
	}

	/**
	 * Returns null when CommonUtils.isEmptyCollection reports the list empty. Otherwise it returns
	 * the URL of the first entry flagged as main. For example, [A not main, B main, C main] yields
	 * B's URL, while [A not main, B not main] falls back to A's URL.
	 */
	public static String pickImageUrl(ArrayList<HotelModel.MediaModel> media) {
		if (CommonUtils.isEmptyCollection(media)) {
			return null;
		}
		// Prefer the main image, otherwise fall back to the first one
		for (HotelModel.MediaModel item : media) {
			// BoolUtils.isTrue decides on the boxed main-image flag.
			if (BoolUtils.isTrue(item.isMainImage())) {
				return item.getUrl();
			}
		}
		return media.get(0).getUrl();
	}
}
