/*
 * Sends hotel web-service requests through an HrsRequestExecutor, enriching some request types
 * first and storing results in a CacheStore. performRequest is the entry point. It routes
 * availability, detail-availability and reservation-information requests to methods that add
 * generic criteria, default ordering or picture criteria, and sends everything else unchanged. A
 * shared instance comes from getInstance, which also tracks whether a new session has begun.
 * reset, also reachable through SessionResetListener, clears the remembered search, detail and
 * booking ids.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOrderCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelSearchCriterion;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDetailAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelRatingsRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationInformationRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelSearchRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelSearchResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.util.ArrayList;

public class ReservationProfileClient {

	public final CacheStore responseObserver;
	public HrsRequestExecutor requestTransport;

	public String lastSearchId;
	public String lastDetailId;
	public String lastBookingId;

	public static final String TAG = "vub";

	public ReservationProfileClient(CacheStore responseObserver, HrsRequestExecutor requestTransport) {
		this.responseObserver = responseObserver;
		this.requestTransport = requestTransport;
		// A fresh client always starts a new session and stamps the access time that getInstance
		// later compares against.
		this.isNewSession = true;
		lastAccessTime = System.currentTimeMillis();
	}

	public void cancelRequest(long messageID) {
		requestTransport.clearSoapState(messageID);
	}

	public final HRSResponse sendRequest(long messageID, HRSRequest request) throws HRSException {
		return requestTransport.executeRequest(messageID, request);
	}

	public HRSResponse performRequest(long messageID, HRSRequest request) throws HRSException {

		try {

			// The instanceof checks run in this order and the first match wins.
			if (request instanceof HRSHotelAvailRequest) {
				return performHotelAvailRequest(messageID, (HRSHotelAvailRequest) request);
			}

			if (request instanceof HRSHotelDetailAvailRequest) {
				return performHotelDetailAvailRequest(messageID, (HRSHotelDetailAvailRequest) request);
			}

			if (request instanceof HRSHotelReservationInformationRequest) {
				return performReservationInfoRequest(messageID, (HRSHotelReservationInformationRequest) request);
			}

			// Requests of any other type are sent unmodified, and of these only a ratings response
			// is written to the cache.
			HRSResponse response = sendRequest(messageID, request);

			if (request instanceof HRSHotelRatingsRequest) {
				responseObserver.cacheResponse(response);
			}

			return response;

		} catch (HRSException exception) {
			// The exception is logged and rethrown unchanged, so callers still see the original
			// HRSException.
			DebugLog.logErrorWithThrowable(TAG, "Unhandled exception - rethrow.", exception);
			throw exception;
		}

	}

	public void reset() {
		lastSearchId = null;
		lastDetailId = null;
		lastBookingId = null;
	}

	public final HRSResponse performHotelAvailRequest(long messageID, HRSHotelAvailRequest request) throws HRSException {

		// The default ordering is added only when the caller gave none. It goes into the caller's
		// own request object, so a reused request keeps it on later sends.
		if (request.getOrderCriteria().isEmpty()) {
			HRSHotelOrderCriterion orderCriteria = new HRSHotelOrderCriterion();

			orderCriteria.setOrderKey("locationHrsRecommendationElseDistance");
			orderCriteria.setOrderDirection("ascending");
			request.getOrderCriteria().add(orderCriteria);
		}

		// send request
		HRSResponse response = sendRequest(messageID, request);
		// Caching happens only after a successful send; if sendRequest throws, nothing is cached.
		this.responseObserver.cacheResponse(response);

		return response;
	}

	public final HRSResponse performReservationInfoRequest(long messageID, HRSHotelReservationInformationRequest request)
			throws HRSException {

		request.addGenericCriterion("returnHotelDescriptions", "true")
				.addGenericCriterion("returnRatings", "true")
				.addGenericCriterion("returnEquipments", "true")
				.addGenericCriterion("returnMedia", "true");

		return sendRequest(messageID, request);
	}

	public HRSHotelSearchResponse performHotelSearchRequest(long messageID, HRSHotelSearchCriterion searchCriterion, HRSHotelOrderCriterion orderCriterion) {

		HRSHotelSearchRequest request = new HRSHotelSearchRequest();
		request.setSearchCriterion(searchCriterion);

		request.addGenericCriterion("returnAmenities", "true")
				.addGenericCriterion("returnRatings", "true")
				.addGenericCriterion("returnMainMedia", "true");

		// A supplied order criterion replaces the list with a single-entry one. With null, the
		// request keeps its own ordering.
		if(orderCriterion != null) {
			request.setOrderCriteria(new ArrayList<HRSHotelOrderCriterion>());
			request.getOrderCriteria().add(orderCriterion);
		}

		if (request.getPictureCriterion() == null) {
			request.setPictureCriterion(HotelPictureCriteria.createFramedCriterion(true));
		}

		HRSHotelSearchResponse response = null;
		try {
			// Unlike the other send paths, a failed send is logged and reported as a null response
			// instead of an exception. A response of another type still throws ClassCastException
			// from the cast.
			response = (HRSHotelSearchResponse) sendRequest(messageID, request);
		} catch (HRSException e) {
			DebugLog.logErrorWithThrowable(TAG, "[performHotelSearchRequest]", e);
			response = null;
		}

		return response;
	}

	public final HRSHotelDetailAvailResponse performHotelDetailAvailRequest(long messageID, HRSHotelDetailAvailRequest request)
			throws HRSException {

		request.addGenericCriterion("returnMedia", "true").addGenericCriterion("returnAlternateOffers", "true")
				.addGenericCriterion("returnHotelDescriptions", "true")
				.addGenericCriterion("returnEquipments", "true")
				.addGenericCriterion("returnRatings", "true")
                .addGenericCriterion("returnCustomerView", "true");

		if (request.getPictureCriterion() == null) {
			request.setPictureCriterion(HotelPictureCriteria.createBestFitPictureCriterion());
		}

		HRSHotelDetailAvailResponse response = (HRSHotelDetailAvailResponse) sendRequest(messageID, request);

		// The request is cached alongside its response, and only after the send succeeds.
		responseObserver.cacheRequest(request);
		responseObserver.cacheResponse(response);
		return response;
	}

	public HRSResponse performRequest(HRSRequest request) throws HRSException {
		return performRequest(-1, request);
	}

	public static class SessionResetListener implements Resettable {

		public final ReservationProfileClient manager;

		public SessionResetListener(ReservationProfileClient manager) {
			this.manager = manager;
		}

		@Override
		public void reset() {
			this.manager.reset();
		}
	}

	public static ReservationProfileClient instance;
    public boolean isNewSession;
    public long lastAccessTime;

    // a session is treated as new after 20 minutes without access
    public static synchronized ReservationProfileClient getInstance(CacheStore responseObserver, HrsRequestExecutor requestTransport) {

		// Constructor arguments are used only on the first call; later calls return the existing
		// instance and ignore them.
		if (instance == null) {
			instance = new ReservationProfileClient(responseObserver, requestTransport);
		} else {
			long now = System.currentTimeMillis();
			long diff = now - instance.lastAccessTime;
			// 20 * 60 * 1000 is 1,200,000 ms. A gap of 25 minutes (1,500,000 ms) marks a new
			// session, while exactly 20 minutes does not because the test is strict. Either way
			// the access time is refreshed, so only idle time between getInstance calls counts.
			if(diff > 20 * 60 * 1000) {
				instance.isNewSession = true;
				instance.lastAccessTime = System.currentTimeMillis();
			} else {
                instance.lastAccessTime = System.currentTimeMillis();
				instance.isNewSession = false;
			}
		}

		return instance;
	}

	/**
	 * Holds the client that a screen's requests are built for.
	 */
	public static class Builder {
		public final ReservationProfileClient client;

		public Builder(ReservationProfileClient client) {
			this.client = client;
		}
	}

}
