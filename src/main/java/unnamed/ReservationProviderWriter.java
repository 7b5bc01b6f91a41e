/*
 * Saves one reservation and all of its child records to MyHrsContentProvider, and can update the
 * status of a stored reservation. The child records are rooms with their guests, descriptions and
 * rates, rebates per rate, customer notifications and free services. saveReservation flattens the
 * reservation into a single row of ContentValues. The insert helpers append delete-then-insert
 * operations for the child tables to a separate detail list. The final batch is: an optional
 * delete of the old reservation by process key, then the reservation insert, then every detail
 * operation. Child rows find their parent ids through ContentProviderOperation back-references
 * into that ordering, and one applyBatch call sends everything.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;

import com.garnolor.android.common.model.GeoPosition;
import com.garnolor.android.common.model.hoteldetail.FreeService;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.model.myhrs.DetailModel;
import com.garnolor.android.common.model.myhrs.HotelModel;
import com.garnolor.android.common.model.myhrs.Rebate;
import com.garnolor.android.common.model.myhrs.ReservationInformation;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.model.myhrs.ReservationModel;
import com.garnolor.android.common.model.myhrs.RoomDetailModel;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.soapcore.baseclasses.BaseHRSHotelRoomDescription;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOptionalRebate;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPackage;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPackageType;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRate;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescription;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescriptionType;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Its only fields are the two final collaborators set in the constructor. The helper methods share
 * state only through the operation lists and the back-reference indexes passed between them.
 */
public final class ReservationProviderWriter implements MyHrsReservationsManager {
    /**
     * Used only by putHotelValues, to fill in a hotel's conichi value from its hotel key when the
     * model has none.
     */
    public final HotelVenueIdResolver smarthotelWhitelistManager;
    /**
     * Supplies the ContentResolver for setReservationStatus and insertReservation; saveReservation
     * uses the Context passed to it instead.
     */
    public final Context context;

    /**
     * Both arguments are checked for null before they are stored.
     */
    public ReservationProviderWriter(Context ctx, HotelVenueIdResolver smarthotelWhitelistManager) {
        Preconditions2.checkParameterIsNotNull(ctx, "ctx");
        Preconditions2.checkParameterIsNotNull(smarthotelWhitelistManager, "smarthotelWhitelistManager");
        this.context = ctx;
        this.smarthotelWhitelistManager = smarthotelWhitelistManager;
    }

    /**
     * Updates the status column of every reservation row whose process_key equals the given key.
     * The argument is matched against process_key, not reservation_key. The update runs on its
     * own, outside any batch, and its affected-row count is ignored, so an unknown key changes
     * nothing and raises nothing.
     */
    @Override
    public void setReservationStatus(String reservationKey, String status) {
        Preconditions2.checkParameterIsNotNull(reservationKey, "reservationKey");
        Preconditions2.checkParameterIsNotNull(status, "status");
        ContentValues queryValues = new ContentValues();
        queryValues.put("reservation_status", status);
        this.context.getContentResolver().update(MyHrsContentProvider.RESERVATIONS, queryValues, "process_key=?", new String[] { reservationKey });
    }

    /**
     * Appends to the given list a delete of all guest rows tied to the id produced by the
     * operation at index backReference, followed by one linked insert per guest. The caller must
     * pass the final batch index of the room insert. insertRoom passes its detail list here, so
     * these operations come after that room insert, and the reference points backwards as it must.
     */
    public final void replaceRoomGuests(ArrayList<ContentProviderOperation> ops, RoomDetailModel room, int backReference) {
        // The one-element selection array is a placeholder. withSelectionBackReference(0,
        // backReference) fills argument 0 at apply time with the result of the referenced
        // operation: the new row id for an insert.
        ops.add(ContentProviderOperation.newDelete(MyHrsContentProvider.ROOM_GUESTS)
        .withSelection("fk_reservationroomdetailmodel_id=?", new String[1])
        .withSelectionBackReference(0, backReference).build());
        // The guest collection is iterated directly, so a room must supply one, even if it is
        // empty.
        Iterable guests = room.getGuests();
        Preconditions2.checkExpressionValueIsNotNull(guests, "room.guests");

        for (HRSHotelReservationPerson guest : (Iterable<HRSHotelReservationPerson>) guests) {
            ContentValues guestValues = new ContentValues();
            guestValues.put("firstname", guest.getFirstName());
            guestValues.put("lastname", guest.getLastName());
            guestValues.put("email", guest.getEmail());
            guestValues.put("title", guest.getTitle());
            guestValues.put("date_of_birth", guest.getDateOfBirth());
            guestValues.put("bed_type", guest.getBedType());
            guestValues.put("salutation_type", guest.getSalutationType());
            // At apply time the foreign key column gets the id of the freshly inserted room, so
            // guests never point at an earlier room row.
            ops.add(ContentProviderOperation.newInsert(MyHrsContentProvider.ROOM_GUESTS).withValues(guestValues).withValueBackReference("fk_reservationroomdetailmodel_id", backReference).build());
        }
    }

    @Override
    public void insertReservation(ReservationItem reservation, boolean fromConfirmation) {
        Preconditions2.checkParameterIsNotNull(reservation, "reservation");
        try {
            // An HRSException from the batch is logged and swallowed, so callers are not told when
            // nothing was written.
            saveReservation(this.context, reservation, false, fromConfirmation);
        } catch (HRSException e) {
            DebugLog.logErrorWithThrowable("MyHrsReservationsManagerImpl", "Unable to insert new reservation", (Throwable)e);
        }
    }

    /**
     * Builds and applies the full batch for one reservation, and does nothing when the reservation
     * has no ReservationModel. Writing replaces rather than merges: a row with the same process
     * key is deleted in the same batch, then inserted again with all detail rows rebuilt.
     * onlyBasicInformation only sets is_non_myhrs; only_basic_information is always written as 0.
     */
    public final void saveReservation(Context context, ReservationItem reservation, boolean isCompanyReservation, boolean onlyBasicInformation) throws HRSException {
        ReservationModel reservationModel = reservation.getReservationModel();
        if(reservationModel != null) {
            ContentResolver cr = context.getContentResolver();
            // ops holds at most the reservation delete until the reservation insert is appended;
            // reservationDetailsOps collects every child operation and goes after it. Nothing else
            // may be added to ops before the reservation insert, because every back-reference
            // built below uses ops.size() as that insert's index.
            ArrayList<ContentProviderOperation> ops = new ArrayList<>();
            ArrayList<ContentProviderOperation> reservationDetailsOps = new ArrayList<>();
            CursorQuery.QueryBuilder query = CursorQuery.newBuilder();
            query.select("COUNT(*)");
            CursorQuery.QueryBuilder.ConditionBuilder condition = query.where("process_key");
            Preconditions2.checkExpressionValueIsNotNull(reservationModel, "reservationModel");
            // Counts reservation rows with this process key to decide whether the old row must be
            // deleted first.
            Cursor cursor = condition.equalTo(reservationModel.getProcessKey()).build().query(cr, MyHrsContentProvider.RESERVATIONS);
            boolean reservationExists;
            if (cursor != null) {
                Throwable error = null;
                try {
                    // A cursor with no first row and a count of zero both mean no existing row; a
                    // null cursor is treated the same way in the else branch.
                    reservationExists = cursor.moveToFirst() && cursor.getInt(0) > 0;
                } catch (Throwable t) {
                    error = t;
                    throw t;
                } finally {
                    // The cursor goes to CursorUtils.closeWithError on both paths, with the
                    // throwable caught above, or null when reading succeeded; the throwable itself
                    // is rethrown unchanged.
                    CursorUtils.closeWithError(cursor, error);
                }
            } else {
                reservationExists = false;
            }

            ContentValues values = new ContentValues();
            values.put("process_key", reservationModel.getProcessKey());
            ReservationInformation reservationInformation = reservation.getReservationInformation();
            // reservation_key comes from ReservationInformation and is null when that part is
            // absent; process_key is the identity used for lookup and replacement.
            values.put("reservation_key", reservationInformation != null?reservationInformation.getReservationKey():null);
            values.put("process_password", reservationModel.getProcessPassword());
            values.put("reservation_status", reservationModel.getReservationStatus());
            // Flag columns are stored as the integers 1 or 0; here the flag mirrors
            // onlyBasicInformation.
            values.put("is_non_myhrs", Integer.valueOf(onlyBasicInformation?1:0));
            values.put("arrival_date", reservationModel.getFrom());
            // Each date is stored twice: the string as received, and the epoch-millisecond value
            // of the Date parsed from it.
            Date arrivalDate = HelperMethods.getBookingsParcelableDateTimeFormatted(reservationModel.getFrom());
            Preconditions2.checkExpressionValueIsNotNull(arrivalDate, "HelperMethods.getBooking\u2026ed(reservationModel.from)");
            values.put("arrival_date_in_millis", Long.valueOf(arrivalDate.getTime()));
            values.put("departure_date", reservationModel.getTo());
            Date departureDate = HelperMethods.getBookingsParcelableDateTimeFormatted(reservationModel.getTo());
            Preconditions2.checkExpressionValueIsNotNull(departureDate, "HelperMethods.getBooking\u2026tted(reservationModel.to)");
            values.put("departure_date_in_millis", Long.valueOf(departureDate.getTime()));
            HotelModel hotelModel = reservation.getHotelModel();
            // Hotel columns are only written when a HotelModel is present, and putHotelValues may
            // update that model's conichi value as it goes.
            if(hotelModel != null) {
                HotelModel hotel = hotelModel;
                Preconditions2.checkExpressionValueIsNotNull(hotelModel, "hotelModel");
                putHotelValues(values, hotel);
            }

            values.put("is_company_reservation", Integer.valueOf(isCompanyReservation?1:0));
            values.put("only_basic_information", Integer.valueOf(0));
            // When a row already exists, its delete becomes operation 0, which moves the
            // reservation insert to index 1. Without a prior row the insert is at index 0.
            if(reservationExists) {
                ContentProviderOperation.Builder deleteBuilder = ContentProviderOperation.newDelete(MyHrsContentProvider.RESERVATIONS);
                String[] selectionArgs = new String[1];
                ReservationModel model = reservation.getReservationModel();
                if(model != null) {
                    selectionArgs[0] = model.getProcessKey();
                }

                ops.add(deleteBuilder.withSelection("process_key=?", (String[])selectionArgs).build());
            }

            // ops.size() is the index the reservation insert gets once it is appended to ops below
            reservationDetailsOps.add(ContentProviderOperation.newDelete(MyHrsContentProvider.ROOMS)
                    .withSelection("fk_reservation_id=?", new String[1])
                    .withSelectionBackReference(0, ops.size()).build());
            // Each room adds its insert and its own child operations to reservationDetailsOps.
            // insertRoom works out the room's final index from the current sizes of both lists, so
            // the list must not be reordered or trimmed afterwards.
            reservationInformation = reservation.getReservationInformation();
            if(reservationInformation != null) {
                ReservationInformation reservationInfo = reservationInformation;
                Iterable rooms = reservationInfo.getRooms();
                if(rooms != null) {
                    Iterator roomIterator = rooms.iterator();

                    while(roomIterator.hasNext()) {
                        Object element = roomIterator.next();
                        RoomDetailModel room = (RoomDetailModel)element;
                        Preconditions2.checkExpressionValueIsNotNull(room, "room");
                        insertRoom(ops, reservationDetailsOps, room);
                    }
                }
            }

            reservationInformation = reservation.getReservationInformation();
            // Totals are summed over all rooms onto the reservation row. Without
            // ReservationInformation a null list is passed, so the totals are written as 0.0 and
            // no currency is set.
            putPriceTotals(reservationInformation != null?reservationInformation.getRooms():null, values);
            reservationInformation = reservation.getReservationInformation();
            // Notifications get a delete and inserts only when the list is non-null; a null list
            // adds no notification operation at all, not even a delete.
            insertCustomerNotifications(ops, reservationDetailsOps, reservationInformation != null?reservationInformation.getCustomerNotifications():null);
            reservationInformation = reservation.getReservationInformation();
            if(reservationInformation != null) {
                BonusCard card = reservationInformation.getBonusCard();
                if(card != null) {
                    values.put("bonus_card_first_name", card.getFirstName());
                    values.put("bonus_card_last_name", card.getLastName());
                    values.put("bonus_card_number", card.getNumber());
                    values.put("bonus_card_type", card.getType());
                }
            }

            reservationInformation = reservation.getReservationInformation();
            // Written as 1 only when ReservationInformation exists and reports the feature as
            // enabled, otherwise 0.
            values.put("bonus_card_feature_enabled", Integer.valueOf(reservationInformation != null && reservationInformation.isBonusCardFeatureEnabled()?1:0));
            reservationInformation = reservation.getReservationInformation();
            ReservationInformation.DatesModel datesModel;
            // booking_date is null unless both ReservationInformation and its DatesModel are
            // present.
            values.put("booking_date", reservationInformation != null && (datesModel = reservationInformation.getDatesModel()) != null ? datesModel.getBookingDate() : null);
            reservationInformation = reservation.getReservationInformation();
            if(reservationInformation != null) {
                ReservationInformation.CreditCardModel card = reservationInformation.getCreditCardModel();
                if(card != null) {
                    values.put("credit_card_holder", card.getHolder());
                    values.put("credit_card_number", card.getNumber());
                    values.put("credit_card_organisation_type", card.getOrganisationType());
                    values.put("credit_card_valid", card.getValid());
                }
            }

            // Unlike the notification delete, the free-services delete is always queued, linked to
            // the reservation insert, even when there are no services to insert.
            reservationDetailsOps.add(ContentProviderOperation.newDelete(MyHrsContentProvider.FREE_SERVICES).withSelection("fk_reservation_id=?", new String[1]).withSelectionBackReference(0, ops.size()).build());
            hotelModel = reservation.getHotelModel();
            // Free services come from the HotelModel, not from the ReservationInformation.
            insertFreeServices(ops, reservationDetailsOps, hotelModel != null ? hotelModel.getFreeServices() : null);
            reservationInformation = reservation.getReservationInformation();
            if(reservationInformation != null) {
                DetailModel detail = reservationInformation.getDetailModel();
                if(detail != null) {
                    values.put("check_in_earliest_time", detail.getCheckInEarliestTime());
                    values.put("check_out_latest_time", detail.getCheckOutLatestTime());
                    values.put("reception1from", detail.getReception1From());
                    values.put("reception1to", detail.getReception1To());
                    values.put("reception2from", detail.getReception2From());
                    values.put("reception2to", detail.getReception2To());
                    values.put("receptionweekend1from", detail.getReceptionWeekend1From());
                    values.put("receptionweekend1to", detail.getReceptionWeekend1To());
                    values.put("receptionweekend2from", detail.getReceptionWeekend2From());
                    values.put("receptionweekend2to", detail.getReceptionWeekend2To());
                    values.put("hotel_phone", detail.getHotelPhone());
                    values.put("hotel_email", detail.getHotelEmail());
                    // Coordinates are written as floats, and only when the detail model carries a
                    // position.
                    GeoPosition geoLocation = detail.getPosition();
                    if(geoLocation != null) {
                        values.put("hotel_longitude", Float.valueOf(geoLocation.getLongitude()));
                        values.put("hotel_latitude", Float.valueOf(geoLocation.getLatitude()));
                    }
                }
            }

            hotelModel = reservation.getHotelModel();
            if(hotelModel != null) {
                ArrayList<HotelRating> ratings = hotelModel.getRatings();
                if(ratings != null) {
                    // Only the first entry in the ratings list is stored; when
                    // CollectionUtils.first yields null, no rating columns are written.
                    HotelRating rating = (HotelRating)CollectionUtils.first(ratings);
                    if(rating != null) {
                        values.put("average_rating", rating.getAverageRating());
                        values.put("rating_count", rating.getRatingCount());
                        values.put("recommendation_rate", rating.getRecommendationRate());
                    }
                }
            }

            reservationInformation = reservation.getReservationInformation();
            if(reservationInformation != null) {
                List<RoomDetailModel> roomList = reservationInformation.getRooms();
                if(roomList != null) {
                    // Breakfast, cancellation and guarantee columns on the reservation row come
                    // from the first room alone. Every room keeps its own values in the rooms
                    // table through insertRoom. The reservation column is named
                    // cancelation_deadline, while the room column is named cancellation_deadline.
                    RoomDetailModel room = (RoomDetailModel)CollectionUtils.first(roomList);
                    if(room != null) {
                        values.put("breakfast_type", room.getBreakfastType());
                        values.put("cancellable", Integer.valueOf(room.isCancellable()?1:0));
                        values.put("cancelation_deadline", room.getCancellationDeadline());
                        // guaranteed_reservation_only is only written when a first room exists,
                        // even though its value comes from ReservationInformation.
                        ReservationInformation guaranteeInformation = reservation.getReservationInformation();
                        values.put("guaranteed_reservation_only", Integer.valueOf(guaranteeInformation != null && guaranteeInformation.isGuaranteedReservationOnly()?1:0));
                    }
                }
            }

            reservationInformation = reservation.getReservationInformation();
            values.put("WISHES", reservationInformation != null?reservationInformation.getWishes():null);
            reservationInformation = reservation.getReservationInformation();
            if(reservationInformation != null) {
                ReservationInformation.BillingAddressModel billingAddress = reservationInformation.getBillingAddressModel();
                if(billingAddress != null) {
                    values.put("billing_address_first_name", billingAddress.getFirstName());
                    values.put("billing_address_last_name", billingAddress.getLastName());
                    values.put("billing_address_company", billingAddress.getCompany());
                    values.put("billing_address_street", billingAddress.getStreet());
                    values.put("billing_address_postal_code", billingAddress.getPostalCode());
                    values.put("billing_address_city", billingAddress.getCity());
                    values.put("billing_address_iso3_country", billingAddress.getIso3Country());
                }
            }

            reservationInformation = reservation.getReservationInformation();
            if(reservationInformation != null) {
                ReservationInformation.OrdererModel ordererModel = reservationInformation.getOrdererModel();
                if(ordererModel != null) {
                    values.put("orderer_first_name", ordererModel.getFirstName());
                    values.put("orderer_last_name", ordererModel.getLastName());
                    values.put("orderer_email", ordererModel.getEmail());
                    values.put("orderer_phone", ordererModel.getPhone());
                }
            }

            reservationInformation = reservation.getReservationInformation();
            // These three columns are null when ReservationInformation is absent. The row is
            // deleted and reinserted, so a replaced reservation does not keep its earlier values.
            values.put("customer_key", reservationInformation != null ? reservationInformation.getCustomerKey() : null);
            reservationInformation = reservation.getReservationInformation();
            values.put("payment_mode", reservationInformation != null ? reservationInformation.getPaymentMode() : null);
            reservationInformation = reservation.getReservationInformation();
            values.put("reservation_mode", reservationInformation != null ? reservationInformation.getReservationMode() : null);
            // Appended only after every column is collected, the reservation insert lands at index
            // ops.size(): 0 for a new reservation, 1 when an old row is deleted first.
            ops.add(ContentProviderOperation.newInsert(MyHrsContentProvider.RESERVATIONS).withValues(values).build());
            // Detail operations follow the reservation insert, so every back-reference reads the
            // result of an earlier operation. Example, existing row, one room with one guest, no
            // descriptions, rates or notifications: 0 reservation delete, 1 reservation insert, 2
            // rooms delete, 3 room insert, 4 guests delete, 5 guest insert, 6 descriptions delete,
            // 7 rates delete, 8 free-services delete.
            ops.addAll(reservationDetailsOps);

            try {
                // All operations go to the provider named by AppFlags.AUTHORITY in one applyBatch
                // call.
                cr.applyBatch(AppFlags.AUTHORITY, ops);
            } catch (RemoteException err) {
                // Both provider failures are rethrown as HRSException with code -99999, keeping
                // the original message and cause.
                throw new HRSException(Integer.valueOf(-99999), err.getMessage(), err);
            } catch (OperationApplicationException err) {
                throw new HRSException(Integer.valueOf(-99999), err.getMessage(), err);
            }
        }
    }

    /**
     * Queues one free-service insert per entry, each linked to the reservation insert; a null list
     * adds nothing. The matching delete is queued by saveReservation, not here. ops is only read
     * for its size, which must still equal the future index of the reservation insert.
     */
    public final void insertFreeServices(ArrayList<ContentProviderOperation> ops, ArrayList<ContentProviderOperation> reservationDetailsOps, List<? extends FreeService> freeServices) {
        if(freeServices != null) {
            Iterable services = freeServices;
            Iterator iterator = services.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                FreeService service = (FreeService)element;
                ContentValues values = new ContentValues();
                values.put("amenity_key", service.getAmenityKey());
                values.put("description", service.getDescription());
                reservationDetailsOps.add(ContentProviderOperation.newInsert(MyHrsContentProvider.FREE_SERVICES).withValues(values).withValueBackReference("fk_reservation_id", ops.size()).build());
            }

        }
    }

    /**
     * Copies hotel identity, address, location id, category, UTC offset and main image URL into
     * the reservation row. As a side effect, when the model's conichi value is null or empty, the
     * resolved value is written back onto the HotelModel passed in, so the caller's model changes
     * too.
     */
    public final void putHotelValues(ContentValues values, HotelModel hotel) {
        values.put("hotel_key", hotel.getHotelKey());
        values.put("hotel_name", hotel.getHotelName());
        values.put("hotel_chain", hotel.getHotelChain());
        values.put("hotel_chain_key", hotel.getHotelChainKey());
        String conichiHotel = hotel.getConichiHotel();
        // Hotels without a conichi entry get it looked up by hotel key
        if (conichiHotel == null || StringUtils.isEmpty((CharSequence) conichiHotel)) {
            hotel.setConichiHotel(this.smarthotelWhitelistManager.resolveVenueId(hotel.getHotelKey()));
        }

        values.put("conichi_hotel", hotel.getConichiHotel());
        values.put("district", hotel.getDistrict());
        values.put("city", hotel.getCity());
        values.put("hotel_region", hotel.getHotelRegion());
        values.put("postalcode", hotel.getPostalCode());
        values.put("street", hotel.getStreet());
        values.put("country", hotel.getCountry());
        values.put("locationId", hotel.getLocationId());
        values.put("category", hotel.getCategory());
        values.put("utc_offset", hotel.getUtcOffset());
        ArrayList<HotelModel.MediaModel> mediaList = hotel.getMediaList();
        // main_media_url is null when the list is null or no entry is flagged as main.
        values.put("main_media_url", this.findMainMediaUrl(mediaList));
    }

    /**
     * Sums gross and net amounts for customer and hotel over all rooms and writes the four totals
     * plus two currencies into values. A missing amount is replaced by 0.0 through Utils.nullSafe.
     * Example: customer gross amounts of 120.0 and 80.5 give total_price_customer 200.5. A null
     * room list writes all four totals as 0.0 and no currency.
     */
    public final void putPriceTotals(List<? extends RoomDetailModel> rooms, ContentValues values) {
        double totalCustomerPrice = 0.0D;
        double totalHotelPrice = 0.0D;
        double totalCustomerNetPrice = 0.0D;
        double totalHotelNetPrice = 0.0D;
        if(rooms != null) {
            Iterator<? extends RoomDetailModel> iterator = rooms.iterator();

            while(iterator.hasNext()) {
                RoomDetailModel room = iterator.next();
                // getTotalPriceCustomer() and getTotalPriceHotel() are dereferenced without a null
                // check, so every room here must carry both price objects, although insertRoom
                // accepts rooms without them.
                Object amount = Utils.nullSafe(room.getTotalPriceCustomer().getGrossAmount(), Double.valueOf(0.0D));
                Preconditions2.checkExpressionValueIsNotNull(amount, "Utils.nullSafe(room.tota\u2026ustomer.grossAmount, 0.0)");
                totalCustomerPrice += ((Number)amount).doubleValue();
                amount = Utils.nullSafe(room.getTotalPriceHotel().getGrossAmount(), Double.valueOf(0.0D));
                Preconditions2.checkExpressionValueIsNotNull(amount, "Utils.nullSafe(room.tota\u2026ceHotel.grossAmount, 0.0)");
                totalHotelPrice += ((Number)amount).doubleValue();
                amount = Utils.nullSafe(room.getTotalPriceCustomer().getNetAmount(), Double.valueOf(0.0D));
                Preconditions2.checkExpressionValueIsNotNull(amount, "Utils.nullSafe(room.tota\u2026eCustomer.netAmount, 0.0)");
                totalCustomerNetPrice += ((Number)amount).doubleValue();
                amount = Utils.nullSafe(room.getTotalPriceHotel().getNetAmount(), Double.valueOf(0.0D));
                Preconditions2.checkExpressionValueIsNotNull(amount, "Utils.nullSafe(room.tota\u2026riceHotel.netAmount, 0.0)");
                totalHotelNetPrice += ((Number)amount).doubleValue();
            }
        }

        values.put("total_price_customer", Double.valueOf(totalCustomerPrice));
        values.put("total_price_hotel", Double.valueOf(totalHotelPrice));
        values.put("total_price_customer_net", Double.valueOf(totalCustomerNetPrice));
        values.put("total_price_hotel_net", Double.valueOf(totalHotelNetPrice));
        if(rooms != null) {
            // Both currency columns are taken from the first room only.
            RoomDetailModel firstRoom = (RoomDetailModel)CollectionUtils.first(rooms);
            if(firstRoom != null) {
                values.put("total_price_customer_currency", firstRoom.getTotalPriceCustomer().getIsoCurrency());
                values.put("total_price_hotel_currency", firstRoom.getTotalPriceHotel().getIsoCurrency());
            }
        }

    }

    /**
     * For a non-null list, queues a delete of the notifications tied to the reservation insert,
     * then one insert per notification linked to the same index. A null list queues nothing, which
     * leaves any rows already linked to that id untouched.
     */
    public final void insertCustomerNotifications(ArrayList<ContentProviderOperation> ops, ArrayList<ContentProviderOperation> reservationDetailsOps, List<? extends ReservationInformation.CustomerNotification> customerNotifications) {
        if(customerNotifications != null) {
            reservationDetailsOps.add(ContentProviderOperation.newDelete(MyHrsContentProvider.CUSTOMER_NOTIFICATIONS).withSelection("fk_reservation_id=?", new String[1]).withSelectionBackReference(0, ops.size()).build());
            Iterable notifications = customerNotifications;
            Iterator iterator = notifications.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                ReservationInformation.CustomerNotification notification = (ReservationInformation.CustomerNotification)element;
                ContentValues values = new ContentValues();
                values.put("type", notification.getType());
                values.put("address", notification.getAddress());
                reservationDetailsOps.add(ContentProviderOperation.newInsert(MyHrsContentProvider.CUSTOMER_NOTIFICATIONS).withValues(values).withValueBackReference("fk_reservation_id", ops.size()).build());
            }

        }
    }

    /**
     * Builds the row for one room and queues its insert, linked to the reservation insert, then
     * queues the room's guests, descriptions and rates, each group starting with its own delete.
     * The included rebate is required. Each price block is written only when that price is
     * present: customer and hotel totals, average room price, and average breakfast prices.
     */
    public final void insertRoom(ArrayList<ContentProviderOperation> ops, ArrayList<ContentProviderOperation> reservationDetailsOps, RoomDetailModel room) {
        ContentValues values = new ContentValues();
        values.put("type", room.getRoomType());
        values.put("different_type", room.getDifferentType());
        // The included rebate is read twice, once per column, and both reads go through the same
        // non-null check.
        Rebate includedRebate = room.getIncludedRebate();
        Preconditions2.checkExpressionValueIsNotNull(includedRebate, "room.includedRebate");
        values.put("rebate_type", includedRebate.getType());
        includedRebate = room.getIncludedRebate();
        Preconditions2.checkExpressionValueIsNotNull(includedRebate, "room.includedRebate");
        values.put("rebate_percent", includedRebate.getPercent());
        values.put("breakfast_type", room.getBreakfastType());
        values.put("offerkey", room.getOfferKey());
        values.put("cancellable", Integer.valueOf(room.isCancellable()?1:0));
        values.put("cancellation_deadline", room.getCancellationDeadline());
        values.put("avg_prepayment_percent", room.getAvgPrepaymentPercent());
        values.put("corporate_club_rate", Integer.valueOf(room.isCorporateClubRate()?1:0));
        values.put("exclusive_rate", Integer.valueOf(room.isExclusiveRate()?1:0));
        values.put("hot_deal", Integer.valueOf(room.isHotDeal()?1:0));
        values.put("flexible", Integer.valueOf(room.isFlexible()?1:0));
        values.put("crs_type", room.getCrsType());
        values.put("negotiated_rate", Integer.valueOf(room.isNegotiatedRate()?1:0));
        values.put("customer_contract", Integer.valueOf(room.isCustomerContract()?1:0));
        values.put("prepay_rate", Integer.valueOf(room.isPrepayRate()?1:0));
        values.put("hrs_deal", Integer.valueOf(room.isHrsDeal()?1:0));
        // In the rooms table, total_price_customer holds the net amount and
        // total_price_inclusive_customer the gross. On the reservation row, total_price_customer
        // is a sum of gross amounts.
        HRSPrice price = room.getTotalPriceCustomer();
        if(price != null) {
            values.put("total_price_customer", price.getNetAmount());
            values.put("total_price_inclusive_customer", price.getGrossAmount());
            values.put("total_price_customer_currency", price.getIsoCurrency());
        }

        price = room.getTotalPriceHotel();
        if(price != null) {
            values.put("total_price_hotel", price.getNetAmount());
            values.put("total_price_inclusive_hotel", price.getGrossAmount());
            values.put("total_price_hotel_currency", price.getIsoCurrency());
        }

        price = room.getAvgRoomPrice();
        if(price != null) {
            values.put("avg_room_price_customer_net", price.getNetAmount());
            values.put("avg_room_price_customer", price.getGrossAmount());
            values.put("avg_room_price_customer_currency", price.getIsoCurrency());
        }

        price = room.getAvgBreakfastPriceCustomer();
        if(price != null) {
            values.put("avg_breakfast_price_customer_net", price.getNetAmount());
            values.put("avg_breakfast_price_customer", price.getGrossAmount());
            values.put("avg_breakfast_price_customer_currency", price.getIsoCurrency());
        }

        price = room.getAvgBreakfastPriceHotel();
        if(price != null) {
            values.put("avg_breakfast_price_hotel_net", price.getNetAmount());
            values.put("avg_breakfast_price_hotel", price.getGrossAmount());
            values.put("avg_breakfast_price_hotel_currency", price.getIsoCurrency());
        }

        // The room insert links to the reservation insert at index ops.size().
        reservationDetailsOps.add(ContentProviderOperation.newInsert(MyHrsContentProvider.ROOMS).withValues(values).withValueBackReference("fk_reservation_id", ops.size()).build());
        // Final index of the room insert: ops, then the reservation insert, then the detail ops
        int backRef = ops.size() + reservationDetailsOps.size();
        // Guests, descriptions and rates all link to the same room index, so the order of these
        // three calls only changes where their operations sit in the list. insertRoomRates also
        // needs ops to work out the index of each rate insert.
        this.replaceRoomGuests(reservationDetailsOps, room, backRef);
        this.insertRoomDescriptions(reservationDetailsOps, room, backRef);
        this.insertRoomRates(ops, reservationDetailsOps, room, backRef);
    }

    /**
     * Always queues the rate delete for the room at roomBackRef, even when there are no rates.
     * Then, for each rate, it queues an insert linked to that room followed by the rate's rebates.
     * ops is only read for its size.
     */
    public final void insertRoomRates(ArrayList<ContentProviderOperation> ops, ArrayList<ContentProviderOperation> reservationDetailsOps, RoomDetailModel room, int roomBackRef) {
        reservationDetailsOps.add(ContentProviderOperation.newDelete(MyHrsContentProvider.ROOM_RATES).withSelection("fk_reservationroomdetailmodel_id=?", new String[1]).withSelectionBackReference(0, roomBackRef).build());
        Iterable rates = room.getRates();
        if(rates != null) {
            Iterator iterator = rates.iterator();

            while(iterator.hasNext()) {
                HRSHotelRate rate = (HRSHotelRate)iterator.next();
                ContentValues values = new ContentValues();
                values.put("rate_key", rate.getRateKey());
                values.put("rate_label", rate.getRateLabel());
                HRSHotelPackage hotelPackage = rate.getHotelpackage();
                // Package columns stay unset when the rate has no package; the package type column
                // is null when no type is set.
                if(hotelPackage != null) {
                    HRSHotelPackageType packageType = hotelPackage.getPackageType();
                    values.put("hotel_package_type", packageType != null?packageType.getValue():null);
                    values.put("hotel_package_name", hotelPackage.getName());
                    values.put("hotel_package_description", hotelPackage.getDescription());
                }

                values.put("rate_from", rate.getFrom());
                values.put("rate_to", rate.getTo());
                values.put("room_price_type", rate.getRoomPriceType());
                // Each price is fetched again for every column, and a missing price gives null in
                // its net, gross and currency columns; the breakfast prices below follow the same
                // pattern.
                HRSPrice roomPrice = rate.getRoomPriceHotel();
                values.put("room_price_hotel_net", roomPrice != null?roomPrice.getNetAmount():null);
                roomPrice = rate.getRoomPriceHotel();
                values.put("room_price_hotel", roomPrice != null?roomPrice.getGrossAmount():null);
                roomPrice = rate.getRoomPriceHotel();
                values.put("room_price_hotel_currency", roomPrice != null?roomPrice.getIsoCurrency():null);
                roomPrice = rate.getRoomPriceCustomer();
                values.put("room_price_customer_net", roomPrice != null?roomPrice.getNetAmount():null);
                roomPrice = rate.getRoomPriceCustomer();
                values.put("room_price_customer", roomPrice != null?roomPrice.getGrossAmount():null);
                roomPrice = rate.getRoomPriceCustomer();
                values.put("room_price_customer_currency", roomPrice != null?roomPrice.getIsoCurrency():null);
                values.put("price_comment", rate.getPriceComment());
                values.put("breakfast_type", rate.getBreakfastType());
                HRSPrice breakfastPrice = rate.getBreakfastPriceHotel();
                values.put("breakfast_price_hotel_net", breakfastPrice != null?breakfastPrice.getNetAmount():null);
                breakfastPrice = rate.getBreakfastPriceHotel();
                values.put("breakfast_price_hotel", breakfastPrice != null?breakfastPrice.getGrossAmount():null);
                breakfastPrice = rate.getBreakfastPriceHotel();
                values.put("breakfast_price_hotel_currency", breakfastPrice != null?breakfastPrice.getIsoCurrency():null);
                breakfastPrice = rate.getBreakfastPriceCustomer();
                values.put("breakfast_price_customer_net", breakfastPrice != null?breakfastPrice.getNetAmount():null);
                breakfastPrice = rate.getBreakfastPriceCustomer();
                values.put("breakfast_price_customer", breakfastPrice != null?breakfastPrice.getGrossAmount():null);
                breakfastPrice = rate.getBreakfastPriceCustomer();
                values.put("breakfast_price_customer_currency", breakfastPrice != null?breakfastPrice.getIsoCurrency():null);
                breakfastPrice = rate.getCalculativeBreakfastPriceHotel();
                values.put("calculative_breakfast_price_hotel_net", breakfastPrice != null?breakfastPrice.getNetAmount():null);
                breakfastPrice = rate.getCalculativeBreakfastPriceHotel();
                values.put("calculative_breakfast_price_hotel", breakfastPrice != null?breakfastPrice.getGrossAmount():null);
                breakfastPrice = rate.getCalculativeBreakfastPriceHotel();
                values.put("calculative_breakfast_price_hotel_currency", breakfastPrice != null?breakfastPrice.getIsoCurrency():null);
                breakfastPrice = rate.getCalculativeBreakfastPriceCustomer();
                values.put("calculative_breakfast_price_customer_net", breakfastPrice != null?breakfastPrice.getNetAmount():null);
                breakfastPrice = rate.getCalculativeBreakfastPriceCustomer();
                values.put("calculative_breakfast_price_customer", breakfastPrice != null?breakfastPrice.getGrossAmount():null);
                breakfastPrice = rate.getCalculativeBreakfastPriceCustomer();
                values.put("calculative_breakfast_price_customer_currency", breakfastPrice != null?breakfastPrice.getIsoCurrency():null);
                values.put("prepayment_percent", rate.getPrepaymentPercent());
                values.put("cancellation_fee_percent", rate.getCancellationFeePercent());
                reservationDetailsOps.add(ContentProviderOperation.newInsert(MyHrsContentProvider.ROOM_RATES).withValues(values).withValueBackReference("fk_reservationroomdetailmodel_id", roomBackRef).build());
                // This is the same index arithmetic as in insertRoom: with the rate insert just
                // appended, ops.size() + reservationDetailsOps.size() is its position in the final
                // batch, counting the reservation insert. Example: with no existing row
                // (ops.size() is 0) and the rate insert as the sixth detail operation, backRef is
                // 6. Index 0 is the reservation insert and the detail operations fill 1 to 6.
                int backRef = ops.size() + reservationDetailsOps.size();
                Preconditions2.checkExpressionValueIsNotNull(rate, "rate");
                insertRateRebates(reservationDetailsOps, rate, backRef);
            }

        }
    }

    /**
     * Queues a delete of rebates for the rate at rateBackRef, then one linked insert per optional
     * rebate. getOptionalRebates() is iterated without a null check, so each rate must supply a
     * list, possibly empty.
     */
    public final void insertRateRebates(ArrayList<ContentProviderOperation> reservationDetailsOps, HRSHotelRate rate, int rateBackRef) {
        reservationDetailsOps.add(ContentProviderOperation.newDelete(MyHrsContentProvider.RATE_REBATES).withSelection("fk_reservationroomdetailmodel_rate_id=?", new String[1]).withSelectionBackReference(0, rateBackRef).build());
        ArrayList optionalRebates = rate.getOptionalRebates();
        Iterator iterator = ((Iterable)optionalRebates).iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            HRSHotelOptionalRebate rebate = (HRSHotelOptionalRebate)element;
            ContentValues values = new ContentValues();
            values.put("rebate_type", rebate.getOptionalRebateType());
            values.put("minimum_age", rebate.getMinimumAge());
            values.put("rebate_percent", rebate.getRebatePercent());
            values.put("description", rebate.getDescription());
            reservationDetailsOps.add(ContentProviderOperation.newInsert(MyHrsContentProvider.RATE_REBATES).withValues(values).withValueBackReference("fk_reservationroomdetailmodel_rate_id", rateBackRef).build());
        }

    }

    /**
     * Queues a delete of descriptions for the room at roomBackRef, then one linked insert per
     * description; a null collection leaves only the delete.
     */
    public final void insertRoomDescriptions(ArrayList<ContentProviderOperation> reservationDetailsOps, RoomDetailModel room, int roomBackRef) {
        reservationDetailsOps.add(ContentProviderOperation.newDelete(MyHrsContentProvider.ROOM_DESCRIPTIONS).withSelection("fk_reservationroomdetailmodel_id=?", new String[1]).withSelectionBackReference(0, roomBackRef).build());
        Iterable descriptions = room.getDescriptions();
        if(descriptions != null) {
            Iterator iterator = descriptions.iterator();

            while(iterator.hasNext()) {
                // Elements are cast to HRSHotelRoomDescription, so the collection must hold only
                // that type.
                BaseHRSHotelRoomDescription description = (HRSHotelRoomDescription)iterator.next();
                ContentValues values = new ContentValues();
                HRSHotelRoomDescriptionType descriptionType = description.getRoomDescriptionType();
                // type stores the value of the description type, or null when no type is set.
                values.put("type", descriptionType != null?descriptionType.getValue():null);
                values.put("room_description", description.getRoomDescription());
                values.put("room_description_details_long", description.getRoomDescriptionDetailsLong());
                values.put("room_description_details_short", description.getRoomDescriptionDetailsShort());
                reservationDetailsOps.add(ContentProviderOperation.newInsert(MyHrsContentProvider.ROOM_DESCRIPTIONS).withValues(values).withValueBackReference("fk_reservationroomdetailmodel_id", roomBackRef).build());
            }

        }
    }

    /**
     * Returns the URL of the first media entry whose main flag equals Boolean true. It returns
     * null for a null list, for a list with no such entry, or when the matching entry has no URL.
     */
    public final String findMainMediaUrl(ArrayList<HotelModel.MediaModel> mediaList) {
        String url = null;
        if(mediaList != null) {
            Iterator<HotelModel.MediaModel> iterator = mediaList.iterator();

            HotelModel.MediaModel mainMedia;
            while(true) {
                if(iterator.hasNext()) {
                    HotelModel.MediaModel media = iterator.next();
                    // Entries not flagged as main are skipped with continue; the first match ends
                    // the loop through break.
                    if(!Preconditions2.areEqual(media.getMain(), Boolean.valueOf(true))) {
                        continue;
                    }

                    mainMedia = media;
                    break;
                }

                // Reached only when the iterator runs out without a match, so mainMedia ends up
                // null.
                mainMedia = null;
                break;
            }

            if(mainMedia != null) {
                url = mainMedia.getUrl();
            }
        }

        return url;
    }
}
