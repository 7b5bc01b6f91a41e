// Stand-in for android.support.v4.media.session.PlaybackStateCompat (AndroidX media compat): a playback
// state and its custom actions, read from and written to parcels.
package android.support.v4.media.session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class PlaybackStateCompat implements Parcelable {
    private final int state;
    private final long position;
    private final float speed;
    private final long updateTime;
    private final long bufferedPosition;
    private final long actions;
    private final CharSequence errorMessage;

    public PlaybackStateCompat(Parcel in) {
        state = in.readInt();
        position = in.readLong();
        speed = in.readFloat();
        updateTime = in.readLong();
        bufferedPosition = in.readLong();
        actions = in.readLong();
        // Reading stops after the error message. The library goes on to the custom actions, active
        // queue item id, extras and error code, and writes them too, so parcels of the two differ
        // in length.
        errorMessage = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeLong(position);
        dest.writeFloat(speed);
        dest.writeLong(updateTime);
        dest.writeLong(bufferedPosition);
        dest.writeLong(actions);
        TextUtils.writeToParcel(errorMessage, dest, flags);
    }

    /** An action a session offers beyond the standard ones. */
    public static final class CustomAction implements Parcelable {
        private final String action;
        private final CharSequence name;
        private final int icon;
        private final Bundle extras;

        public CustomAction(Parcel in) {
            action = in.readString();
            name = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            icon = in.readInt();
            extras = in.readBundle(CustomAction.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(action);
            TextUtils.writeToParcel(name, dest, flags);
            dest.writeInt(icon);
            dest.writeBundle(extras);
        }
    }
}
