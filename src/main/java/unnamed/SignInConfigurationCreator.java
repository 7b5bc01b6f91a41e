/*
 * Rebuilds a SignInConfiguration from a SafeParcel-encoded Parcel, reading field 2 as a String and
 * field 5 as GoogleSignInOptions and skipping any other field id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the object's end position; the loop reads headers until
        // dataPosition reaches it, and ensureAtEnd then checks that reading stopped exactly there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel stays null and is passed to the constructor as null.
        String str = null;
        GoogleSignInOptions googleSignInOptions = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    googleSignInOptions = SafeParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInConfiguration(str, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of length i whose slots are all null.
        return new SignInConfiguration[i];
    }
}
