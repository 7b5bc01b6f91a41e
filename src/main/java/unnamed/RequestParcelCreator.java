/*
 * Parcelable.Creator that reads a zzaj object from a SafeParcel-encoded Parcel. Fields 1 and 2 are
 * ints and fields 3 and 4 are longs; any other field id is skipped, and fields that are absent
 * keep their defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzaj;

public final class RequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Returns the end position of this object's data, which bounds the read loop below.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
        // Defaults for absent fields: 1 for both ints and -1 for both longs.
        int type = 1;
        long end = -1;
        int interval = 1;
        long start = -1;
        while (in.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    type = SafeParcelReader.readInt(in, readHeader);
                    break;
                case 2:
                    interval = SafeParcelReader.readInt(in, readHeader);
                    break;
                case 3:
                    start = SafeParcelReader.readLong(in, readHeader);
                    break;
                case 4:
                    end = SafeParcelReader.readLong(in, readHeader);
                    break;
                default:
                    // Skipping unknown field ids lets the loop read past fields this reader does
                    // not map.
                    SafeParcelReader.skipUnknownField(in, readHeader);
                    break;
            }
        }
        // Throws if the reads did not end exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
        // Passes the values in field-id order: field 1, field 2, field 3, field 4.
        return new zzaj(type, interval, start, end);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaj[size];
    }
}
