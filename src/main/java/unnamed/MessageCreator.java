/*
 * Parcelable creator for Message: each parcel becomes a new Message built from the parcel with a
 * null second argument, and arrays are allocated with null entries.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ad4screen.sdk.Message;

/**
 * Recreates {@link Message} instances from a {@link Parcel}.
 */
public final class MessageCreator implements Parcelable.Creator<Message> {

    @Override
    public Message createFromParcel(Parcel parcel) {
        return new Message(parcel, null);
    }

    @Override
    public Message[] newArray(int size) {
        return new Message[size];
    }
}
