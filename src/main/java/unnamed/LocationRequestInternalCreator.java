/*
 * Rebuilds a zzm from SafeParcel data by reading tagged fields up to the object's end offset: id 1
 * gives a zzj, id 2 a ClientIdentity list and id 3 a string. An absent field keeps its starting
 * value, which for the first two is zzm.b and zzm.a. Unknown ids are skipped rather than rejected.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzm;
import com.google.android.gms.location.zzj;

import java.util.List;

public final class LocationRequestInternalCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Reads the object header and returns the offset where its data ends; both the loop and
        // the final check use it.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        List clientIdentities = zzm.a;
        zzj parcelable = zzm.b;
        String string = null;
        
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    parcelable = SafeParcelReader.createParcelable(parcel, header, zzj.CREATOR);
                    break;
                case 2:
                    clientIdentities = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                    break;
                case 3:
                    string = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        
        // Throws unless reading stopped exactly at that end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzm(parcelable, clientIdentities, string);
    }
    
    @Override
    public final Object[] newArray(final int size) {
        return new zzm[size];
    }
    
}
