// Stand-in for Play services' location request wrapper parcel (obfuscated zzm): a request with the clients it runs for and a tag; a and b are the defaults.
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.zzj;
import java.util.Collections;
import java.util.List;

public final class zzm implements Parcelable {
    public final zzj request;
    public final List<ClientIdentity> clients;
    public final String tag;

    public zzm(zzj request, List<ClientIdentity> clients, String tag) {
        this.request = request;
        this.clients = clients;
        this.tag = tag;
    }

    public static final List<ClientIdentity> a = Collections.emptyList();
    public static final zzj b = new zzj(100, 3600000L);

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the request, the clients and the tag in a fixed order with no SafeParcelable header
     * or field ids, unlike Play services' own location request wrapper parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(request, flags);
        dest.writeTypedList(clients);
        dest.writeString(tag);
    }

    public static final Creator<zzm> CREATOR = new Creator<zzm>() {
        @Override
        public zzm createFromParcel(Parcel in) {
            zzj request = in.readTypedObject(zzj.CREATOR);
            List<ClientIdentity> clients = in.createTypedArrayList(ClientIdentity.CREATOR);
            String tag = in.readString();
            return new zzm(request, clients, tag);
        }

        @Override
        public zzm[] newArray(int size) {
            return new zzm[size];
        }
    };
}
