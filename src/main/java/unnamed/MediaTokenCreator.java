/*
 * Parcelable creator for media session tokens: the token's inner object is read as a parcelable on
 * API 21 and above, and as a strong binder below that.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Recreates media session tokens from a parcel.
 */
public final class MediaTokenCreator implements Parcelable.Creator<MediaSessionCompat.Token> {
    @SuppressWarnings("deprecation")
    @Override
    public MediaSessionCompat.Token createFromParcel(Parcel in) {
        // Passing null to readParcelable uses the default class loader.
        final Object inner = Build.VERSION.SDK_INT >= 21
                        ? in.readParcelable(null) : in.readStrongBinder();
        return new MediaSessionCompat.Token(inner);
    }

    @Override
    public MediaSessionCompat.Token[] newArray(int size) {
        return new MediaSessionCompat.Token[size];
    }
}
