/*
 * Parcelable.Creator that reads a SafeParcel-encoded object into a zzbh. It reads the object
 * header to find the end position, loops over field headers storing each known field ID 1 to 9 in
 * a local, and skips unknown IDs. It then checks it is at the end before constructing. Unset
 * fields keep defaults: null, 0, or -1 for field 9.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzbh;

public final class RecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
        String str = null;
        int i = 0;
        long j = 0;
        short s = 0;
        double d = 0;
        double d2 = 0;
        float f = 0;
        int i2 = 0;
        int i4 = -1;
        // Fields may arrive in any order, and a repeated ID overwrites the earlier value. For
        // example, ID 7 then ID 2 sets i, then j.
        while (in.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    str = SafeParcelReader.createString(in, readHeader);
                    break;
                case 2:
                    j = SafeParcelReader.readLong(in, readHeader);
                    break;
                case 3:
                    s = SafeParcelReader.readShort(in, readHeader);
                    break;
                case 4:
                    d = SafeParcelReader.readDouble(in, readHeader);
                    break;
                case 5:
                    d2 = SafeParcelReader.readDouble(in, readHeader);
                    break;
                case 6:
                    f = SafeParcelReader.readFloat(in, readHeader);
                    break;
                case 7:
                    i = SafeParcelReader.readInt(in, readHeader);
                    break;
                case 8:
                    i2 = SafeParcelReader.readInt(in, readHeader);
                    break;
                case 9:
                    i4 = SafeParcelReader.readInt(in, readHeader);
                    break;
                default:
                    // Skipping unknown IDs lets parcels with extra fields still be read.
                    SafeParcelReader.skipUnknownField(in, readHeader);
                    break;
            }
        }
        // SafeParcelReader throws if the loop did not stop exactly at the end position.
        SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
        // The argument order differs from the field IDs; for example, j (field 2) is passed
        // seventh.
        return new zzbh(str, i, s, d, d2, f, j, i2, i4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbh[i];
    }
}
