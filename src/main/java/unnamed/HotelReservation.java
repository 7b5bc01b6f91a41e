/*
 * Stored hotel reservation that doubles as a geofence: the hotel's coordinates are the centre, a
 * fixed 1000 m circle is the radius, entering triggers, and startDate is the expiration. Instances
 * come from Builder, whose fields the constructor copies one by one, or from fromJson, which reads
 * what toJson writes. Identity is the pair of process key and password: equals and hashCode use
 * only those, so two reservations with the same pair but different hotels are equal. The
 * notification flag, the eight extra strings and the check-in and check-out strings are the only
 * non-final fields.
 */
package unnamed;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public final class HotelReservation implements GeofenceData {

    /**
     * The radius of the fence around the hotel, in meters.
     */
    public static final float GEOFENCE_RADIUS = 1000f;

    public final String hotelKey;
    public final String reservationProcessKey;
    public final String reservationProcessPassword;
    public final String hotelName;
    public final String hotelImage;
    public final String description;
    public final String country;
    public final String city;
    public final String postalCode;
    public final String street;
    public String extraValue1;
    public String extraValue2;
    public String extraValue3;
    public String extraValue4;
    public String extraValue5;
    public String extraValue6;
    public String extraValue7;
    public String extraValue8;
    public String checkInEarliest;
    public  String checkOutLatest;
    /**
     * The Calendar is held by reference, not copied, so mutating it later also moves getExpiration
     * and the startDate written by toJson.
     */
    public final Calendar startDate;
    /**
     * Coordinates are stored as float: getLatitude and getLongitude widen them to double, and
     * fromJson narrows the JSON double to float. That keeps about 7 significant digits, so near
     * latitude 50 the step is roughly 4e-6 degrees.
     */
    public final float latitude;
    public final float longitude;
    /**
     * Defaults to false; fromJson also sets it to false when the key is absent.
     */
    public boolean notificationHasBeenShown = false;

    /**
     * Copies every builder field by reference with no checks, so nulls pass through; a null
     * startDate makes toJson throw NullPointerException.
     */
    public HotelReservation(Builder builder) {
        this.reservationProcessKey = builder.reservationProcessKey;
        this.reservationProcessPassword = builder.reservationProcessPassword;
        this.hotelKey = builder.hotelKey;
        this.hotelName = builder.hotelName;
        this.hotelImage = builder.hotelImage;
        this.description = builder.description;
        this.country = builder.country;
        this.city = builder.city;
        this.postalCode = builder.postalCode;
        this.street = builder.street;
        this.startDate = builder.startDate;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.notificationHasBeenShown = builder.notificationHasBeenShown;
        this.extraValue1 = builder.extraValue1;
        this.extraValue2 = builder.extraValue2;
        this.extraValue3 = builder.extraValue3;
        this.extraValue4 = builder.extraValue4;
        this.extraValue5 = builder.extraValue5 ;
        this.extraValue6 = builder.extraValue6;
        this.extraValue7 = builder.extraValue7;
        this.extraValue8 = builder.extraValue8 ;
        this.checkInEarliest =  builder.checkInEarliest;
        this.checkOutLatest = builder.checkOutLatest;
    }

    /**
     * getHotelImage, getHotelImageUrl and getImageUrl all return the same hotelImage value.
     */
    public String getHotelImage() {
        return hotelImage;
    }

    public String getHotelImageUrl() {
        return hotelImage;
    }

    public String getImageUrl() {
        return hotelImage;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStreet() {
        return street;
    }

    public String getProcessKey() {
        return reservationProcessKey;
    }

    public String getProcessPassword() {
        return reservationProcessPassword;
    }

    /**
     * getReservationId returns the process key and getReservationKey returns the process password.
     */
    public String getReservationId() {
        return reservationProcessKey;
    }

    public String getReservationKey() {
        return reservationProcessPassword;
    }

    /**
     * @return the reservationProcessKey
     */
    public String getReservationProcessKey() {
        return reservationProcessKey;
    }

    /**
     * @return the reservationProcessPassword
     */
    public String getReservationProcessPassword() {
        return reservationProcessPassword;
    }

    /**
     * @return calendar for the start date
     */
    public Calendar getStartDate() {
        return startDate;
    }

    /**
     * The fence of a reservation is the circle around its hotel; entering it counts, until one day
     * after the arrival date.
     */
    @Override
    public String getRequestId() {
        // The geofence id is the process key, the same value that getReservationId returns.
        return reservationProcessKey;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public float getRadius() {
        // The same constant radius applies to every reservation.
        return GEOFENCE_RADIUS;
    }

    @Override
    public boolean isEnterTransition() {
        return true;
    }

    @Override
    public Calendar getExpiration() {
        // The expiration is startDate itself, the same Calendar object.
        return startDate;
    }

    /**
     * @return JSONObject representation of this object
     * @throws JSONException
     */
    public JSONObject toJson() throws JSONException {
        // Writes the fields that fromJson reads back, with startDate as epoch milliseconds.
        // JSONObject.put with a null value removes the key, so null string fields are absent from
        // the output. fromJson then turns an absent hotel string into an empty string, while
        // absent check-in and check-out values stay null.
        final JSONObject json = new JSONObject();
        json.put("hotelKey", hotelKey);
        json.put("hotelName", hotelName);
        json.put("hotelImage", hotelImage);
        json.put("description", description);
        json.put("country", country);
        json.put("city", city);
        json.put("postalCode", postalCode);
        json.put("street", street);
        // Throws NullPointerException if startDate was never set.
        json.put("startDate", startDate.getTimeInMillis());
        json.put("reservationProcessKey", reservationProcessKey);
        json.put("reservationProcessPassword", reservationProcessPassword);
        json.put("latitude", latitude);
        json.put("longitude", longitude);
        json.put("notificationHasBeenShown", notificationHasBeenShown);
        json.put("", extraValue1);
        json.put("", extraValue2);
        json.put("", extraValue3);
        json.put("", extraValue4);
        json.put("", extraValue5);
        json.put("", extraValue6);
        json.put("", extraValue7);
        json.put("", extraValue8);
        json.put("checkInEarliest", checkInEarliest);
        json.put("checkOutLatest", checkOutLatest);

        return json;
    }

    @Override
    public boolean equals(final Object object) {
        // Equal when both the process key and the password match; hotel details, dates and
        // coordinates are ignored, which is consistent with hashCode.
        if (this == object) {
            return true;
        }

        if (!(object instanceof HotelReservation)) {
            return false;
        }

        final HotelReservation otherHotelReservation = (HotelReservation) object;
        if (!reservationProcessKey.equals(otherHotelReservation.reservationProcessKey)
                || !reservationProcessPassword.equals(otherHotelReservation.reservationProcessPassword)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // 31-based combination of the two identity fields that treats null as 0, matching equals.
        // Example: if both fields are null, the result is 31 * (31 * 1 + 0) + 0 = 961.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((reservationProcessKey == null) ? 0 : reservationProcessKey.hashCode());
        result = prime * result + ((reservationProcessPassword == null) ? 0 : reservationProcessPassword.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the process key and the notification flag, never the password.
        return HotelReservation.class.getName() + "["
                + "reservationProcessKey=" + reservationProcessKey + ", "
                + "notificationHasBeenShown=" + notificationHasBeenShown
                + "]";
    }

    /**
     * startDate, reservationProcessKey, reservationProcessPassword, latitude and longitude are
     * required, and a missing or badly typed one throws JSONException. Hotel text fields fall back
     * to an empty string, and check-in and check-out fall back to null.
     */
    public static HotelReservation fromJson(final JSONObject json) throws JSONException {
        // Calendar.getInstance supplies the default time zone and locale; only the instant comes
        // from the JSON.
        final Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(json.getLong("startDate"));
        HotelReservation.Builder builder = new Builder(json.getString("reservationProcessKey"), json.getString("reservationProcessPassword"));
        builder.setHotelKey(json.optString("hotelKey"));
        builder.setHotelName(json.optString("hotelName"));
        builder.setHotelImage(json.optString("hotelImage"));
        builder.setDescription(json.optString("description"));
        builder.setCountry(json.optString("country"));
        builder.setCity(json.optString("city"));
        builder.setPostalCode(json.optString("postalCode"));
        builder.setStreet(json.optString("street"));
        builder.setStartDate(startDate);
        // Narrowed to float to match the stored field type.
        builder.setLatitude((float) json.getDouble("latitude"));
        builder.setLongitude((float) json.getDouble("longitude"));
        builder.setExtraValue1(json.optString("",null));
        builder.setExtraValue2(json.optString("",null));
        builder.setExtraValue3(json.optString("",null));
        builder.setExtraValue4(json.optString("",null));
        builder.setExtraValue5(json.optString("",null));
        builder.setExtraValue6(json.optString("",null));
        builder.setExtraValue7(json.optString("",null));
        builder.setExtraValue8(json.optString("",null));
        builder.setCheckInEarliest(json.optString("checkInEarliest",null));
        builder.setCheckOutLatest(json.optString("checkOutLatest",null));
        // The has check makes an absent flag false instead of throwing; a present value that is
        // neither a boolean nor the text true or false still throws JSONException.
        builder.setNotificationHasBeenShown(json.has("notificationHasBeenShown") && json.getBoolean("notificationHasBeenShown"));
        return new HotelReservation(builder);
    }

    /**
     * Mutable holder with public fields. Only the key and password are set by the constructor, and
     * every other field stays null, 0 or false until its setter runs. Setters return this for
     * chaining.
     */
    public static class Builder {

        public String hotelKey;
        public String reservationProcessKey;
        public String reservationProcessPassword;
        public String hotelName;
        public String hotelImage;
        public String description;
        public String country;
        public String city;
        public String postalCode;
        public String street;
        public String extraValue1;
        public String extraValue2;
        public String extraValue3;
        public String extraValue4;
        public String extraValue5;
        public String extraValue6;
        public String extraValue7;
        public String extraValue8;
        public String checkInEarliest;
        public  String checkOutLatest;

        public Calendar startDate;
        public float latitude;
        public float longitude;
        public boolean notificationHasBeenShown;


        public Builder(String reservationProcessKey, String reservationProcessPassword) {
            this.reservationProcessKey = reservationProcessKey;
            this.reservationProcessPassword = reservationProcessPassword;
        }

        public Builder setNotificationHasBeenShown(boolean notificationHasBeenShown) {
            this.notificationHasBeenShown = notificationHasBeenShown;
            return this;
        }

        public Builder setCheckOutLatest(String checkOutLatest) {
            this.checkOutLatest = checkOutLatest;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setHotelImage(String hotelImage) {
            this.hotelImage = hotelImage;
            return this;
        }

        public Builder setHotelKey(String hotelKey) {
            this.hotelKey = hotelKey;
            return this;
        }

        public Builder setHotelName(String hotelName) {
            this.hotelName = hotelName;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public Builder setExtraValue1(String extraValue1) {
            this.extraValue1 = extraValue1;
            return this;
        }

        public Builder setExtraValue2(String extraValue2) {
            this.extraValue2 = extraValue2;
            return this;
        }

        public Builder setExtraValue3(String extraValue3) {
            this.extraValue3 = extraValue3;
            return this;
        }

        public Builder setExtraValue4(String extraValue4) {
            this.extraValue4 = extraValue4;
            return this;
        }

        public Builder setExtraValue5(String extraValue5) {
            this.extraValue5 = extraValue5;
            return this;
        }

        public Builder setExtraValue6(String extraValue6) {
            this.extraValue6 = extraValue6;
            return this;
        }

        public Builder setExtraValue7(String extraValue7) {
            this.extraValue7 = extraValue7;
            return this;
        }

        public Builder setExtraValue8(String extraValue8) {
            this.extraValue8 = extraValue8;
            return this;
        }

        public Builder setStreet(String street) {
            this.street = street;
            return this;
        }

        public Builder setCheckInEarliest(String checkInEarliest) {
            this.checkInEarliest = checkInEarliest;
            return this;
        }

        /**
         * Latitude and longitude stay 0 if never set, and the reservation uses them as they are
         * for its fence centre.
         */
        public Builder setLongitude(float longitude) {
            this.longitude = longitude;
            return this;
        }

        /**
         * Stores the Calendar by reference.
         */
        public Builder setStartDate(Calendar startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setLatitude(float latitude) {
            this.latitude = latitude;
            return this;
        }


    }
}
