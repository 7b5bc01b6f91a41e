/*
 * Rebuilds a Credential from a SafeParcel-encoded Parcel. It walks the field headers between the
 * object header and the recorded end of the payload, storing each known field id in a local. It
 * then passes all eight locals to the Credential constructor. Field ids 7 and 8 and any
 * unrecognised id are skipped, and any field missing from the parcel stays null.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Gives the absolute position where this object's payload ends, and the loop reads headers
        // only while the cursor is before it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String name = null;
        Uri profilePictureUri = null;
        ArrayList idTokens = null;
        String password = null;
        String accountType = null;
        String givenName = null;
        String familyName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    profilePictureUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    idTokens = SafeParcelReader.createTypedList(parcel, header, IdToken.CREATOR);
                    break;
                case 5:
                    password = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    accountType = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    givenName = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    familyName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping by the size in the header keeps the cursor aligned, so fields
                    // written with ids this reader does not know never break decoding of the ones
                    // after them.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails the read unless the loop stopped exactly at the recorded end, so a payload whose
        // fields overrun that end is rejected rather than returned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Credential(id, name, profilePictureUri, idTokens, password, accountType, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Array factory that Parcelable.Creator requires for reading arrays of Credential; its
        // elements start as null.
        return new Credential[size];
    }
}
