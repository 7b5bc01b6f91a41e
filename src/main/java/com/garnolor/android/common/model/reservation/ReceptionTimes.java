/*
 * Carries a hotel's eight reception times as plain strings between Android components by
 * parcelling them. writeToParcel writes the fields in declaration order, and CREATOR reads them
 * back into the constructor in that same order, so the two must change together. Each string is
 * kept as given, with no parsing of times.
 */
package com.garnolor.android.common.model.reservation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A hotel's reception hours: two periods on weekdays and two at weekends, each as from and to.
 */
public class ReceptionTimes implements Parcelable {

    /**
     * Java evaluates arguments left to right, so the eight readString calls fill the constructor's
     * parameters in the order writeToParcel wrote them; a field added on one side only would shift
     * every later value.
     */
    public static final Parcelable.Creator<ReceptionTimes> CREATOR = new Parcelable.Creator<ReceptionTimes>() {
        @Override
        public ReceptionTimes createFromParcel(Parcel source) {
            return new ReceptionTimes(source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString());
        }

        @Override
        public ReceptionTimes[] newArray(int size) {
            return new ReceptionTimes[size];
        }
    };

    public final String reception1From;
    public final String reception1To;
    public final String reception2From;
    public final String reception2To;
    public final String receptionWeekend1From;
    public final String receptionWeekend1To;
    public final String receptionWeekend2From;
    public final String receptionWeekend2To;

    public ReceptionTimes(String reception1From, String reception1To, String reception2From, String reception2To,
            String receptionWeekend1From, String receptionWeekend1To, String receptionWeekend2From,
            String receptionWeekend2To) {
        this.reception1From = reception1From;
        this.reception1To = reception1To;
        this.reception2From = reception2From;
        this.reception2To = reception2To;
        this.receptionWeekend1From = receptionWeekend1From;
        this.receptionWeekend1To = receptionWeekend1To;
        this.receptionWeekend2From = receptionWeekend2From;
        this.receptionWeekend2To = receptionWeekend2To;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and read back as null, so an absent period survives the
        // round trip.
        dest.writeString(reception1From);
        dest.writeString(reception1To);
        dest.writeString(reception2From);
        dest.writeString(reception2To);
        dest.writeString(receptionWeekend1From);
        dest.writeString(receptionWeekend1To);
        dest.writeString(receptionWeekend2From);
        dest.writeString(receptionWeekend2To);
    }
}
