/*
 * Parcelable creator that rebuilds a SignInAccount from a safe-parcel encoding. The reader walks
 * the object's fields up to the end offset taken from the header. It keeps fields 4 and 8 as
 * strings and field 7 as a GoogleSignInAccount, and skips any other field id. Absent fields keep
 * their defaults: empty strings and a null account.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String s;
        GoogleSignInAccount account = null;
        // These defaults apply when the parcel omits field 4 or 8.
        s = "";
        String idToken = "";
        // The loop stops at the end offset from the object header, not at the end of the parcel.
        while (in.dataPosition() < end) {
            int readHeader;
            switch (SafeParcelReader.getFieldId(readHeader = SafeParcelReader.readHeader(in))) {
                case 4: {
                    s = SafeParcelReader.createString(in, readHeader);
                    continue;
                }
                case 7: {
                    account = SafeParcelReader.createParcelable(in, readHeader, GoogleSignInAccount.CREATOR);
                    continue;
                }
                case 8: {
                    idToken = SafeParcelReader.createString(in, readHeader);
                    continue;
                }
            }
            // Reached only for field ids other than 4, 7 and 8. Those are skipped by their encoded
            // size, so newer fields do not break reading.
            SafeParcelReader.skipUnknownField(in, readHeader);
        }
        // Confirms the read position ends exactly at the object's declared end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new SignInAccount(s, account, idToken);
    }

    @Override
    public final Object[] newArray(int n) {
        // Creates a typed array of the requested length, all entries null.
        return new SignInAccount[n];
    }
}
