/*
 * Rebuilds a zzkj from a SafeParcel-encoded Parcel and creates typed arrays of it.
 * createFromParcel reads the object header to get the end offset, then reads field headers up to
 * that offset, storing each known field id into its local and skipping the rest. Fields absent
 * from the parcel keep null or zero. The locals go to the constructor in field-id order 1 to 8.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzkj;

public final class MeasurementValueCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        Long l = null;
        Float f = null;
        String str2 = null;
        String str3 = null;
        Double d = null;
        long j = 0;
        int i = 0;

        // The end offset returned by validateObjectHeader bounds the loop to this object's data.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    j = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 4:
                    l = SafeParcelReader.readLongObject(parcel, readHeader);
                    break;
                case 5:
                    f = SafeParcelReader.readFloatObject(parcel, readHeader);
                    break;
                case 6:
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    str3 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    d = SafeParcelReader.readDoubleObject(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped so that parcels carrying extra fields can still be
                    // read.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if the read position does not sit exactly at the end offset after the loop.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzkj(i, str, j, l, f, str2, str3, d);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzkj[i];
    }
}
