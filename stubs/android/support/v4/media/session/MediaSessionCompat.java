// Stand-in for android.support.v4.media.session.MediaSessionCompat (AndroidX media compat): its queue
// item and token, and the class-loader fix for bundles it reads (a).
package android.support.v4.media.session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaSessionCompat {
    private MediaSessionCompat() {
    }

    /** Lets a bundle read this library's parcelables. */
    public static void ensureClassLoader(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(MediaSessionCompat.class.getClassLoader());
        }
    }

    /** An entry of a play queue. */
    public static final class QueueItem implements Parcelable {
        private final Parcelable description;
        private final long id;

        public QueueItem(Parcel in) {
            // The description is read as a class-named parcelable; the library's QueueItem reads
            // its MediaDescriptionCompat in place, so the two parcel layouts differ.
            description = in.readParcelable(QueueItem.class.getClassLoader());
            id = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(description, flags);
            dest.writeLong(id);
        }
    }

    /** A session token: a parcelable on API 21 and up, a binder before. */
    public static final class Token implements Parcelable {
        private final Object inner;

        public Token(Object inner) {
            this.inner = inner;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (inner instanceof Parcelable) {
                dest.writeParcelable((Parcelable) inner, flags);
            } else {
                dest.writeStrongBinder((android.os.IBinder) inner);
            }
        }
    }
}
