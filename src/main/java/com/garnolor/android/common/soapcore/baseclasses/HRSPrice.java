/*
 * Holds a net amount, a gross amount and a currency code. Simple XML serializes it to XML, and it
 * passes between Android components as a Parcelable. writeToParcel and CREATOR must handle the
 * three fields in the same order (net, gross, then currency), or values land in the wrong fields.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The price element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSPrice implements Serializable, Parcelable {

    private Double netAmount;

    private Double grossAmount;

    private String isoCurrency;

    /**
     * Uses readValue, which restores the type tag written by writeValue, so a null amount or
     * currency comes back as null rather than as 0 or an error.
     */
    public static final Creator<HRSPrice> CREATOR = new Creator<HRSPrice>() {
        @Override
        public HRSPrice createFromParcel(Parcel in) {
            HRSPrice value = new HRSPrice();
            value.netAmount = (Double) in.readValue(HRSPrice.class.getClassLoader());
            value.grossAmount = (Double) in.readValue(HRSPrice.class.getClassLoader());
            value.isoCurrency = (String) in.readValue(HRSPrice.class.getClassLoader());
            return value;
        }

        @Override
        public HRSPrice[] newArray(int size) {
            return new HRSPrice[size];
        }
    };

    public HRSPrice() {
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public Double getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(Double grossAmount) {
        this.grossAmount = grossAmount;
    }

    public String getIsoCurrency() {
        return isoCurrency;
    }

    public void setIsoCurrency(String isoCurrency) {
        this.isoCurrency = isoCurrency;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(netAmount);
        dest.writeValue(grossAmount);
        dest.writeValue(isoCurrency);
    }
}
