/*
 * Parcelable pair of an event name and a Bundle of its data, both public and final.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event the SDK's service sends its client: a name and its data.
 */
public class RemoteEvent implements Parcelable {

    public static final Parcelable.Creator<RemoteEvent> CREATOR = new Parcelable.Creator<RemoteEvent>() {
        @Override
        public RemoteEvent createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes, name then bundle; the class loader lets the
            // bundle restore Parcelable values of this app's classes.
            return new RemoteEvent(in.readString(), in.readBundle(RemoteEvent.class.getClassLoader()));
        }

        @Override
        public RemoteEvent[] newArray(int size) {
            return new RemoteEvent[size];
        }
    };

    public final String name;
    public final Bundle data;

    public RemoteEvent(String name, Bundle data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are marked in the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeBundle(data);
    }
}
