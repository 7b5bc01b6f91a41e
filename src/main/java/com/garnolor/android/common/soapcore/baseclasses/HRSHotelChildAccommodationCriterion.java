/*
 * Holds an age and an accommodation string and moves them between three forms: Simple XML
 * elements, an Android Parcel and an org.json JSONObject. The Parcel path writes and reads the two
 * fields in the same order, age first, so both sides must change together. toJson and fromJson
 * mirror each other, so a criterion keeps the same fields through a JSON round trip.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel child accommodation criterion element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelChildAccommodationCriterion implements Serializable, Parcelable {

    private Integer childAge;

    private String childAccommodation;

    /**
     * Rebuilds a criterion by reading values in exactly the order writeToParcel wrote them;
     * swapping either side would put the string where the Integer cast expects an age and fail.
     */
    public static final Creator<HRSHotelChildAccommodationCriterion> CREATOR = new Creator<HRSHotelChildAccommodationCriterion>() {
        @Override
        public HRSHotelChildAccommodationCriterion createFromParcel(Parcel in) {
            HRSHotelChildAccommodationCriterion value = new HRSHotelChildAccommodationCriterion();
            value.childAge = (Integer) in.readValue(HRSHotelChildAccommodationCriterion.class.getClassLoader());
            value.childAccommodation = (String) in.readValue(HRSHotelChildAccommodationCriterion.class.getClassLoader());
            return value;
        }

        @Override
        public HRSHotelChildAccommodationCriterion[] newArray(int size) {
            return new HRSHotelChildAccommodationCriterion[size];
        }
    };

    public HRSHotelChildAccommodationCriterion() {
    }

    public Integer getChildAge() {
        return childAge;
    }

    public void setChildAge(Integer childAge) {
        this.childAge = childAge;
    }

    public String getChildAccommodation() {
        return childAccommodation;
    }

    public void setChildAccommodation(String childAccommodation) {
        this.childAccommodation = childAccommodation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records each value's type, so a null age or accommodation comes back as null.
        dest.writeValue(childAge);
        dest.writeValue(childAccommodation);
    }

    /**
     * The criterion as a JSON object with the keys childAge and childAccommodation; absent values
     * are left out.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("childAge", childAge);
            json.putOpt("childAccommodation", childAccommodation);
        } catch (JSONException e) {
            // putOpt declares JSONException, so it is rethrown unchecked and toJson needs no
            // throws clause.
            throw new IllegalStateException(e);
        }
        return json;
    }

    public static HRSHotelChildAccommodationCriterion fromJson(JSONObject json) throws JSONException {
        HRSHotelChildAccommodationCriterion criterion = new HRSHotelChildAccommodationCriterion();
        // has() keeps a missing key from throwing and leaves the field null; getInt also accepts a
        // numeric string, so "7" gives 7, and throws JSONException for anything it cannot convert.
        if (json.has("childAge")) {
            criterion.setChildAge(json.getInt("childAge"));
        }
        if (json.has("childAccommodation")) {
            criterion.setChildAccommodation(json.getString("childAccommodation"));
        }
        return criterion;
    }
}
