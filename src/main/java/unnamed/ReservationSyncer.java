/*
 * Refreshes the local store of booked reservations from a remote reservation history and migrates
 * reservations listed as pending in preferences. syncReservationHistory requests the history,
 * merges its company and private lists, looks up each reservation's first hotel key in one hotel
 * search, and turns every matched reservation into a reservation row insert or update. For
 * reservations chosen for full details, addReservationDetails requests the reservation information
 * and queues child row operations (rooms, persons, room descriptions, rates, rebates,
 * notifications, free services), linked to their parents through back references to batch indexes.
 * All queued operations go to the content resolver in a single applyBatch call. The two
 * synchronized methods share the instance lock, so a clear and a sync on one instance never run at
 * the same time.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;

import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.soapcore.baseclasses.HRSBillingAddress;
import com.garnolor.android.common.soapcore.baseclasses.HRSCreditCard;
import com.garnolor.android.common.soapcore.baseclasses.HRSCreditCardOrganisationType;
import com.garnolor.android.common.soapcore.baseclasses.HRSGeoPosition;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelCustomerNotification;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelEquipment;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelMedia;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOptionalRebate;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPackage;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPackageType;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPaymentMode;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRate;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRating;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationInformationRoomDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationRoomOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescription;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescriptionType;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelSearchCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelSearchHotel;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationHistory;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationInformationRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSHotelReservationHistoryRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationInformationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelSearchResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSMyHRSHotelReservationHistoryResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Syncs the hotel reservation history from the webservice into the local content provider.
 */
public final class ReservationSyncer {

	/**
	 * Shared stateless converter that writes a Boolean as the integers 1 or 0 into ContentValues
	 * columns.
	 */
	public static final BooleanConverter booleanConverter = new BooleanConverter();
	/**
	 * Gives access to the content resolver, which every read, delete and batch in this class goes
	 * through.
	 */
	public final Context context;
	/**
	 * Supplies a venue id for a hotel key when the hotel returned by the search has an empty one;
	 * see putHotelValues.
	 */
	public final HotelVenueIdResolver smarthotelWhitelistManager;
	/**
	 * Holds the set of reservations still waiting to be migrated, read and pruned by
	 * migrateReservations.
	 */
	public final ReservationPreferencesHelper reservationPreferencesHelper;
	/**
	 * Stores a migrated reservation fetched from the remote.
	 */
	public final MyHrsReservationsManager reservationsManager;
	/**
	 * Fetches one reservation by its process key and password during migration.
	 */
	public final MyHrsReservationsRemoteAccess myHrsReservationsRemoteAccess;
	/**
	 * Sends the history, hotel search and reservation information requests that this class depends
	 * on.
	 */
	public final HotelRequestManager webserviceOperationLandscape;


	/**
	 * All six dependencies are required; each one is passed to a not-null check before it is
	 * stored.
	 */
	public ReservationSyncer(Context context, HotelVenueIdResolver smarthotelWhitelistManager,
	                         ReservationPreferencesHelper reservationPreferencesHelper, MyHrsReservationsManager reservationsManager,
	                         MyHrsReservationsRemoteAccess myHrsReservationsRemoteAccess, HotelRequestManager webserviceOperationLandscape) {
		Preconditions2.checkNotNullParameter(context, "context");
		Preconditions2.checkNotNullParameter(smarthotelWhitelistManager, "smarthotelWhitelistManager");
		Preconditions2.checkNotNullParameter(reservationPreferencesHelper, "reservationPreferencesHelper");
		Preconditions2.checkNotNullParameter(reservationsManager, "reservationsManager");
		Preconditions2.checkNotNullParameter(myHrsReservationsRemoteAccess, "myHrsReservationsRemoteAccess");
		Preconditions2.checkNotNullParameter(webserviceOperationLandscape, "webserviceOperationLandscape");

		this.context = context;
		this.smarthotelWhitelistManager = smarthotelWhitelistManager;
		this.reservationPreferencesHelper = reservationPreferencesHelper;
		this.reservationsManager = reservationsManager;
		this.myHrsReservationsRemoteAccess = myHrsReservationsRemoteAccess;
		this.webserviceOperationLandscape = webserviceOperationLandscape;
	}

	/**
	 * Removes every row behind each listed provider URI, with no selection. Running under the
	 * instance lock keeps it from interleaving with syncReservationHistory.
	 */
	public final synchronized void clearReservationData() {
		ContentResolver contentResolver;
		contentResolver = this.context.getContentResolver();

		// A null selection and null arguments make each delete apply to the whole URI rather than
		// to one reservation.
		contentResolver.delete(MyHrsContentProvider.e, null, null);
		contentResolver.delete(MyHrsContentProvider.h, null, null);
		contentResolver.delete(MyHrsContentProvider.i, null, null);
		contentResolver.delete(MyHrsContentProvider.l, null, null);
		contentResolver.delete(MyHrsContentProvider.j, null, null);
		contentResolver.delete(MyHrsContentProvider.l, null, null);
		contentResolver.delete(MyHrsContentProvider.m, null, null);
		contentResolver.delete(MyHrsContentProvider.n, null, null);
		contentResolver.delete(MyHrsContentProvider.k, null, null);
	}

	/**
	 * Runs the migration of pending reservations; it does not touch the reservation history sync.
	 */
	public final void migrate() {
		migrateReservations();
	}

	/**
	 * Delegates to syncReservationHistory, so calling it also rewrites local storage as a side
	 * effect, and any request or batch failure reaches the caller as the same exception.
	 */
	public final List<HRSMyHRSHotelReservationHistory> loadReservations() throws HRSException {
		return syncReservationHistory();
	}

	/**
	 * Migrates previous reservations from the remote to the local storage
	 */
	public final void migrateReservations() {

		// Each element is cast to HotelReservation in the loop below, so the stored set must
		// contain only that type.
		Set pendingReservations = this.reservationPreferencesHelper.getPendingMigrations();
		// The loop runs over this separate HashSet, which keeps it independent of the removals
		// made through the helper while it iterates.
		HashSet pendingReservationSet = new HashSet(pendingReservations);
		// Set by any failed fetch. It blocks the final clear so that failed entries survive to a
		// later run.
		boolean migrationFailed = false;

		// Entries are processed one at a time. A failure is caught per entry, so one bad
		// reservation does not stop the others from being migrated.
		for (HotelReservation reservationToMigrate : (HashSet<HotelReservation>) pendingReservationSet) {
			try {

				// Get the remote reservation
				ReservationItem remoteReservation = this.myHrsReservationsRemoteAccess.fetchReservation(reservationToMigrate.getProcessKey(), reservationToMigrate.getProcessPassword());
				// And save it locally
				if (remoteReservation != null) {
					// A null remote result skips the save, yet the entry is still removed below,
					// so that reservation is not retried.
					this.reservationsManager.saveReservation(remoteReservation, true);
				}

				// Finally remove it from the migration map
				this.reservationPreferencesHelper.removePendingMigration(reservationToMigrate);

			} catch (HRSException exception) {
				// A failed fetch leaves the entry in place. After the loop, the whole pending set
				// is cleared only when it was non-empty and no entry failed.
				migrationFailed = true;
				// Only the process key goes into the log message, not the process password.
				DebugLog
						.logErrorWithThrowable("ReservationSync", "Problem migrating reservation item " + reservationToMigrate.getProcessKey(), exception);
			}
		}

		// Once the pending items have been processed, delete the migration map
		if (!pendingReservationSet.isEmpty() && !migrationFailed) {
			// Example: three pending entries that all succeed are each removed, and then the set
			// is cleared. With one failure, the two successes are already gone and the failed
			// entry stays.
			this.reservationPreferencesHelper.clearPendingMigrations();
		}

	}

	/**
	 * Returns the merged list, company entries first and then private ones, whether or not
	 * anything was written locally. A null or wrong-typed response yields an empty list and no
	 * storage change. Request and batch failures are thrown as exceptions. The
	 * IllegalStateException from addReservationDetails is not caught here.
	 */
	public final synchronized List<HRSMyHRSHotelReservationHistory> syncReservationHistory() throws HRSException {

		ContentResolver contentResolver = this.context.getContentResolver();
		// Any response that is not a reservation history response is treated as no response at
		// all, which leaves the merged list empty.
		HRSResponse response = this.webserviceOperationLandscape.performRequest(new HRSMyHRSHotelReservationHistoryRequest());
		if (!(response instanceof HRSMyHRSHotelReservationHistoryResponse)) {
			response = null;
		}

		HRSMyHRSHotelReservationHistoryResponse myHotelResponse = (HRSMyHRSHotelReservationHistoryResponse) response;
		// Holds the raw history entries. The same entry objects are later checked against the
		// company list by contains, to flag company reservations.
		ArrayList mergedReservations = new ArrayList();
		List companyMyHRSHotelReservationHistory;
		if (myHotelResponse != null) {
			companyMyHRSHotelReservationHistory = myHotelResponse.getCompanyMyHRSHotelReservationHistory();
			if (companyMyHRSHotelReservationHistory != null) {
				mergedReservations.addAll(companyMyHRSHotelReservationHistory);
			}
		}

		if (myHotelResponse != null) {
			// The same local variable is reused here for the private list. Either list may be
			// null, and a null list is simply skipped.
			companyMyHRSHotelReservationHistory = myHotelResponse.getPrivateMyHRSHotelReservationHistory();
			if (companyMyHRSHotelReservationHistory != null) {
				mergedReservations.addAll(companyMyHRSHotelReservationHistory);
			}
		}

		// Collecting the keys into a set removes duplicates, so several stays at one hotel lead to
		// a single search key.
		HashSet hotelKeys = new HashSet();
		Iterator reservationIterator = mergedReservations.iterator();

		while (reservationIterator.hasNext()) {
			HRSMyHRSHotelReservationHistory reservationEntry = (HRSMyHRSHotelReservationHistory) reservationIterator.next();
			// Only the first hotel key of a reservation is used, both here and when its row is
			// built. Entries with no key are skipped in both places.
			String firstHotelKey = CollectionUtils.firstOrNull(reservationEntry.getHotelKeys());
			if (firstHotelKey != null) {
				hotelKeys.add(firstHotelKey);
			}
		}

		// With no hotel keys there is nothing to look up. No batch is applied, and the merged list
		// is returned as it is.
		if (!hotelKeys.isEmpty()) {

			HRSHotelSearchCriterion criterion = new HRSHotelSearchCriterion(null, new ArrayList(hotelKeys), null, null,
					null, null, null, null, null, null, null, null, null, 8189, null);

			// A single search covers every collected key. Hotels missing from the result later
			// cause their reservations to be left out of the batch.
			HRSHotelSearchResponse searchResponse = webserviceOperationLandscape.performHotelSearchRequest(-1L, criterion, null);
			// Maps each hotel key to its search hit. If two hits share a key, the later one wins.
			HashMap hotelsByKey = new HashMap();
			Collection searchHotels;

			if (searchResponse != null) {
				searchHotels = searchResponse.getSearchHotels();
				if (searchHotels != null) {
					for (Object searchHotel : searchHotels) {
						HRSHotelSearchHotel hotel = (HRSHotelSearchHotel) searchHotel;
						hotelsByKey.put(hotel.getHotelKey(), hotel);
					}
				}
			}

			if (searchResponse != null) {
				searchHotels = searchResponse.getSearchHotels();
				// An empty or missing hotel list skips the whole write, including reservations
				// whose hotel might otherwise have matched.
				if (searchHotels != null && !searchHotels.isEmpty()) {

					// The complete operation list for the one applyBatch call. The back reference
					// indexes used by the detail helpers are positions in this list.
					ArrayList batches = new ArrayList();
					// Reused per reservation. It is cleared at the start of each pass and appended
					// after that reservation's own row operation, so child operations always come
					// after their parent.
					final ArrayList<ContentProviderOperation> detailsBatch = new ArrayList<>();
					// Counts canceled or past reservations that have already been granted a
					// details request. It is capped at three per sync.
					int counter = 0;

					for (Object entry : mergedReservations) {
						HRSMyHRSHotelReservationHistory reservation = (HRSMyHRSHotelReservationHistory) entry;
						detailsBatch.clear();
						String hotelKey = CollectionUtils.firstOrNull(reservation.getHotelKeys());

						if (hotelKey != null) {

							// Stays 1 when no local row with this process key exists. It becomes 0
							// once a stored row is found.
							int noPref = 1;
							// Becomes 1 only when the stored row has an only_basic_information
							// value other than 1, meaning it already holds full details.
							int fullDetails = 0;

							CursorQuery.QueryBuilder builder = CursorQuery.newBuilder();
							builder.select("only_basic_information");
							// Reads only the stored basic-information flag of any existing row for
							// this process key, to decide below between insert, update or
							// delete-then-insert.
							Cursor cursor = builder.whereColumn("process_key")
									.equalTo(reservation.getReservationProcessKey()).build()
									.query(contentResolver, MyHrsContentProvider.e);

							if (cursor != null) {
								Throwable throwable = (Throwable) null;

								try {
									Cursor receiver = (Cursor) cursor;
									// Only the first matching row is read. If the cursor is empty,
									// both flags keep their defaults, which mean no local row.
									if (receiver.moveToFirst()) {
										int basicInfoIndex = receiver.getColumnIndexOrThrow("only_basic_information");
										int basicInfoFlag = receiver.getInt(basicInfoIndex);
										fullDetails = basicInfoFlag != 1 ? 1 : 0;
										noPref = 0;
									}
								} catch (Throwable e2) {
									throwable = e2;
									// The throwable is recorded before it is rethrown, so the
									// close call in finally receives the failure that is in
									// flight.
									throw e2;
								} finally {
									ResourceCloser.close(cursor, throwable);
								}
							}

							// A reservation whose hotel is missing from the search result, or has
							// no hotel body, gets no operation at all in this sync.
							HRSHotelSearchHotel foundHotel = (HRSHotelSearchHotel) hotelsByKey.get(hotelKey);
							if (foundHotel != null && foundHotel.getHotel() != null) {

								ContentValues values = new ContentValues();
								values.put("is_non_myhrs", 0);
								values.put("process_key", reservation.getReservationProcessKey());
								values.put("process_password", reservation.getReservationProcessPassword());
								values.put("reservation_status", reservation.getReservationStatus());
								values.put("arrival_date", reservation.getFrom());
								// The text date is stored as it is, and its parsed time in
								// milliseconds is stored alongside it. If parsing yields null, the
								// not-null check runs before getTime is reached.
								Date fromDate = HotelUtils.parseDateTime(reservation.getFrom());
								Preconditions2.checkNotNullExpressionValue(fromDate,
										"HelperMethods.getBooking\u2026ed(reservationEntry.from)");

								values.put("arrival_date_in_millis", fromDate.getTime());
								values.put("departure_date", reservation.getTo());
								Date toDate = HotelUtils.parseDateTime(reservation.getTo());
								Preconditions2.checkNotNullExpressionValue(toDate, "HelperMethods.getBooking\u2026tted(reservationEntry.to)");

								values.put("departure_date_in_millis", toDate.getTime());
								values.put("hotel_key", foundHotel.getHotelKey());
								// Adds the hotel name, address and main media columns, and may
								// fill in the hotel's venue id first.
								this.putHotelValues(values, foundHotel);

								Boolean isCompanyRsv;
								if (myHotelResponse != null) {
									List companyList = myHotelResponse.getCompanyMyHRSHotelReservationHistory();
									if (companyList != null) {
										// Membership uses the list's contains, so the company flag
										// is 1 only when this entry equals an element of the
										// company list. Private entries get 0.
										isCompanyRsv = companyList.contains(reservation);
									} else {
										isCompanyRsv = null;
									}
								} else {
									isCompanyRsv = null;
								}

								values.put("is_company_reservation", booleanConverter.toInt(isCompanyRsv));
								// Midnight at the start of today, in the default time zone.
								Calendar today = Calendar.getInstance();
								today.set(Calendar.HOUR_OF_DAY, 0);
								today.set(Calendar.MINUTE, 0);
								today.set(Calendar.SECOND, 0);
								today.set(Calendar.MILLISECOND, 0);

								// Set to the very last millisecond of the departure day. Example:
								// a departure on some date becomes 23:59:59.999 on that same date.
								Calendar departureDate = Calendar.getInstance();
								Preconditions2.checkNotNullExpressionValue(departureDate, "departureDayEOD");
								Date departureDate2 = HotelUtils.parseDateTime(reservation.getTo());
								Preconditions2.checkNotNullExpressionValue(departureDate2,
										"HelperMethods.getBooking\u2026tted(reservationEntry.to)");

								departureDate.setTimeInMillis(departureDate2.getTime());
								// getActualMaximum gives 23, 59, 59 and 999 for these fields,
								// which moves the time to the end of the day.
								departureDate.set(Calendar.HOUR_OF_DAY, departureDate.getActualMaximum(Calendar.HOUR_OF_DAY));
								departureDate.set(Calendar.MINUTE, departureDate.getActualMaximum(Calendar.MINUTE));
								departureDate.set(Calendar.SECOND, departureDate.getActualMaximum(Calendar.SECOND));
								departureDate.set(Calendar.MILLISECOND, departureDate.getActualMaximum(Calendar.MILLISECOND));

								// Canceled or past reservations only get full details for the first three of them
								boolean requestDetails;
								// Because departure is pushed to the end of its day, a stay that
								// departs today still counts as upcoming. Canceled or finished
								// stays take the capped branch.
								if (Preconditions2.areEqual("canceled", reservation.getReservationStatus())
										|| !today.before(departureDate)) {
									// Example: with five past reservations in list order, the
									// first three get detail requests, and the fourth and fifth
									// keep only basic information.
									if (counter >= 3) {
										requestDetails = false;
									} else {
										counter++;
										requestDetails = true;
									}
								} else {
									requestDetails = true;
								}

								// Marked basic-only when no details are requested this time and
								// the stored row did not already hold full details. A stored full
								// row that is merely updated keeps its 0 flag.
								Boolean pro = Boolean.valueOf(!requestDetails && fullDetails == 0);

								values.put("only_basic_information", booleanConverter.toInt(pro));
								if (requestDetails) {
									// An existing row is removed before the fresh insert below.
									// The delete goes into the batch before addReservationDetails
									// reads the batch size, so the reservation insert index it
									// computes stays correct.
									if (noPref == 0) {
										batches.add(ContentProviderOperation.newDelete(MyHrsContentProvider.e)
												.withSelection("process_key=?",
														new String[]{reservation.getReservationProcessKey()}).build());
									}

									// This requests the reservation information over the network
									// once per chosen reservation. It also fills more reservation
									// columns and queues child operations in detailsBatch.
									this.addReservationDetails(batches, detailsBatch, reservation, values);
								}

								// Only a stored row without a details request is updated in place.
								// Every other case inserts a row. The update is never a back
								// reference target, because no details are queued in that case.
								if (noPref == 0 && !requestDetails) {
									batches.add(ContentProviderOperation.newUpdate(MyHrsContentProvider.e)
											.withSelection("process_key=?",
													new String[]{reservation.getReservationProcessKey()})
											.withValues(values).build());
								} else {
									// This operation sits at index operations.size() as seen
									// during addReservationDetails. All child back references
									// point to that index to obtain the new reservation id.
									batches.add(ContentProviderOperation.newInsert(MyHrsContentProvider.e)
											.withValues(values).build());
								}

								// Adding the children right after their parent matches the index
								// arithmetic used by the detail helpers.
								batches.addAll(detailsBatch);
							}
						}
					}

					try {
						// All deletes, updates and inserts for this sync are applied in one call.
						// Each operation refers to the results of earlier operations only through
						// back references.
						contentResolver.applyBatch(AppFlags.AUTHORITY, batches);
					} catch (RemoteException remoteException) {
						// Both provider failures are rethrown as the same exception type with code
						// -99999, keeping the original message and cause.
						throw new HRSException(-99999, remoteException.getMessage(), (Throwable) remoteException);
					} catch (OperationApplicationException operationException) {
						throw new HRSException(-99999, operationException.getMessage(), (Throwable) operationException);
					}
				}
			}
		}

		// The list is returned even when hotels were missing or no batch ran, so callers may get
		// entries that have no local row.
		return mergedReservations;
	}

	/**
	 * Puts the hotel's address and main media into the reservation values, resolving a missing venue id first.
	 */
	public final void putHotelValues(ContentValues values, HRSHotelSearchHotel hotel) {

		// A hit without a hotel body leaves all these columns unset. The sync loop already skips
		// such hits before calling this.
		HRSHotel hotelDetail = hotel.getHotel();
		if (hotelDetail != null) {

			values.put("hotel_name", hotelDetail.getHotelName());
			// An empty venue id is replaced on the hotel object itself with the resolver's result
			// for the hotel key, and the stored column then uses that value.
			if (CommonUtils.isEmptyText(hotelDetail.getConichiVenueId())) {
				hotelDetail.setConichiVenueId(this.smarthotelWhitelistManager.lookupVenueId(hotel.getHotelKey()));
			}

			values.put("conichi_hotel", hotelDetail.getConichiVenueId());
			values.put("district", hotelDetail.getDistrict());
			values.put("city", hotelDetail.getCity());
			values.put("hotel_region", hotelDetail.getRegion());
			values.put("postalcode", hotelDetail.getPostalCode());
			values.put("street", hotelDetail.getStreet());
			values.put("country", hotelDetail.getIso3Country());
			values.put("locationId", hotelDetail.getLocationId());
			values.put("category", hotelDetail.getCategory());
			values.put("utc_offset", hotelDetail.getUtcOffsetMinutes());

			// Only the media found by the helper is stored. If it finds none, the main_media_url
			// column stays absent.
			HRSHotelMedia mainMedia = HotelMediaHelper.findMainMedia(hotelDetail);
			if (mainMedia != null) {

				values.put("main_media_url", mainMedia.getMediaURL());
			}
		}
	}

	/**
	 * Requests the reservation details and queues the operations that store its rooms, persons, room descriptions,
	 * rates, customer notifications and free services, filling the reservation values on the way.
	 *
	 * @param operations
	 * @param detailOperations
	 * @param reservationEntry
	 * @param values
	 */
	public final void addReservationDetails(ArrayList<ContentProviderOperation> operations, ArrayList<ContentProviderOperation> detailOperations,
	                                        HRSMyHRSHotelReservationHistory reservationEntry,
	                                        ContentValues values) throws HRSException {


		// Only the process key and password identify the reservation. The other constructor
		// arguments stay as given here.
		HRSHotelReservationInformationRequest reservationDetailsRequest =
		    new HRSHotelReservationInformationRequest(null, null, 3, null);

		reservationDetailsRequest.setReservationProcessKey(reservationEntry.getReservationProcessKey());
		reservationDetailsRequest.setReservationProcessPassword(reservationEntry.getReservationProcessPassword());

		// A missing or unexpected response type becomes null, and no detail operations or extra
		// reservation columns are added. The reservation row is still written by the caller.
		HRSResponse remoteResponse = webserviceOperationLandscape.performRequest(reservationDetailsRequest);
		if (!(remoteResponse instanceof HRSHotelReservationInformationResponse)) {
			remoteResponse = null;
		}

		HRSHotelReservationInformationResponse informationResponse = (HRSHotelReservationInformationResponse) remoteResponse;

		// The leading delete takes its selection argument from the result at operations.size().
		// That index holds the reservation insert that the caller adds after this method returns.
		if (informationResponse != null) {

			// Delete old reservation rooms
			detailOperations.add(ContentProviderOperation.newDelete(MyHrsContentProvider.j)
					.withSelection("fk_reservation_id=?", new String[1])
					.withSelectionBackReference(0, operations.size()).build());

			// Add all reservation details returned by API to the reservation
			for (HRSHotelReservationInformationRoomDetail roomDetail : informationResponse.getReservationInformationRoomDetails()) {

				// Each room gets a fresh ContentValues for its room row. The reservation-wide
				// values object is filled separately further down.
				ContentValues roomValues = new ContentValues();
				HRSHotelReservationRoomOfferDetail reservationRoomOfferDetail = roomDetail.getReservationRoomOfferDetail();

				// A room without offer details aborts the whole sync with an unchecked exception,
				// before any of the batch is applied.
				if (reservationRoomOfferDetail == null) {
					throw new IllegalStateException("Reservation Room Offer Detail is null");
				}

				HRSHotelAvailRoomCriterion room = reservationRoomOfferDetail.getRoom();
				String roomType;
				if (room != null) {
					roomType = room.getRoomType();
				} else {
					roomType = null;
				}

				roomValues.put("type", roomType);
				this.putOfferDetailValues(reservationRoomOfferDetail, roomValues);
				// The room insert links to the reservation row through a back reference to the
				// reservation insert index.
				detailOperations.add(ContentProviderOperation.newInsert(MyHrsContentProvider.j).withValues(roomValues)
						.withValueBackReference("fk_reservation_id", operations.size()).build());

				// Example: with 5 operations before, the reservation insert lands at 5, the
				// leading delete at 6 and this room insert at 7. Here detailOperations holds two
				// items, so 5 + 2 gives 7, the room insert's own index.
				int roomInsert = operations.size() + detailOperations.size();
				// Persons, descriptions and rates all use roomInsert to point their foreign key at
				// this room's new id. They must be queued after the room insert.
				addReservationPersons(roomInsert, roomDetail, detailOperations);
				this.addRoomDescriptions(detailOperations, roomDetail, roomInsert);
				this.addRates(operations, detailOperations, roomDetail, roomInsert);
			}

			// Reservation-wide values are taken from the first room
			HRSHotelReservationInformationRoomDetail roomDetailsFirst =
			    CollectionUtils.firstOrNull(informationResponse.getReservationInformationRoomDetails());

			// Reservation-wide values come only from the first room. Without any room, these
			// columns are skipped, but the orderer and the zero totals below still run.
			if (roomDetailsFirst != null) {

				// Notifications are queued once per reservation from the first room, and linked to
				// the reservation row rather than to a room.
				this.addCustomerNotifications(operations, detailOperations, roomDetailsFirst);
				HRSHotelReservationRoomOfferDetail roomOfferDetails = roomDetailsFirst.getReservationRoomOfferDetail();
				if (roomOfferDetails != null) {
					values.put("reservation_key", roomOfferDetails.getReservationKey());
				}

				values.put("booking_date", roomDetailsFirst.getReservation());
				this.putCreditCardValues(values, roomDetailsFirst.getCreditCard());
				values.put("customer_key", roomDetailsFirst.getCustomerKey());
				HRSHotelPaymentMode paymentMode = roomDetailsFirst.getPaymentMode();
				if (paymentMode != null) {
					values.put("payment_mode", paymentMode.getValue());
				}

				values.put("reservation_mode", roomDetailsFirst.getReservationMode());
				HRSHotelDetail hotelDetail = roomDetailsFirst.getHotelDetail();

				if (hotelDetail != null) {

					// Free services come from the first room's hotel detail and are linked to the
					// reservation row.
					this.addFreeServices(operations, detailOperations, hotelDetail);
					values.put("check_in_earliest_time", hotelDetail.getCheckInEarliest());
					values.put("check_out_latest_time", hotelDetail.getCheckOutLatest());
					values.put("reception1from", hotelDetail.getReception1From());
					values.put("reception1to", hotelDetail.getReception1To());
					values.put("reception2from", hotelDetail.getReception2From());
					values.put("reception2to", hotelDetail.getReception2To());
					values.put("receptionweekend1from", hotelDetail.getReceptionWeekend1From());
					values.put("receptionweekend1to", hotelDetail.getReceptionWeekend1To());
					values.put("receptionweekend2from", hotelDetail.getReceptionWeekend2From());
					values.put("receptionweekend2to", hotelDetail.getReceptionWeekend2To());
					values.put("hotel_phone", hotelDetail.getPhone());
					values.put("hotel_email", hotelDetail.getEmail());
					// Only the first rating in the list is stored. A missing list entry leaves the
					// rating columns unset.
					this.putRatingValues(CollectionUtils.firstOrNull(hotelDetail.getRatings()), values);

					// Hotel coordinates, 0 where missing
					HRSGeoPosition hotelPosition = hotelDetail.getGeoPosition();
					// Missing coordinates are stored as 0. Latitude is narrowed to float when
					// read, and longitude when written.
					float latitude = 0.0F;
					if (hotelPosition != null) {
						Double hotelLatitude = hotelPosition.getLatitude();
						if (hotelLatitude != null) {
							latitude = (float) hotelLatitude.doubleValue();
						}
					}

					double longitude;
					hotelPosition = hotelDetail.getGeoPosition();
					if (hotelPosition != null) {
						Double hotelLongitude = hotelPosition.getLongitude();
						if (hotelLongitude != null) {
							longitude = hotelLongitude.doubleValue();
						} else {
							longitude = 0.0;
						}
					} else {
						longitude = 0.0;
					}

					values.put("hotel_longitude", (float) longitude);
					values.put("hotel_latitude", (float) latitude);
				}

				HRSHotelReservationRoomOfferDetail roomOfferDetail = roomDetailsFirst.getReservationRoomOfferDetail();
				if (roomOfferDetail != null) {
					HRSHotelOfferDetail offerDetail = roomOfferDetail.getOfferDetail();
					if (offerDetail != null) {
						values.put("breakfast_type", offerDetail.getBreakfastType());
						values.put("cancelation_deadline", offerDetail.getCancellationDeadline());
						// The caller's reservation values get the cancelable flag as 1 or 0, while
						// room rows store the raw Boolean through putOfferDetailValues.
						values.put("cancellable", booleanConverter.toInt(offerDetail.getCancelable()));
						values.put("guaranteed_reservation_only", booleanConverter.toInt(offerDetail.getGuaranteedReservationOnly()));
					}
				}

				// The column name stays in upper case. Readers must use the same spelling.
				values.put("WISHES", roomDetailsFirst.getReservationWish());
				HRSBillingAddress billingAddress = roomDetailsFirst.getBillingAddress();
				if (billingAddress != null) {

					values.put("billing_address_first_name", billingAddress.getFirstName());
					values.put("billing_address_last_name", billingAddress.getLastName());
					values.put("billing_address_company", billingAddress.getCompany());
					values.put("billing_address_street", billingAddress.getStreet());
					values.put("billing_address_postal_code", billingAddress.getPostalCode());
					values.put("billing_address_city", billingAddress.getCity());
					values.put("billing_address_iso3_country", billingAddress.getIso3Country());
				}
			}

			// Add the orderer information
			HRSHotelReservationInformationRoomDetail hotelReservationRoomDetail =
			    CollectionUtils.firstOrNull(informationResponse.getReservationInformationRoomDetails());

			// The first room is looked up again here, so an empty room list leaves the orderer
			// columns unset.
			if (hotelReservationRoomDetail != null) {
				HRSHotelPerson orderer = hotelReservationRoomDetail.getOrderer();
				if (orderer != null) {
					values.put("orderer_first_name", orderer.getFirstName());
					values.put("orderer_last_name", orderer.getLastName());
					values.put("orderer_email", orderer.getEmail());
					values.put("orderer_phone", orderer.getPhone());
				}
			}

			// Runs whenever a response arrived, so the total columns are always written, as zeros
			// when there are no rooms.
			this.putTotalPrices(values, informationResponse.getReservationInformationRoomDetails());
		}
	}

	/**
	 * Copies one room's offer flags and prices into its room row. The flag fields go through
	 * BooleanConverter except cancellable, which is stored as the raw Boolean. Each price writes
	 * net, gross and currency only when it is present.
	 */
	public final void putOfferDetailValues(HRSHotelReservationRoomOfferDetail reservationRoomOfferDetail,
	                                       ContentValues values) {
		HRSHotelOfferDetail offerDetail = reservationRoomOfferDetail.getOfferDetail();
		if (offerDetail != null) {
			values.put("different_type", offerDetail.getDifferentRoomType());
			values.put("rebate_type", offerDetail.getIncludedRebateType());
			values.put("rebate_percent", offerDetail.getIncludedRebatePercent());
			values.put("breakfast_type", offerDetail.getBreakfastType());
			values.put("offerkey", offerDetail.getOfferKey());
			values.put("cancellable", offerDetail.getCancelable());
			values.put("cancellation_deadline", offerDetail.getCancellationDeadline());
			values.put("avg_prepayment_percent", offerDetail.getAveragePrepaymentPercent());
			values.put("corporate_club_rate", booleanConverter.toInt(offerDetail.getCorporateClubRate()));
			values.put("exclusive_rate", booleanConverter.toInt(offerDetail.getExclusiveRate()));
			values.put("hot_deal", booleanConverter.toInt(offerDetail.getHotDeal()));
			values.put("flexible", booleanConverter.toInt(offerDetail.getFlexOffer()));
			values.put("crs_type", offerDetail.getCrsType());
			values.put("negotiated_rate", booleanConverter.toInt(offerDetail.getNegotiatedRate()));
			values.put("customer_contract", booleanConverter.toInt(offerDetail.getCustomerContract()));
			values.put("prepay_rate", booleanConverter.toInt(offerDetail.getPrepayRate()));
			values.put("hrs_deal", booleanConverter.toInt(offerDetail.getHrsDeal()));

			// The getter's net amount goes into total_price_customer and its gross amount into the
			// inclusive column. putTotalPrices stores the gross sum under total_price_customer on
			// the reservation row.
			HRSPrice price = offerDetail.getTotalPriceCustomer();
			if (price != null) {
				values.put("total_price_customer", price.getNetAmount());
				values.put("total_price_inclusive_customer", price.getGrossAmount());
				values.put("total_price_customer_currency", price.getIsoCurrency());
			}

			price = offerDetail.getTotalPriceHotel();
			if (price != null) {
				values.put("total_price_hotel", price.getNetAmount());
				values.put("total_price_inclusive_hotel", price.getGrossAmount());
				values.put("total_price_hotel_currency", price.getIsoCurrency());
			}

			price = offerDetail.getAverageRoomPriceCustomer();
			if (price != null) {
				values.put("avg_room_price_customer_net", price.getNetAmount());
				values.put("avg_room_price_customer", price.getGrossAmount());
				values.put("avg_room_price_customer_currency", price.getIsoCurrency());
			}

			price = offerDetail.getAverageBreakfastPriceCustomer();
			if (price != null) {
				values.put("avg_breakfast_price_customer_net", price.getNetAmount());
				values.put("avg_breakfast_price_customer", price.getGrossAmount());
				values.put("avg_breakfast_price_customer_currency", price.getIsoCurrency());
			}

			price = offerDetail.getAverageBreakfastPriceHotel();
			if (price != null) {
				values.put("avg_breakfast_price_hotel_net", price.getNetAmount());
				values.put("avg_breakfast_price_hotel", price.getGrossAmount());
				values.put("avg_breakfast_price_hotel_currency", price.getIsoCurrency());
			}
		}
	}

	/**
	 * A null rating writes nothing. The reservation row keeps no rating columns in that case.
	 */
	public final void putRatingValues(HRSHotelRating rating, ContentValues values) {
		if (rating != null) {
			values.put("average_rating", rating.getAverageRating());
			values.put("rating_count", rating.getRatingCount());
			values.put("recommendation_rate", rating.getRecommendationRatePercent());
		}
	}

	/**
	 * Replaces the free service rows of the reservation. The delete and every insert take their
	 * reservation id from the back reference at operations.size(), which is where the caller puts
	 * the reservation insert.
	 */
	public final void addFreeServices(ArrayList<ContentProviderOperation> operations, ArrayList<ContentProviderOperation> detailOperations, HRSHotelDetail hotelDetail) {
		detailOperations.add(ContentProviderOperation.newDelete(MyHrsContentProvider.h)
				.withSelection("fk_reservation_id=?", new String[1])
				.withSelectionBackReference(0, operations.size()).build());

		// Each free service becomes one insert, queued after the delete, so the delete cannot
		// remove the new rows.
		for (HRSHotelEquipment amenityProcessKey : hotelDetail.getFreeServices()) {
			ContentValues values = new ContentValues();
			values.put("amenity_key", amenityProcessKey.getAmenityKey());
			values.put("description", amenityProcessKey.getDescription());

			detailOperations.add(ContentProviderOperation.newInsert(MyHrsContentProvider.h).withValues(values)
					.withValueBackReference("fk_reservation_id", operations.size()).build());
		}
	}

	/**
	 * Stores the card holder, number, organisation value and validity on the reservation row. A
	 * null card writes none of these columns, and a null organisation is stored as null.
	 */
	public final void putCreditCardValues(ContentValues values, HRSCreditCard creditCard) {
		if (creditCard != null) {
			String organisationValue;

			values.put("credit_card_holder", creditCard.getCardHolder());
			values.put("credit_card_number", creditCard.getNumber());

			HRSCreditCardOrganisationType organisation = creditCard.getOrganisation();
			if (organisation != null) {
				organisationValue = organisation.getValue();
			} else {
				organisationValue = null;
			}

			values.put("credit_card_organisation_type", organisationValue);
			values.put("credit_card_valid", creditCard.getValid());
		}
	}

	/**
	 * Replaces the first room's customer notifications, linked to the reservation insert at
	 * operations.size() in the same way as free services.
	 */
	public final void addCustomerNotifications(ArrayList<ContentProviderOperation> operations, ArrayList<ContentProviderOperation> detailOperations, HRSHotelReservationInformationRoomDetail roomDetailsFirst) {
		detailOperations.add(ContentProviderOperation.newDelete(MyHrsContentProvider.i)
				.withSelection("fk_reservation_id=?", new String[1])
				.withSelectionBackReference(0, operations.size()).build());

		// Each notification stores only its type and address.
		for (HRSHotelCustomerNotification notification : roomDetailsFirst.getCustomerNotifications()) {
			ContentValues values = new ContentValues();
			values.put("type", notification.getType());
			values.put("address", notification.getAddress());

			detailOperations.add(ContentProviderOperation.newInsert(MyHrsContentProvider.i).withValues(values)
					.withValueBackReference("fk_reservation_id", operations.size()).build());
		}
	}

	/**
	 * Replaces the rates of one room, and each rate's optional rebates, using roomInsert as the
	 * back reference index for the room id. A missing offer detail or rate list queues only the
	 * delete.
	 */
	public final void addRates(ArrayList<ContentProviderOperation> operations, ArrayList<ContentProviderOperation> detailOperations, HRSHotelReservationInformationRoomDetail roomDetail, int roomInsert) {
		detailOperations.add(ContentProviderOperation.newDelete(MyHrsContentProvider.m)
				.withSelection("fk_reservationroomdetailmodel_id=?", new String[1])
				.withSelectionBackReference(0, roomInsert).build());

		HRSHotelReservationRoomOfferDetail reservationRoomOfferDetail = roomDetail.getReservationRoomOfferDetail();
		if (reservationRoomOfferDetail != null) {

			HRSHotelOfferDetail roomOfferDetail = reservationRoomOfferDetail.getOfferDetail();
			if (roomOfferDetail != null) {

				Iterable rates = roomOfferDetail.getRates();
				if (rates != null) {

					// For every rate, the rate insert is queued first, then its rebate delete,
					// then its rebate inserts. This order makes rateInsert, computed next, equal
					// to the rate insert's own index.
					for (HRSHotelRate rate : (Iterable<HRSHotelRate>) rates) {
						ContentValues rateValues = new ContentValues();
						rateValues.put("rate_key", rate.getRateKey());
						rateValues.put("rate_label", rate.getRateLabel());

						HRSHotelPackage hotelPkg = rate.getHotelpackage();
						String packageTypeValue;
						if (hotelPkg != null) {
							HRSHotelPackageType packageType = hotelPkg.getPackageType();
							if (packageType != null) {
								packageTypeValue = packageType.getValue();
							} else {
								packageTypeValue = null;
							}

							rateValues.put("hotel_package_type", packageTypeValue);
							rateValues.put("hotel_package_name", hotelPkg.getName());
							rateValues.put("hotel_package_description", hotelPkg.getDescription());
						}

						rateValues.put("rate_from", rate.getFrom());
						rateValues.put("rate_to", rate.getTo());
						rateValues.put("room_price_type", rate.getRoomPriceType());

						HRSPrice rateHotelPrice = rate.getRoomPriceHotel();
						if (rateHotelPrice != null) {
							rateValues.put("room_price_hotel_net", rateHotelPrice.getNetAmount());
							rateValues.put("room_price_hotel", rateHotelPrice.getGrossAmount());
							rateValues.put("room_price_hotel_currency", rateHotelPrice.getIsoCurrency());
						}

						rateHotelPrice = rate.getRoomPriceCustomer();
						if (rateHotelPrice != null) {
							rateValues.put("room_price_customer_net", rateHotelPrice.getNetAmount());
							rateValues.put("room_price_customer", rateHotelPrice.getGrossAmount());
							rateValues.put("room_price_customer_currency", rateHotelPrice.getIsoCurrency());
						}

						rateValues.put("price_comment", rate.getPriceComment());
						rateValues.put("breakfast_type", rate.getBreakfastType());

						rateHotelPrice = rate.getBreakfastPriceHotel();
						if (rateHotelPrice != null) {
							rateValues.put("breakfast_price_hotel_net", rateHotelPrice.getNetAmount());
							rateValues.put("breakfast_price_hotel", rateHotelPrice.getGrossAmount());
							rateValues.put("breakfast_price_hotel_currency", rateHotelPrice.getIsoCurrency());
						}

						rateHotelPrice = rate.getBreakfastPriceCustomer();
						if (rateHotelPrice != null) {
							rateValues.put("breakfast_price_customer_net", rateHotelPrice.getNetAmount());
							rateValues.put("breakfast_price_customer", rateHotelPrice.getGrossAmount());
							rateValues.put("breakfast_price_customer_currency", rateHotelPrice.getIsoCurrency());
						}

						rateHotelPrice = rate.getCalculativeBreakfastPriceHotel();
						if (rateHotelPrice != null) {
							rateValues.put("calculative_breakfast_price_hotel_net", rateHotelPrice.getNetAmount());
							rateValues.put("calculative_breakfast_price_hotel", rateHotelPrice.getGrossAmount());
							rateValues.put("calculative_breakfast_price_hotel_currency", rateHotelPrice.getIsoCurrency());
						}

						rateHotelPrice = rate.getCalculativeBreakfastPriceCustomer();
						if (rateHotelPrice != null) {
							rateValues.put("calculative_breakfast_price_customer_net", rateHotelPrice.getNetAmount());
							rateValues.put("calculative_breakfast_price_customer", rateHotelPrice.getGrossAmount());
							rateValues.put("calculative_breakfast_price_customer_currency", rateHotelPrice.getIsoCurrency());
						}

						rateValues.put("prepayment_percent", rate.getPrepaymentPercent());
						rateValues.put("cancellation_fee_percent", rate.getCancellationFeePercent());
						// The rate's foreign key comes from the result of the room insert at
						// roomInsert.
						detailOperations.add(ContentProviderOperation.newInsert(MyHrsContentProvider.m).withValues(rateValues)
								.withValueBackReference("fk_reservationroomdetailmodel_id", roomInsert).build());

						// Same arithmetic as for rooms. Example: with 5 operations before and this
						// rate insert as the tenth detail operation, the index is 5 + 1 + 9 = 15,
						// and 5 + 10 also gives 15.
						int rateInsert = operations.size() + detailOperations.size();
						// Clears any rebates stored for the new rate id. Its selection argument
						// comes from the result at rateInsert.
						detailOperations.add(ContentProviderOperation.newDelete(MyHrsContentProvider.n)
								.withSelection("fk_reservationroomdetailmodel_rate_id=?", new String[1])
								.withSelectionBackReference(0, rateInsert).build());

						// Every optional rebate of the rate becomes an insert whose foreign key
						// comes from the result at rateInsert.
						for (HRSHotelOptionalRebate rebate : rate.getOptionalRebates()) {
							ContentValues rebateValues = new ContentValues();
							rebateValues.put("rebate_type", rebate.getOptionalRebateType());
							rebateValues.put("minimum_age", rebate.getMinimumAge());
							rebateValues.put("rebate_percent", rebate.getRebatePercent());
							rebateValues.put("description", rebate.getDescription());
							detailOperations.add(ContentProviderOperation.newInsert(MyHrsContentProvider.n).withValues(rebateValues)
									.withValueBackReference("fk_reservationroomdetailmodel_rate_id", rateInsert).build());
						}
					}

				}
			}
		}
	}

	/**
	 * Despite the parameter name, the caller passes the detail operation list, so these operations
	 * follow the room insert they reference.
	 */
	public final void addRoomDescriptions(ArrayList<ContentProviderOperation> operations, HRSHotelReservationInformationRoomDetail roomDetail, int roomInsert) {
		// The old descriptions for the new room id are deleted first, then one insert is queued
		// per description.
		operations.add(ContentProviderOperation.newDelete(MyHrsContentProvider.l)
				.withSelection("fk_reservationroomdetailmodel_id=?", new String[1])
				.withSelectionBackReference(0, roomInsert).build());

		HRSHotelReservationRoomOfferDetail reservationRoomOfferDetail = roomDetail.getReservationRoomOfferDetail();
		if (reservationRoomOfferDetail != null) {
			HRSHotelOfferDetail offerDetail = reservationRoomOfferDetail.getOfferDetail();
			if (offerDetail != null) {

				Iterable descriptions = offerDetail.getRoomDescriptions();
				if (descriptions != null) {
					Iterator descriptionIterator = descriptions.iterator();

					while (descriptionIterator.hasNext()) {
						HRSHotelRoomDescription roomDescription = (HRSHotelRoomDescription) descriptionIterator.next();
						ContentValues descValues = new ContentValues();

						HRSHotelRoomDescriptionType descriptionType = roomDescription.getRoomDescriptionType();
						String descriptionTypeValue;
						if (descriptionType != null) {
							descriptionTypeValue = descriptionType.getValue();
						} else {
							descriptionTypeValue = null;
						}

						descValues.put("type", descriptionTypeValue);
						descValues.put("room_description", roomDescription.getRoomDescription());
						descValues.put("room_description_details_long", roomDescription.getRoomDescriptionDetailsLong());
						descValues.put("room_description_details_short", roomDescription.getRoomDescriptionDetailsShort());
						operations.add(ContentProviderOperation.newInsert(MyHrsContentProvider.l).withValues(descValues)
								.withValueBackReference("fk_reservationroomdetailmodel_id", roomInsert).build());
					}
				}
			}
		}
	}

	/**
	 * Receives the detail list as operations, so the delete and every person insert get positions
	 * after the room insert at roomInsert.
	 */
	public final void addReservationPersons(int roomInsert, HRSHotelReservationInformationRoomDetail roomDetail, ArrayList<ContentProviderOperation> operations) {
		// Selection argument 0 is filled from the id produced by the operation at roomInsert.
		operations.add(ContentProviderOperation.newDelete(MyHrsContentProvider.k)
				.withSelection("fk_reservationroomdetailmodel_id=?", new String[1])
				.withSelectionBackReference(0, roomInsert).build());

		HRSHotelReservationRoomOfferDetail reservationRoomOfferDetail = roomDetail.getReservationRoomOfferDetail();
		if (reservationRoomOfferDetail != null) {
			Iterable persons = reservationRoomOfferDetail.getReservationPersons();
			if (persons != null) {
				Iterator personIterator = persons.iterator();

				while (personIterator.hasNext()) {
					HRSHotelReservationPerson reservationPerson = (HRSHotelReservationPerson) personIterator.next();
					ContentValues personValues = new ContentValues();
					personValues.put("firstname", reservationPerson.getFirstName());
					personValues.put("lastname", reservationPerson.getLastName());
					personValues.put("email", reservationPerson.getEmail());
					personValues.put("title", reservationPerson.getTitle());
					personValues.put("date_of_birth", reservationPerson.getDateOfBirth());
					personValues.put("bed_type", reservationPerson.getBedType());
					personValues.put("salutation_type", reservationPerson.getSalutationType());
					operations.add(ContentProviderOperation.newInsert(MyHrsContentProvider.k).withValues(personValues)
							.withValueBackReference("fk_reservationroomdetailmodel_id", roomInsert).build());
				}
			}
		}
	}

	/**
	 * Sums customer and hotel totals over all rooms, both gross and net, and writes them to the
	 * reservation values. The currencies come from the first room only.
	 */
	public final void putTotalPrices(ContentValues values, List<HRSHotelReservationInformationRoomDetail> reservationRoomDetails) {
		double totalPriceCustomer = 0.0;
		double totalPriceHotel = 0.0;
		double totalPriceCustomerNet = 0.0;
		double totalPriceHotelNet = 0.0;

		// Rooms lacking an offer detail, or with any missing price or amount, add 0 for that
		// amount. Example: gross customer totals of 100.0 and 80.0 give 180.0.
		for (HRSHotelReservationInformationRoomDetail hotelDetail : reservationRoomDetails) {

			HRSHotelReservationRoomOfferDetail roomOfferDetail = hotelDetail.getReservationRoomOfferDetail();
			if (roomOfferDetail != null) {

				HRSHotelOfferDetail offerDetail = roomOfferDetail.getOfferDetail();
				if (offerDetail != null) {

					// The amount is reset to 0 before each of the four reads, so a missing amount
					// never carries over from the previous read.
					double amount = 0.0;
					HRSPrice price = offerDetail.getTotalPriceCustomer();
					if (price != null) {
						Double customerGross = price.getGrossAmount();
						if (customerGross != null) {
							amount = customerGross.doubleValue();
						}
					}


					totalPriceCustomer += amount;
					amount = 0.0;
					price = offerDetail.getTotalPriceCustomer();
					if (price != null) {
						Double customerNet = price.getNetAmount();
						if (customerNet != null) {
							amount = customerNet.doubleValue();
						}
					}

					totalPriceCustomerNet += amount;
					amount = 0.0;
					price = offerDetail.getTotalPriceHotel();
					if (price != null) {
						Double hotelGross = price.getGrossAmount();
						if (hotelGross != null) {
							amount = hotelGross.doubleValue();
						}
					}

					totalPriceHotel += amount;
					amount = 0.0;
					price = offerDetail.getTotalPriceHotel();
					if (price != null) {
						Double hotelNet = price.getNetAmount();
						if (hotelNet != null) {
							amount = hotelNet.doubleValue();
						}
					}

					totalPriceHotelNet += amount;
				}
			}
		}

		// Gross sums go to the plain total columns and net sums to the _net columns. On the
		// reservation row these replace any earlier values under those keys.
		values.put("total_price_customer", totalPriceCustomer);
		values.put("total_price_hotel", totalPriceHotel);
		values.put("total_price_customer_net", totalPriceCustomerNet);
		values.put("total_price_hotel_net", totalPriceHotelNet);

		// Get the first room to obtain the currency
		HRSHotelReservationInformationRoomDetail roomDetails = CollectionUtils.firstOrNull(reservationRoomDetails);
		// Mixed currencies across rooms are not checked. The summed amounts are labelled with the
		// first room's currencies.
		if (roomDetails != null) {
			HRSHotelReservationRoomOfferDetail detail = roomDetails.getReservationRoomOfferDetail();
			if (detail != null) {

				HRSHotelOfferDetail offerDetail = detail.getOfferDetail();
				if (offerDetail != null) {

					HRSPrice totalPricecustomer = offerDetail.getTotalPriceCustomer();
					String customerCurrency;

					if (totalPricecustomer != null) {
						customerCurrency = totalPricecustomer.getIsoCurrency();
					} else {
						customerCurrency = null;
					}

					values.put("total_price_customer_currency", customerCurrency);
					HRSPrice totalPriceHotel2 = offerDetail.getTotalPriceHotel();
					String hotelCurrency;

					if (totalPriceHotel2 != null) {
						hotelCurrency = totalPriceHotel2.getIsoCurrency();
					} else {
						hotelCurrency = null;
					}

					values.put("total_price_hotel_currency", hotelCurrency);
				}
			}
		}
	}

	/**
	 * Maps Boolean values to the integer columns used for the flags stored in ContentValues.
	 */
	public static final class BooleanConverter {
		/**
		 * Returns 1 only when the value equals true, and 0 otherwise.
		 */
		public final int toInt(Boolean boolValue) {
			return Preconditions2.areEqual(boolValue, true) ? 1 : 0;
		}

	}

}
