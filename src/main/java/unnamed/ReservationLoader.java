/*
 * Rebuilds one stored reservation from the local content provider as a ReservationItem for a
 * loader keyed on a process key and an optional password. loadReservationItem queries the
 * reservation table and reads only the first matching row. Unless that row is flagged as
 * basic-only, it passes the row to the static read helpers. Flat helpers map columns of that same
 * row into model objects. List helpers open their own child query, matched on the current row's
 * _id, and close it before returning. The child queries nest three levels deep: reservation row,
 * then each room detail row, then each rate row.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.garnolor.android.common.model.GeoPositionWithCountry;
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
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOptionalRebate;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPackage;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPackageType;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRate;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescription;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescriptionType;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader whose result is a single ReservationItem, or null, for the key and password it was built
 * with; both are fixed for the loader's lifetime.
 */
public class ReservationLoader extends ContextLoader<ReservationItem> {

    /**
     * Value matched against the process_key column; a null key makes every load return null
     * without querying.
     */
    public final String processKey;

    /**
     * When non-null, also matched against process_password; when null, only the key filters the
     * rows.
     */
    public final String processPassword;

    /**
     * Both fields are assigned before init() is called, so they already hold their values when
     * init() runs.
     */
    public ReservationLoader(final Context context, final String processKey,
            final String processPassword) {
        super(context);
        this.processKey = processKey;
        this.processPassword = processPassword;
        init();
    }

    /**
     * Loads a reservation item from the DB.
     * 
     * @param context
     *            context
     * @param processKey
     *            key
     * @param processPassword
     *            password
     * @return reservation or null
     */
    public static ReservationItem loadReservationItem(final Context context,
            final String processKey, final String processPassword) {
        // Stays null on every path that finds nothing usable: null key, null cursor, no rows, or a
        // basic-only row.
        ReservationItem result = null;

        Cursor cursor = null;
        try {
            if (processKey != null) {
                // The password narrows the match only when present; a null password falls through
                // to the key-only query below.
                if (processPassword != null) {
                    final CursorQuery.QueryBuilder qb = CursorQuery.newBuilder();
                    qb.select("*");
                    cursor = qb.where("process_key").equalTo(processKey).and()
                            .where("process_password").equalTo(processPassword).build()
                            .query(context.getContentResolver(), MyHrsContentProvider.CONTENT_URI);
                } else {
                    // Key-only lookup; if several rows share the key, moveToFirst below still uses
                    // only the first.
                    final CursorQuery.QueryBuilder qb = CursorQuery.newBuilder();
                    qb.select("*");
                    cursor = qb.where("process_key").equalTo(processKey).build()
                            .query(context.getContentResolver(), MyHrsContentProvider.CONTENT_URI);
                }

                // A content resolver query can return null, for example when the provider is
                // unavailable, so this is checked before the cursor is touched.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // A row whose only_basic_information value is exactly 1 yields no item.
                        // Any other value, including 0 or 2, counts as a full record and is loaded
                        // in detail.
                        boolean loadDetail = (cursor.getInt(cursor
                                .getColumnIndexOrThrow("only_basic_information")) != 1);
                        if (loadDetail) {

                            // Each of the three readers below reads from the same current row. The
                            // list readers open separate cursors, so the outer cursor's position
                            // is not moved between calls.
                            result = new ReservationItem();

                            result.setHotel(readHotel(context, cursor));

                            result.setReservationInformation(readReservationInformation(context, cursor));

                            result.setReservationModel(readReservationModel(cursor));

                        }
                    }
                }
            }

        } finally {
            // Runs even when a getColumnIndexOrThrow call inside the helpers throws
            // IllegalArgumentException for a missing column. The cursor is released and the
            // exception still propagates to the caller.
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Copies the bonus card columns of the current reservation row. A BonusCard object is always
     * returned, even when every column is null.
     */
    public static BonusCard readBonusCard(Cursor cursor) {
        BonusCard bonusCard = new BonusCard();
        bonusCard.setFirstName(getStringColumn(cursor, "bonus_card_first_name"));
        bonusCard.setLastName(getStringColumn(cursor, "bonus_card_last_name"));
        bonusCard.setNumber(getStringColumn(cursor, "bonus_card_number"));
        // The raw bonus_card_type string passes through BonusCardUtils.sanitizeProgram before it
        // is stored, rather than being copied verbatim like the other fields.
        bonusCard.setProgram(BonusCardUtils.sanitizeProgram(getStringColumn(cursor, "bonus_card_type")));
        return bonusCard;
    }

    /**
     * Builds the credit card model from the reservation row's credit_card_* columns. Each value is
     * copied as a string, including the validity value.
     */
    public static ReservationInformation.CreditCardModel readCreditCard(Cursor cursor) {
        ReservationInformation.CreditCardModel creditCard = new ReservationInformation.CreditCardModel();
        creditCard.setHolder(getStringColumn(cursor, "credit_card_holder"));
        creditCard.setNumber(getStringColumn(cursor, "credit_card_number"));
        creditCard.setOrganisationType(getStringColumn(cursor, "credit_card_organisation_type"));
        creditCard.setValid(getStringColumn(cursor, "credit_card_valid"));
        return creditCard;
    }

    /**
     * Returns the optional rebates attached to one rate row. The external cursor must be
     * positioned on a rate row, because its _id is matched against
     * fk_reservationroomdetailmodel_rate_id. The result is never null; no matches give an empty
     * list.
     */
    public static ArrayList<HRSHotelOptionalRebate> readOptionalRebates(final Context context,
            final Cursor external) {
        ArrayList<HRSHotelOptionalRebate> result = new ArrayList<HRSHotelOptionalRebate>();

        Cursor cursor = null;
        try {
            final CursorQuery.QueryBuilder qb = CursorQuery.newBuilder();
            qb.select("*");
            cursor = qb.where("fk_reservationroomdetailmodel_rate_id").equalTo(
                    getStringColumn(external, "_id")).build()
                    .query(context.getContentResolver(), MyHrsContentProvider.CONTENT_URI_RESERVATION_RATE);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // moveToFirst confirms the cursor has at least one row. moveToPrevious then
                    // steps back before the first row so the while loop's first moveToNext lands
                    // on row 0. With 3 rows the loop visits positions 0, 1 and 2 and stops when
                    // moveToNext fails at 3.
                    cursor.moveToPrevious();
                    // start reading items
                    while (cursor.moveToNext()) {
                        HRSHotelOptionalRebate rebate = new HRSHotelOptionalRebate();

                        // getIntColumn returns a boxed Integer, but it never holds null because
                        // the value comes from the primitive cursor.getInt.
                        rebate.setMinimumAge(getIntColumn(cursor, "minimum_age"));

                        rebate.setDescription(getStringColumn(cursor, "description"));

                        // Read as a primitive double, so an empty field is not represented as null
                        // here.
                        rebate.setRebatePercent(getDoubleColumn(cursor, "rebate_percent"));

                        rebate.setOptionalRebateType(getStringColumn(cursor, "rebate_type"));

                        result.add(rebate);
                    }
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Reads every rate of one room detail. The external cursor must be positioned on a room detail
     * row whose _id matches fk_reservationroomdetailmodel_id. For each rate row this issues one
     * more query for its optional rebates, so N rates cost N+1 queries.
     */
    public static List<HRSHotelRate> readRates(final Context context, final Cursor external) {
        List<HRSHotelRate> result = new ArrayList<HRSHotelRate>();

        Cursor cursor = null;
        try {
            final CursorQuery.QueryBuilder qb = CursorQuery.newBuilder();
            qb.select("*");
            cursor = qb.where("fk_reservationroomdetailmodel_id").equalTo(
                    getStringColumn(external, "_id")).build()
                    .query(context.getContentResolver(), MyHrsContentProvider.CONTENT_URI_RESERVATION_RATES);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    cursor.moveToPrevious();
                    // start reading items
                    while (cursor.moveToNext()) {
                        HRSHotelRate rate = new HRSHotelRate();

                        // A package object is always attached to the rate, even when its name,
                        // description and type columns are all null.
                        HRSHotelPackage hotelPackage = new HRSHotelPackage();
                        {
                            HRSHotelPackageType hotelPackageType = new HRSHotelPackageType();
                            hotelPackageType.setValue(getStringColumn(cursor,
                                    "hotel_package_type"));

                            // A null hotel_package_type column leaves the package with a null type
                            // instead of a type object holding a null value.
                            if (hotelPackageType.getValue() == null) {
                                hotelPackageType = null;
                            }

                            hotelPackage.setPackageType(hotelPackageType);
                        }
                        hotelPackage.setName(getStringColumn(cursor, "hotel_package_name"));
                        hotelPackage.setDescription(getStringColumn(cursor,
                                "hotel_package_description"));
                        rate.setHotelpackage(hotelPackage);

                        rate.setPrepaymentPercent(getDoubleColumn(cursor,
                                "prepayment_percent"));

                        // Each price helper call reads net, gross and currency columns, in that
                        // argument order. The amounts are only filled when the currency column is
                        // non-null.
                        rate.setBreakfastPriceCustomer(readPrice(cursor,
                                "breakfast_price_customer_net", "breakfast_price_customer",
                                "breakfast_price_customer_currency"));

                        rate.setBreakfastPriceHotel(readPrice(cursor,
                                "breakfast_price_hotel_net", "breakfast_price_hotel",
                                "breakfast_price_hotel_currency"));

                        rate.setCalculativeBreakfastPriceCustomer(readPrice(cursor,
                                "calculative_breakfast_price_customer_net",
                                "calculative_breakfast_price_customer",
                                "calculative_breakfast_price_customer_currency"));

                        rate.setCalculativeBreakfastPriceHotel(readPrice(cursor,
                                "calculative_breakfast_price_hotel_net",
                                "calculative_breakfast_price_hotel",
                                "calculative_breakfast_price_hotel_currency"));

                        // Room prices use the same net/gross/currency column triple as the
                        // breakfast prices above, with room_price_ prefixes.
                        rate.setRoomPriceCustomer(readPrice(cursor, "room_price_customer_net",
                                "room_price_customer", "room_price_customer_currency"));

                        rate.setRoomPriceHotel(readPrice(cursor, "room_price_hotel_net",
                                "room_price_hotel", "room_price_hotel_currency"));

                        rate.setBreakfastType(getStringColumn(cursor, "breakfast_type"));

                        rate.setCancellationFeePercent(getDoubleColumn(cursor,
                                "cancellation_fee_percent"));

                        rate.setFrom(getStringColumn(cursor, "rate_from"));

                        rate.setTo(getStringColumn(cursor, "rate_to"));

                        rate.setPriceComment(getStringColumn(cursor, "price_comment"));

                        rate.setRateKey(getStringColumn(cursor, "rate_key"));

                        rate.setRateLabel(getStringColumn(cursor, "rate_label"));

                        rate.setRoomPriceType(getStringColumn(cursor, "room_price_type"));

                        // Passes this rate cursor, not the room detail cursor, so the rebate query
                        // is keyed on the current rate row's _id.
                        ArrayList<HRSHotelOptionalRebate> optionalRebates = readOptionalRebates(
                                context, cursor);
                        // An empty rebate list is not stored. A rate with no rebates keeps
                        // whatever default its optional rebates field has, instead of holding an
                        // empty list.
                        if (optionalRebates.size() > 0) {
                            rate.setOptionalRebates(optionalRebates);
                        }

                        result.add(rate);
                    }
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Lists the guests stored for one room detail row, matched on
     * fk_reservationroomdetailmodel_id. The result is empty when there are none.
     */
    public static ArrayList<HRSHotelReservationPerson> readReservationPersons(
            final Context context, final Cursor external) {
        ArrayList<HRSHotelReservationPerson> result = new ArrayList<HRSHotelReservationPerson>();

        Cursor cursor = null;
        try {
            final CursorQuery.QueryBuilder qb = CursorQuery.newBuilder();
            qb.select("*");
            // The child cursor is opened while the caller's room detail cursor is still open. That
            // outer cursor is only read for _id and is not moved.
            cursor = qb.where("fk_reservationroomdetailmodel_id").equalTo(
                    getStringColumn(external, "_id")).build()
                    .query(context.getContentResolver(), MyHrsContentProvider.CONTENT_URI_HRS_RESERVATION_PERSON);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    cursor.moveToPrevious();
                    // start reading items
                    while (cursor.moveToNext()) {
                        HRSHotelReservationPerson person = new HRSHotelReservationPerson();

                        person.setFirstName(getStringColumn(cursor, "firstname"));

                        person.setLastName(getStringColumn(cursor, "lastname"));

                        person.setEmail(getStringColumn(cursor, "email"));

                        person.setSalutationType(getStringColumn(cursor, "salutation_type"));

                        person.setBedType(getStringColumn(cursor, "bed_type"));

                        person.setDateOfBirth(getStringColumn(cursor, "date_of_birth"));

                        person.setTitle(getStringColumn(cursor, "title"));

                        result.add(person);
                    }
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Reads the room description entries of one room detail row into a list. The list is empty,
     * never null, when no rows match.
     */
    public static List<HRSHotelRoomDescription> readRoomDescriptions(final Context context,
            final Cursor external) {
        List<HRSHotelRoomDescription> result = new ArrayList<HRSHotelRoomDescription>();

        Cursor cursor = null;
        try {
            final CursorQuery.QueryBuilder qb = CursorQuery.newBuilder();
            qb.select("*");
            cursor = qb.where("fk_reservationroomdetailmodel_id").equalTo(
                    getStringColumn(external, "_id")).build()
                    .query(context.getContentResolver(),
                            MyHrsContentProvider.CONTENT_URI_HRS_RESERVATION_ROOM_DESCRIPTION);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    cursor.moveToPrevious();
                    // start reading items
                    while (cursor.moveToNext()) {
                        HRSHotelRoomDescription description = new HRSHotelRoomDescription();

                        // A description type object is created only for a non-null type column;
                        // otherwise the description's type stays unset.
                        String typeString = getStringColumn(cursor, "type");
                        if (typeString != null) {
                            HRSHotelRoomDescriptionType type = new HRSHotelRoomDescriptionType();
                            type.setValue(typeString);
                            description.setRoomDescriptionType(type);
                        }

                        description.setRoomDescription(getStringColumn(cursor,
                                "room_description"));

                        description.setRoomDescriptionDetailsLong(getStringColumn(cursor,
                                "room_description_details_long"));

                        description.setRoomDescriptionDetailsShort(getStringColumn(cursor,
                                "room_description_details_short"));

                        result.add(description);
                    }
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Assembles the reservation-level information from the current reservation row. It mixes flat
     * reads of that row with three child queries: customer notifications, room details and, nested
     * inside room details, rates, rebates, persons and room descriptions.
     */
    public static ReservationInformation readReservationInformation(final Context context,
            final Cursor cursor) {
        ReservationInformation reservationInformation = new ReservationInformation();

        // The column name is uppercase here, unlike every other column this class reads; it is
        // passed to getColumnIndexOrThrow as written.
        reservationInformation.setWishes(getStringColumn(cursor, "WISHES"));

        reservationInformation.setHotelKey(getStringColumn(cursor, "hotel_key"));

        reservationInformation.setReservationKey(getStringColumn(cursor, "reservation_key"));

        // The stored integer is converted by getBooleanColumn, so any non-zero value means true.
        reservationInformation.setGuaranteedReservationOnly(getBooleanColumn(cursor, "guaranteed_reservation_only"));

        // Arrival and departure dates come from the same row and are parsed into date-time values
        // by readDates; the booking date stays a string.
        reservationInformation.setDates(readDates(cursor));

        reservationInformation.setDetail(readDetail(cursor));

        reservationInformation.setBillingAddress(readBillingAddress(cursor));

        reservationInformation.setCreditCard(readCreditCard(cursor));

        reservationInformation.setOrderer(readOrderer(cursor));

        reservationInformation.setPricing(readPricing(cursor));

        // Opens its own query keyed on this reservation row's _id.
        reservationInformation.setCustomerNotifications(readCustomerNotifications(context, cursor));

        reservationInformation.setCustomerKey(getStringColumn(cursor, "customer_key"));

        reservationInformation.setPaymentMode(getStringColumn(cursor, "payment_mode"));

        reservationInformation.setReservationMode(getStringColumn(cursor, "reservation_mode"));

        // This call opens the deepest chain of child queries. Each room detail row triggers
        // queries for rates (and their rebates), persons and room descriptions.
        reservationInformation.setRoomDetails(readRoomDetails(context, cursor));

        // A bonus card object is set even if no card data is stored; its fields are then null.
        reservationInformation.setBonusCard(readBonusCard(cursor));

        reservationInformation.setBonusCardFeatureEnabled(getBooleanColumn(cursor, "bonus_card_feature_enabled"));

        return reservationInformation;
    }

    /**
     * Builds the reservation model from the same row. arrival_date and departure_date are kept as
     * raw strings here, unlike readDates, which parses them.
     */
    public static ReservationModel readReservationModel(Cursor cursor) {
        ReservationModel intern = new ReservationModel();

        intern.setProcessKey(getStringColumn(cursor, "process_key"));

        intern.setProcessPassword(getStringColumn(cursor, "process_password"));

        intern.setArrivalDate(getStringColumn(cursor, "arrival_date"));

        intern.setDepartureDate(getStringColumn(cursor, "departure_date"));

        intern.setReservationStatus(getStringColumn(cursor, "reservation_status"));

        // The model takes a list of hotel keys, but a reservation row supplies exactly one. The
        // list always has one element, which is null if hotel_key is null.
        ArrayList<String> hotelKeys = new ArrayList<String>();
        hotelKeys.add(getStringColumn(cursor, "hotel_key"));

        intern.setHotelKeys(hotelKeys);

        return intern;
    }

    /**
     * A load is forced only when takeContentChanged reports a pending content change. Without one,
     * starting the loader does not trigger a load here.
     */
    @Override
    public void onStartLoading() {
        if (takeContentChanged()) {
            forceLoad();
        }
    }

    /**
     * Cancels any load in progress when the loader stops.
     */
    @Override
    public void onStopLoading() {
        cancelLoad();
    }

    /**
     * Delegates to the static loader with the key and password fixed at construction and the
     * loader's context.
     */
    @Override
    public ReservationItem loadInBackground() {
        return loadReservationItem(getContext(), processKey, processPassword);
    }

    /**
     * Loads free services
     * 
     * @param context
     *            context
     * @param cursor
     *            reservation cursor
     * @return Arraylist with free services, can be empty
     */
    public static ArrayList<FreeService> readFreeServices(final Context context,
            final Cursor cursor) {

        // Starts empty and is returned empty rather than null when the reservation has no free
        // services.
        ArrayList<FreeService> result = new ArrayList<FreeService>();

        Cursor cursorReservationFreeService = null;
        try {
            CursorQuery.QueryBuilder qb = CursorQuery.newBuilder();
            qb.select("*");
            // The cursor parameter must be on a reservation row. Its _id is matched against
            // fk_reservation_id in the free service table.
            cursorReservationFreeService = qb.where("fk_reservation_id").equalTo(
                    getStringColumn(cursor, "_id")).build()
                    .query(context.getContentResolver(),
                            MyHrsContentProvider.CONTENT_URI_RESERVATION_FREE_SERVICE);

            if (cursorReservationFreeService != null) {
                if (cursorReservationFreeService.moveToFirst()) {
                    // Same before-first rewind as the other list readers: moveToFirst proves the
                    // result is non-empty, and moveToPrevious lets the loop start on row 0.
                    cursorReservationFreeService.moveToPrevious();
                    // start loading items
                    while (cursorReservationFreeService.moveToNext()) {
                        FreeService service = new FreeService();
                        service.setAmenityKey(getStringColumn(cursorReservationFreeService,
                                "amenity_key"));
                        service.setDescription(getStringColumn(cursorReservationFreeService,
                                "description"));
                        result.add(service);
                    }
                }
            }
        } finally {
            if (cursorReservationFreeService != null) {
                cursorReservationFreeService.close();
            }
        }
        return result;
    }

    /**
     * Maps hotel columns of the reservation row into a HotelModel. It wraps the single rating and
     * single image into one-element lists and adds free services via a child query.
     */
    public static HotelModel readHotel(final Context context, final Cursor cursor) {
        final HotelModel hotel = new HotelModel();

        hotel.setHotelKey(getStringColumn(cursor, "hotel_key"));

        hotel.setHotelName(getStringColumn(cursor, "hotel_name"));

        hotel.setHotelChain(getStringColumn(cursor, "hotel_chain"));
        hotel.setHotelChainKey(getStringColumn(cursor, "hotel_chain_key"));

        hotel.setConichiHotel(getStringColumn(cursor, "conichi_hotel"));

        hotel.setCity(getStringColumn(cursor, "city"));
        hotel.setDistrict(getStringColumn(cursor, "district"));
        hotel.setRegion(getStringColumn(cursor, "hotel_region"));
        hotel.setPostalCode(getStringColumn(cursor, "postalcode"));
        hotel.setStreet(getStringColumn(cursor, "street"));
        hotel.setCountry(getStringColumn(cursor, "country"));
        // Numeric columns read through getInt or getDouble can't yield null. An empty field gives
        // whatever primitive value the cursor returns for it.
        hotel.setLocationId(getIntColumn(cursor, "locationId"));

        // Read directly with getColumnIndexOrThrow, so a missing utc_offset column throws
        // IllegalArgumentException like every other column lookup here.
        hotel.setUtcOffset(Integer.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("utc_offset"))));

        // Exactly one rating entry is built, from the average_rating, rating_count and
        // recommendation_rate columns of this row.
        ArrayList<HotelRating> ratings = new ArrayList<HotelRating>();

        HotelRating rating = new HotelRating();
        rating.setAverageRating(Double.valueOf(cursor.getDouble(cursor.getColumnIndexOrThrow("average_rating"))));

        rating.setRatingCount(Integer.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("rating_count"))));

        rating.setRecommendationRate(Double.valueOf(cursor.getDouble(cursor
                .getColumnIndexOrThrow("recommendation_rate"))));

        ratings.add(rating);

        hotel.setRatings(ratings);

        ArrayList<HotelModel.MediaModel> mediaModels = new ArrayList<HotelModel.MediaModel>();

        // A single image entry is created and marked primary, with its URL taken from
        // main_media_url. That URL may be null.
        HotelModel.MediaModel mediaModel = new HotelModel.MediaModel();

        // should be primary
        mediaModel.setPrimary(Boolean.valueOf(true));

        mediaModel.setUrl(getStringColumn(cursor, "main_media_url"));

        mediaModels.add(mediaModel);

        hotel.setMediaModels(mediaModels);

        // Category is stored as a boxed integer taken straight from the column.
        hotel.setCategory(Integer.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("category"))));

        // Uses this reservation row's _id to query free services, so the cursor must still be on
        // the row when this runs.
        hotel.setFreeServices(readFreeServices(context, cursor));

        return hotel;
    }

    /**
     * Reads the room details belonging to one reservation row, matched on fk_reservation_id. Each
     * detail is filled from its own row and then from three further child queries keyed on the
     * detail row's _id.
     */
    public static ArrayList<RoomDetailModel> readRoomDetails(final Context context,
            final Cursor external) {
        ArrayList<RoomDetailModel> result = new ArrayList<RoomDetailModel>();

        Cursor cursor = null;
        try {
            final CursorQuery.QueryBuilder qb = CursorQuery.newBuilder();
            qb.select("*");
            cursor = qb.where("fk_reservation_id").equalTo(
                    getStringColumn(external, "_id")).build()
                    .query(context.getContentResolver(), MyHrsContentProvider.CONTENT_URI_ROOM_DETAIL);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Rewinds before the first row so the loop below processes every room detail,
                    // starting with row 0.
                    cursor.moveToPrevious();
                    // start reading items
                    while (cursor.moveToNext()) {
                        RoomDetailModel roomDetail = new RoomDetailModel();

                        roomDetail.setType(getStringColumn(cursor, "type"));

                        roomDetail.setDifferentType(getStringColumn(cursor, "different_type"));

                        // Average breakfast and room prices use the same net, gross, currency
                        // column order as the rate prices.
                        roomDetail.setAvgBreakfastPriceCustomer(readPrice(cursor,
                                "avg_breakfast_price_customer_net",
                                "avg_breakfast_price_customer",
                                "avg_breakfast_price_customer_currency"));

                        roomDetail.setAvgBreakfastPriceHotel(readPrice(cursor, "avg_breakfast_price_hotel_net",
                                "avg_breakfast_price_hotel",
                                "avg_breakfast_price_hotel_currency"));

                        roomDetail.setAvgRoomPriceCustomer(readPrice(cursor, "avg_room_price_customer_net",
                                "avg_room_price_customer",
                                "avg_room_price_customer_currency"));

                        // Here the net argument is total_price_customer and the gross argument is
                        // total_price_inclusive_customer. The stored net and gross amounts follow
                        // that column mapping.
                        roomDetail.setTotalPriceCustomer(readPrice(cursor, "total_price_customer",
                                "total_price_inclusive_customer",
                                "total_price_customer_currency"));

                        roomDetail.setTotalPriceHotel(readPrice(cursor, "total_price_hotel",
                                "total_price_inclusive_hotel",
                                "total_price_hotel_currency"));

                        roomDetail.setBreakfastType(getStringColumn(cursor, "breakfast_type"));

                        // The primitive double is boxed into a Double; it is never null.
                        roomDetail.setAvgPrepaymentPercent(Double.valueOf(getDoubleColumn(cursor,
                                "avg_prepayment_percent")));

                        // Each flag column is stored as an integer; 0 gives false, and any other
                        // value, for example 1 or 2, gives true.
                        roomDetail.setCancellable(getBooleanColumn(cursor, "cancellable"));

                        roomDetail.setCancellationDeadline(getStringColumn(cursor, "cancellation_deadline"));

                        roomDetail.setCorporateClubRate(getBooleanColumn(cursor, "corporate_club_rate"));

                        roomDetail.setCustomerContract(getBooleanColumn(cursor, "customer_contract"));

                        roomDetail.setExclusiveRate(getBooleanColumn(cursor, "exclusive_rate"));

                        roomDetail.setHotDeal(getBooleanColumn(cursor, "hot_deal"));

                        roomDetail.setFlexible(getBooleanColumn(cursor, "flexible"));

                        roomDetail.setCrsType(getStringColumn(cursor, "crs_type"));

                        roomDetail.setHrsDeal(getBooleanColumn(cursor, "hrs_deal"));

                        roomDetail.setNegotiatedRate(getBooleanColumn(cursor, "negotiated_rate"));

                        roomDetail.setPrepayRate(getBooleanColumn(cursor, "prepay_rate"));

                        roomDetail.setOfferKey(getStringColumn(cursor, "offerkey"));

                        // The rebate comes from the rebate_type and rebate_percent columns of this
                        // room detail row, not from the rate-level optional rebates.
                        roomDetail.setRebate(readRebate(cursor));

                        // Passes the room detail cursor, so the rate, person and description
                        // queries below are keyed on this detail's _id.
                        roomDetail.setRates(readRates(context, cursor));

                        roomDetail.setReservationPersons(readReservationPersons(context, cursor));

                        roomDetail.setRoomDescriptions(readRoomDescriptions(context, cursor));

                        result.add(roomDetail);
                    }
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Builds the dates model: the booking date is kept as text, and arrival and departure are
     * converted with HotelUtils.parseDateTime.
     */
    public static ReservationInformation.DatesModel readDates(final Cursor cursor) {
        ReservationInformation.DatesModel dates = new ReservationInformation.DatesModel();

        dates.setBookingDate(getStringColumn(cursor, "booking_date"));

        // The raw string, possibly null, is handed to the parser unchanged; how null or malformed
        // input is handled depends on HotelUtils.
        dates.setArrivalDate(HotelUtils.parseDateTime(getStringColumn(cursor, "arrival_date")));

        dates.setDepartureDate(HotelUtils.parseDateTime(getStringColumn(cursor, "departure_date")));

        return dates;
    }

    /**
     * Looks the column up by name; getColumnIndexOrThrow throws IllegalArgumentException when the
     * column is absent from the cursor.
     */
    public static double getDoubleColumn(Cursor cursor, String column) {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * Copies the orderer's name, email and phone columns from the reservation row.
     */
    public static ReservationInformation.OrdererModel readOrderer(final Cursor cursor) {
        ReservationInformation.OrdererModel orderer = new ReservationInformation.OrdererModel();

        orderer.setFirstName(getStringColumn(cursor, "orderer_first_name"));

        orderer.setLastName(getStringColumn(cursor, "orderer_last_name"));

        orderer.setEmail(getStringColumn(cursor, "orderer_email"));

        orderer.setPhone(getStringColumn(cursor, "orderer_phone"));

        return orderer;
    }

    /**
     * Builds reservation totals from the reservation row. Currencies are strings and amounts are
     * primitive doubles.
     */
    public static ReservationInformation.PricingModel readPricing(final Cursor cursor) {
        ReservationInformation.PricingModel pricingModel = new ReservationInformation.PricingModel();

        // Currency strings are stored even when null, unlike readPrice, which uses a null currency
        // to skip the amounts.
        pricingModel.setTotalPriceCustomerCurrency(getStringColumn(cursor, "total_price_customer_currency"));

        pricingModel.setTotalPriceHotelCurrency(getStringColumn(cursor, "total_price_hotel_currency"));

        // Amounts are read unconditionally, so they are set even when the matching currency is
        // null.
        pricingModel.setTotalPriceCustomer(getDoubleColumn(cursor, "total_price_customer"));

        pricingModel.setTotalPriceHotel(getDoubleColumn(cursor, "total_price_hotel"));

        pricingModel.setTotalPriceCustomerNet(getDoubleColumn(cursor, "total_price_customer_net"));

        pricingModel.setTotalPriceHotelNet(getDoubleColumn(cursor, "total_price_hotel_net"));

        return pricingModel;
    }

    /**
     * Returns the column's string value, which is null when the field is empty.
     */
    public static String getStringColumn(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * Returns the notification entries, each a type and an address, stored for one reservation
     * row. The list is empty when there are none.
     */
    public static List<ReservationInformation.CustomerNotification> readCustomerNotifications(final Context context,
            final Cursor external) {
        List<ReservationInformation.CustomerNotification> notifications = new ArrayList<ReservationInformation.CustomerNotification>();

        Cursor cursor = null;
        try {
            final CursorQuery.QueryBuilder qb = CursorQuery.newBuilder();
            qb.select("*");
            // Matched on the reservation row's _id through fk_reservation_id, the same key used
            // for room details and free services.
            cursor = qb.where("fk_reservation_id").equalTo(
                    getStringColumn(external, "_id")).build()
                    .query(context.getContentResolver(),
                            MyHrsContentProvider.CONTENT_URI_CI_CUSTOMER_NOTIFICATION);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    cursor.moveToPrevious();
                    // start reading items
                    while (cursor.moveToNext()) {
                        ReservationInformation.CustomerNotification c = new ReservationInformation.CustomerNotification();

                        c.setType(getStringColumn(cursor, "type"));

                        c.setAddress(getStringColumn(cursor, "address"));

                        notifications.add(c);
                    }
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return notifications;
    }

    /**
     * Builds the rebate in one step from the current row; rebate_type may be null while
     * rebate_percent is always a number.
     */
    public static Rebate readRebate(final Cursor cursor) {
        return new Rebate(getStringColumn(cursor, "rebate_type"), getDoubleColumn(cursor,
                "rebate_percent"));
    }

    /**
     * Boxes the primitive read, so the returned Integer is never null even if the field is empty.
     */
    public static Integer getIntColumn(Cursor cursor, String column) {
        return Integer.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(column)));
    }

    /**
     * Copies the billing address columns, including a three-letter ISO country string, from the
     * reservation row.
     */
    public static ReservationInformation.BillingAddressModel readBillingAddress(final Cursor cursor) {
        ReservationInformation.BillingAddressModel billingAddress = new ReservationInformation.BillingAddressModel();

        billingAddress.setCompany(getStringColumn(cursor, "billing_address_company"));

        billingAddress.setFirstName(getStringColumn(cursor, "billing_address_first_name"));

        billingAddress.setLastName(getStringColumn(cursor, "billing_address_last_name"));

        billingAddress.setStreet(getStringColumn(cursor, "billing_address_street"));

        billingAddress.setPostalCode(getStringColumn(cursor, "billing_address_postal_code"));

        billingAddress.setCity(getStringColumn(cursor, "billing_address_city"));

        billingAddress.setIso3Country(getStringColumn(cursor, "billing_address_iso3_country"));

        return billingAddress;
    }

    /**
     * Maps check-in/out times, hotel contact data, position and reception hours from the
     * reservation row into a DetailModel.
     */
    public static DetailModel readDetail(final Cursor cursor) {
        DetailModel detail = new DetailModel();

        detail.setCheckInEarliestTime(getStringColumn(cursor, "check_in_earliest_time"));

        detail.setCheckOutLatestTime(getStringColumn(cursor, "check_out_latest_time"));

        detail.setDistrict(getStringColumn(cursor, "district"));

        detail.setHotelEmail(getStringColumn(cursor, "hotel_email"));

        detail.setHotelPhone(getStringColumn(cursor, "hotel_phone"));

        // Latitude and longitude are read as doubles without null checks, so an empty field
        // becomes whatever getDouble returns for it.
        double lat, lon;
        lat = cursor.getDouble(cursor.getColumnIndexOrThrow("hotel_latitude"));
        lon = cursor.getDouble(cursor.getColumnIndexOrThrow("hotel_longitude"));

        // This reuses the same country column that readHotel reads, paired here with the
        // coordinates.
        String country = cursor.getString(cursor.getColumnIndexOrThrow("country"));
        // The coordinates are narrowed to float, which keeps about 7 significant digits. For
        // example, 48.123456789 becomes roughly 48.12346, which limits precision to about a metre
        // at that magnitude.
        GeoPositionWithCountry pos = new GeoPositionWithCountry((float) lat, (float) lon, country);
        detail.setGeoPosition(pos);

        detail.setReception1From(getStringColumn(cursor, "reception1from"));

        detail.setReception1To(getStringColumn(cursor, "reception1to"));

        detail.setReception2From(getStringColumn(cursor, "reception2from"));

        detail.setReception2To(getStringColumn(cursor, "reception2to"));

        detail.setReceptionWeekend1From(getStringColumn(cursor, "receptionweekend1from"));

        detail.setReceptionWeekend1To(getStringColumn(cursor, "receptionweekend1to"));

        detail.setReceptionWeekend2From(getStringColumn(cursor, "receptionweekend2from"));

        detail.setReceptionWeekend2To(getStringColumn(cursor, "receptionweekend2to"));

        return detail;
    }

    /**
     * Treats any non-zero integer as true: 0 gives false; 1 or -1 gives true.
     */
    public static boolean getBooleanColumn(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column)) != 0;
    }

    /**
     * Always returns a new non-null price object. The currency decides whether amounts are filled:
     * with a currency such as EUR, net and gross are read from their columns; with a null
     * currency, both amounts are left at the price object's defaults.
     */
    public static HRSPrice readPrice(Cursor cursor, String netColumn, String grossColumn,
            String currencyColumn) {
        HRSPrice price = new HRSPrice();
        price.setIsoCurrency(getStringColumn(cursor, currencyColumn));
        // The currency check gates the amounts because the amount columns are read as primitive
        // doubles and can't signal an empty value themselves.
        if (price.getIsoCurrency() != null) {
            price.setNetAmount(getDoubleColumn(cursor, netColumn));
            price.setGrossAmount(getDoubleColumn(cursor, grossColumn));
        }

        return price;
    }
}
