/*
 * Rebuilds Message.Button objects from a Parcel through the Button constructor that takes a parcel
 * and null, and makes arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ad4screen.sdk.Message;

public final class ButtonCreator implements Parcelable.Creator<Message.Button> {
    @Override
    public Message.Button createFromParcel(Parcel parcel) {
        return new Message.Button(parcel, null);
    }

    @Override
    public Message.Button[] newArray(int i) {
        return new Message.Button[i];
    }
}
