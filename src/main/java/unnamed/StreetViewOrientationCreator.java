/*
 * Rebuilds a StreetViewPanoramaOrientation from a SafeParcel. The floats read from field 2 and
 * field 3 go to the constructor in that order, unknown fields are skipped, and a field that is
 * absent stays 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public final class StreetViewOrientationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object ends, which bounds the read loop below.
        int i = SafeParcelReader.validateObjectHeader(parcel);
        float f = 0.0f;
        float f2 = 0.0f;
        while (parcel.dataPosition() < i) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    f = SafeParcelReader.readFloat(parcel, readHeader);
                    break;
                case 3:
                    f2 = SafeParcelReader.readFloat(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the object's end, so a malformed parcel is
        // rejected rather than misread.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new StreetViewPanoramaOrientation(f, f2);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array so that Parcel can build arrays of orientations.
        return new StreetViewPanoramaOrientation[i];
    }
}
